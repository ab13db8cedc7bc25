/*
 * Works in one pass. convert first works out the padded row length and the total size, then
 * allocates one zeroed array for the whole file. It fills in both headers through the
 * little-endian helpers writeInt and writeShort, then copies the pixels row by row. Header fields
 * the code never writes, such as the reserved words and the colour counts, stay zero from the
 * allocation.
 */
package xfkj.fitpro.utils.bmp;

import android.graphics.Bitmap;

/**
 * Turns a Bitmap into the bytes of a 24-bit BMP file: a 14-byte file header and a 40-byte info
 * header, then the rows from the bottom one up, each pixel as blue, green, red, each row padded
 * with zeros to a multiple of 4 bytes. Transparency is dropped.
 */
public class BitmapConverter {
    private static final int FILE_HEADER_SIZE = 14;
    private static final int INFO_HEADER_SIZE = 40;
    private static final int BYTES_PER_PIXEL = 3;

    public byte[] convert(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rounds the row up to a multiple of 4 bytes: a width of 5 gives 15 bytes and (15 + 3) / 4
        // * 4 = 16, while a width of 4 gives exactly 12.
        int rowSize = (width * BYTES_PER_PIXEL + 3) / 4 * 4;
        int imageSize = rowSize * height;
        int offset = FILE_HEADER_SIZE + INFO_HEADER_SIZE;
        byte[] bmp = new byte[offset + imageSize];

        // File header: "BM", file size, two reserved words, offset of the pixels.
        bmp[0] = 'B';
        bmp[1] = 'M';
        writeInt(bmp, 2, bmp.length);
        writeInt(bmp, 10, offset);
        // Info header: its size, width, height (positive: bottom-up), 1 plane, 24 bits, no
        // compression, size of the pixels, 2835 pixels per metre (72 dpi) both ways.
        writeInt(bmp, 14, INFO_HEADER_SIZE);
        writeInt(bmp, 18, width);
        writeInt(bmp, 22, height);
        writeShort(bmp, 26, 1);
        writeShort(bmp, 28, BYTES_PER_PIXEL * 8);
        writeInt(bmp, 30, 0);
        writeInt(bmp, 34, imageSize);
        writeInt(bmp, 38, 2835);
        writeInt(bmp, 42, 2835);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            // Rows are stored bottom-up, so the first Bitmap row (y = 0) lands in the last row
            // slot; the padding bytes at the end of each row stay zero.
            int row = offset + (height - 1 - y) * rowSize;
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                int pos = row + x * BYTES_PER_PIXEL;
                // An ARGB int holds blue in its low byte with green and red above it; each cast
                // keeps the low 8 bits, and the alpha byte is never written.
                bmp[pos] = (byte) color;
                bmp[pos + 1] = (byte) (color >> 8);
                bmp[pos + 2] = (byte) (color >> 16);
            }
        }
        return bmp;
    }

    /**
     * Writes the low byte first, so 54 becomes the bytes 36 00 00 00 in hex.
     */
    private static void writeInt(byte[] dest, int pos, int value) {
        dest[pos] = (byte) value;
        dest[pos + 1] = (byte) (value >> 8);
        dest[pos + 2] = (byte) (value >> 16);
        dest[pos + 3] = (byte) (value >> 24);
    }

    private static void writeShort(byte[] dest, int pos, int value) {
        dest[pos] = (byte) value;
        dest[pos + 1] = (byte) (value >> 8);
    }
}
