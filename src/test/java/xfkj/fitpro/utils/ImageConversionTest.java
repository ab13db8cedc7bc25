/*
 * Checks how pictures become BMP bytes, run under Robolectric with native graphics.
 * BitmapConverter.convert and BMPUtils.saveBmp give bottom-up BGR rows padded to four bytes,
 * convertToBlackWhite greys and rescales, and Bit24To8 writes an 8-bit file with a palette. The
 * file tests empty the app's other folder first so the written file can be found.
 */
package xfkj.fitpro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import xfkj.fitpro.utils.bmp.BitmapConverter;

/** The picture conversions: 24-bit BMP files, the black-and-white picture and its pixel rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageConversionTest {

    /**
     * Colours go row-major, top row first, since the stride equals the width; the array needs
     * width times height values.
     */
    private static Bitmap picture(int width, int height, int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Reads a little-endian 32-bit header field; masking each byte with 0xFF keeps a negative byte
     * from setting the upper bits.
     */
    private static int le32(byte[] data, int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8 | (data[at + 2] & 0xFF) << 16 | (data[at + 3] & 0xFF) << 24;
    }

    @Test
    public void aBitmapBecomesA24BitBmpBottomRowFirstInBgrWithPaddedRows() {
        Bitmap bitmap = picture(3, 2, Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.rgb(10, 20, 30));

        byte[] bmp = new BitmapConverter().convert(bitmap);

        // A row of 3 pixels takes 9 bytes, padded to 12, so 54 header bytes plus 2 rows give 78.
        assertEquals(54 + 12 * 2, bmp.length);
        assertEquals('B', bmp[0]);
        assertEquals('M', bmp[1]);
        assertEquals(bmp.length, le32(bmp, 2));
        assertEquals(54, le32(bmp, 10));
        assertEquals(3, le32(bmp, 18));
        assertEquals(2, le32(bmp, 22));
        assertEquals(24, bmp[28]);
        // The bottom row comes first: white, black, then rgb(10,20,30) stored as 30,20,10, then
        // three pad bytes.
        assertArrayEquals(new byte[]{-1, -1, -1, 0, 0, 0, 30, 20, 10, 0, 0, 0}, Arrays.copyOfRange(bmp, 54, 66));
        assertArrayEquals(new byte[]{0, 0, -1, 0, -1, 0, -1, 0, 0, 0, 0, 0}, Arrays.copyOfRange(bmp, 66, 78));
    }

    @Test
    public void blackAndWhiteWeighsTheColorsAndFitsTheWatchsPaper() {
        int[] colors = new int[16];
        Arrays.fill(colors, Color.rgb(100, 200, 50));

        Bitmap grey = BMPUtils.convertToBlackWhite(picture(4, 4, colors));

        assertEquals(380, grey.getWidth());
        assertEquals(460, grey.getHeight());
        // The centre of the 380 by 460 result, away from its edges.
        int pixel = grey.getPixel(190, 230);
        // 0.3 R + 0.59 G + 0.11 B = 153, kept in 16 bits.
        for (int channel : new int[]{Color.red(pixel), Color.green(pixel), Color.blue(pixel)}) {
            assertTrue("grey " + channel, Math.abs(channel - 153) <= 4);
        }
    }

    @Test
    public void savedBmpRowsRunFromTheBottomInBgrPaddedToFourBytes() {
        Bitmap bitmap = picture(5, 2, Color.RED, 0, 0, 0, Color.BLUE, Color.rgb(1, 2, 3), 0, 0, 0, Color.GREEN);

        // The app makes its folders at its start (ProjectUtils.init).
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(PathUtils.getOtherDir());
        byte[] rows = BMPUtils.saveBmp(bitmap);

        // Five pixels take 15 bytes, padded to 16 per row, and no header is returned, so 32 bytes.
        assertEquals((5 * 3 + 1) * 2, rows.length);
        // Bytes 0 to 15 hold the bottom row, rgb(1,2,3) as 3,2,1, with green ending it before one
        // pad byte; bytes 16 to 31 hold the top row, red first and blue at 28.
        assertArrayEquals(new byte[]{3, 2, 1}, Arrays.copyOfRange(rows, 0, 3));
        assertArrayEquals(new byte[]{0, -1, 0, 0}, Arrays.copyOfRange(rows, 12, 16));
        assertArrayEquals(new byte[]{0, 0, -1}, Arrays.copyOfRange(rows, 16, 19));
        assertArrayEquals(new byte[]{-1, 0, 0}, Arrays.copyOfRange(rows, 28, 31));
    }

    @Test
    public void bothBmpFileWritersPutTheHeaderBeforeThePixels() {
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(PathUtils.getOtherDir());
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(PathUtils.getOtherDir());
        BMPUtils.saveBmp(picture(5, 2, new int[10]));
        // saveBmp also writes header and rows to a file named by the folder path plus .bmp.
        byte[] colour = FileIOUtils.readFile2BytesByStream(PathUtils.getOtherDir() + ".bmp");
        assertEquals(54 + (5 * 3 + 1) * 2, colour.length);
        assertEquals(colour.length, le32(colour, 2));
        assertEquals(5, le32(colour, 18));
        assertEquals(24, colour[28]);
        // The compression field; 0 means uncompressed.
        assertEquals(0, le32(colour, 30));

        com.blankj.utilcode.util.FileUtils.deleteAllInDir(PathUtils.getOtherDir());
        byte[] rgb = new byte[16 * 3];
        rgb[0] = (byte) 200;
        rgb[1] = 100;
        new BMPUtils().Bit24To8(rgb, 16, 1);
        // Bit24To8 writes into the folder just emptied, so the first listed file is its output.
        byte[] grey = FileIOUtils.readFile2BytesByStream(new File(PathUtils.getOtherDir()).listFiles()[0]);
        assertEquals('B', grey[0]);
        assertEquals('M', grey[1]);
        assertEquals(grey.length, le32(grey, 2));
        // Pixels follow the two headers and a 256-entry palette of four bytes each; 16 one-byte
        // pixels fill a row without padding.
        assertEquals(14 + 40 + 1024, le32(grey, 10));
        assertEquals(16, le32(grey, 18));
        assertEquals(8, grey[28]);
        // The grey of a pixel is its three bytes' mean, 0 to 255.
        assertEquals(100, grey[1078] & 0xFF);
    }
}
