/*
 * Local stand-in for the app's backend (the real one can't be had): its BMP conversion.
 */
package backend;

import java.io.ByteArrayOutputStream;

/**
 * Turns a 16-bit BMP (RGB555, or the masks it names, e.g. RGB565) into 8 bits per pixel in
 * RGB332: an 8-bit BMP with its palette, or only the pixels, top row first, when the header is
 * to be removed.
 */
final class BmpConverter {
    private BmpConverter() {
    }

    private static int le32(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static int le16(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    private static void put32(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void put16(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }

    /**
     * The channel under the mask, scaled to 0..255.
     */
    private static int channel(int pixel, int mask) {
        if (mask == 0) {
            return 0;
        }
        int shift = Integer.numberOfTrailingZeros(mask);
        int max = mask >>> shift;
        return ((pixel & mask) >>> shift) * 255 / max;
    }

    static byte[] to8Bit(byte[] bmp, boolean removeHeader) {
        if (bmp.length < 54 || bmp[0] != 'B' || bmp[1] != 'M') {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "not a BMP file");
        }
        int offset = le32(bmp, 10);
        int width = le32(bmp, 18);
        int rawHeight = le32(bmp, 22);
        int bits = le16(bmp, 28);
        int compression = le32(bmp, 30);
        if (bits != 16 || (compression != 0 && compression != 3) || width <= 0 || rawHeight == 0) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "not a 16-bit BMP (" + bits + " bits)");
        }
        int height = Math.abs(rawHeight);
        int red = 0x7C00;
        int green = 0x03E0;
        int blue = 0x001F;
        if (compression == 3) {
            red = le32(bmp, 54);
            green = le32(bmp, 58);
            blue = le32(bmp, 62);
        }
        int stride = (width * 16 + 31) / 32 * 4;
        if (offset + (long) stride * height > bmp.length) {
            throw new FitProBackend.Refusal(FitProBackend.BAD_PARAM, "BMP file cut short");
        }
        // Pixels in RGB332, top row first.
        byte[] pixels = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int row = rawHeight > 0 ? height - 1 - y : y;
            for (int x = 0; x < width; x++) {
                int pixel = le16(bmp, offset + row * stride + x * 2);
                int r = channel(pixel, red);
                int g = channel(pixel, green);
                int b = channel(pixel, blue);
                pixels[y * width + x] = (byte) ((r >> 5) << 5 | (g >> 5) << 2 | (b >> 6));
            }
        }
        if (removeHeader) {
            return pixels;
        }
        int outStride = (width + 3) / 4 * 4;
        int dataOffset = 14 + 40 + 256 * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(dataOffset + outStride * height);
        out.write('B');
        out.write('M');
        put32(out, dataOffset + outStride * height);
        put32(out, 0);
        put32(out, dataOffset);
        put32(out, 40);
        put32(out, width);
        put32(out, height);
        put16(out, 1);
        put16(out, 8);
        put32(out, 0);
        put32(out, outStride * height);
        put32(out, 2835);
        put32(out, 2835);
        put32(out, 256);
        put32(out, 0);
        for (int i = 0; i < 256; i++) {
            out.write((i & 3) * 255 / 3);
            out.write((i >> 2 & 7) * 255 / 7);
            out.write((i >> 5 & 7) * 255 / 7);
            out.write(0);
        }
        for (int y = height - 1; y >= 0; y--) {
            out.write(pixels, y * width, width);
            for (int pad = width; pad < outStride; pad++) {
                out.write(0);
            }
        }
        return out.toByteArray();
    }
}
