/*
 * Converts Android bitmaps and writes uncompressed BMP files into PathUtils.getOtherDir():
 * capturing a View's drawing, turning a bitmap grey and cropping it to a thumbnail, and overlaying
 * one bitmap on another. saveBmp writes a 24-bit BMP whose header fields go out through writeWord,
 * writeDword and writeLong in little-endian order. Bit24To8 averages 24-bit pixel bytes into grey
 * levels and hands them to Save8Bits. Save8Bits fills BitmapFileHeader and BitmapInfoHeader,
 * builds a 256-entry grey palette of RGBQUAD and writes an 8-bit BMP.
 */
package xfkj.fitpro.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class BMPUtils {
     /**
      * Temporarily enables the view's drawing cache with a zero background color, copies the
      * cached image and restores both settings; returns null when the view yields no cache.
      */
     static Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);

        // 能够将图片缓存保存到bitmap中
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);
        // A nonzero previous background means any existing cache was drawn with it, so it is
        // destroyed before rebuilding.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            Log.e("BtPrinter", "failed getViewBitmap(" + v + ")", new RuntimeException());
            return null;
        }

        // The bitmap is taken before destroyDrawingCache so the result is not the cache that is
        // released on the next line.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Returns a grey version of the bitmap, cropped and scaled to 380 by 460 pixels.
     */
    public static Bitmap convertToBlackWhite(Bitmap bmp) {
        int width = bmp.getWidth(); // 获取位图的宽
        int height = bmp.getHeight(); // 获取位图的高
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // Alpha is forced to fully opaque for every output pixel, whatever the source alpha was.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // Weighted luminance, e.g. pure red (255, 0, 0) gives 255 * 0.3 = 76.5, truncated
                // to 76 and stored as 0xFF4C4C4C.
                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        //新建图片
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // RGB_565 keeps 5, 6 and 5 bits per channel, so grey levels are quantised when stored.
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        // extractThumbnail scales and center-crops to keep the aspect ratio, so edges are cut when
        // the source ratio differs from 380:460.
        Bitmap resizeBmp = ThumbnailUtils.extractThumbnail(newBmp, 380, 460);
        return resizeBmp;
    }


    /**
     * Writes the bitmap as a 24-bit BMP file and returns only the pixel bytes, without headers;
     * returns null for a null bitmap or on file errors.
     */
    public static byte[] saveBmp(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        //先转换成字节数组
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int widthStep = w * 3;
        // Each row is 3 * w bytes padded to a multiple of 4, and w % 4 is exactly that padding,
        // e.g. w = 5 gives 15 + 1 = 16 and w = 6 gives 18 + 2 = 20.
        int totalDataLenth = (widthStep + w % 4) * h;
        try {
            //生成路径

            String s = PathUtils.getOtherDir() + TimeUtils.getNowString(new SimpleDateFormat("")) + ".bmp";
            File file = new File(s);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(s);

            // File header: the BM signature, total file size, two reserved words and the 54-byte
            // pixel offset (14-byte file header plus 40-byte info header).
            writeWord(fos, 0x4D42);
            writeDword(fos, 14 + 40 + totalDataLenth);
            writeWord(fos, 0);
            writeWord(fos, 0);
            writeDword(fos, 54);
            //写入头文件
            writeDword(fos, 40);
            writeLong(fos, w);
            writeLong(fos, h);
            writeWord(fos, 1);
            writeWord(fos, 24);
            writeDword(fos, 0);
            writeDword(fos, 0);
            writeLong(fos, 0);
            writeLong(fos, 0);
            writeDword(fos, 0);
            writeDword(fos, 0);
            //写入内容
            byte[] datas = new byte[totalDataLenth];
            // From here widthStep includes the padding, so it is the row stride into datas.
            widthStep = widthStep + w % 4;
            // BMP stores rows bottom-up, so source row i lands in row h - 1 - i; each pixel is
            // written in blue, green, red order and padding bytes stay zero.
            for (int i = 0, row = h - 1; i < h; i++, row--) {
                for (int j = 0, col = 0; j < w; j++, col += 3) {
                    int c = bitmap.getPixel(j, i);
                    datas[widthStep * row + col + 0] = (byte) Color.blue(c);
                    datas[widthStep * row + col + 1] = (byte) Color.green(c);
                    datas[widthStep * row + col + 2] = (byte) Color.red(c);
                }
            }
            fos.write(datas);
            fos.flush();
            fos.close();
            return datas;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // BMP header fields are little-endian: a WORD is 2 bytes, a DWORD and a LONG 4.
    public static void writeWord(FileOutputStream stream, int value) throws IOException {
        byte[] b = NumberUtils.shortToBytesLittle((short) value);
        stream.write(b);
    }

    public static void writeDword(FileOutputStream stream, long value) throws IOException {
        // writeDword and writeLong both narrow the value to int and write 4 bytes, so both encode
        // identically.
        byte[] b = NumberUtils.intToBytes_Little((int) value);
        stream.write(b);
    }

    public static void writeLong(FileOutputStream stream, long value) throws IOException {
        byte[] b = NumberUtils.intToBytes_Little((int) value);
        stream.write(b);
    }


    /**
     * 将24位数据转换为8位灰度数据并保存
     */
    public void Bit24To8(byte[] ptr24, int w, int h) {
        // 生成位图数据
        int[] index = new int[ptr24.length];
        // Reads three bytes per pixel over w * h pixels and stores their integer average, e.g. 10,
        // 20 and 31 give 61 / 3 = 20; ptr24 needs at least 3 * w * h bytes.
        int ptrIndex8 = 0;
        int ptrIndex24 = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                Log.e("TAG", "==============>>ptr8 length:" + index.length + ";index24:" + ptrIndex24 + ";index8:"
                        + ptrIndex8 + ";ptr24 lenght:" + ptr24.length);
                // The two pre-increments step ptrIndex24 across the second and third bytes inside
                // the expression, and the increment two lines below moves to the next pixel.
                index[ptrIndex8] = (((ptr24[ptrIndex24] & 0xFF) + (ptr24[++ptrIndex24] & 0xFF) + (ptr24[++ptrIndex24] & 0xFF)) / 3);
                ptrIndex8 = ptrIndex8 + 1;
                ++ptrIndex24;
            }
        }
        Save8Bits(index, w, h);
    }


    /**
     * Plain holders for BMP header fields; Save8Bits writes each field explicitly, so the
     * declaration order here does not set the file layout.
     */
    class BitmapFileHeader {
        public short bfType;
        public int bfSize;
        public short bfReserved1;
        public short bfReserved2;
        public int bfOffBits;
    }

    class BitmapInfoHeader {
        public int biSize;
        public int biWidth;
        public int biHeight;
        public short biPlanes;
        public short biBitCount;
        public int biCompression;
        public int biSizeImage;
        public int biXPelsPerMeter;
        public int biYPelsPerMeter;
        public int biClrUsed;
        public int biClrImportant;
    }

    /**
     * One palette entry, which Save8Bits writes as four bytes in blue, green, red, reserved order.
     */
    class RGBQUAD {
        public byte rgbBlue;
        public byte rgbGreen;
        public byte rgbRed;
        public byte rgbReserved;
    }

    /**
     * 在函数里面再new一个8位格式文件类型
     */
    private void Save8Bits(int[] buffer, int n16, int height) {
        int forByte;
        int i;
        BitmapFileHeader bfh = new BitmapFileHeader();
        BitmapInfoHeader bih = new BitmapInfoHeader();

        // Pixel data starts after the 14-byte file header, the 40-byte info header and 256
        // four-byte palette entries: 14 + 40 + 1024 = 1078.
        bfh.bfOffBits = 14 + 40 + 1024;
        bfh.bfReserved1 = 0;
        bfh.bfReserved2 = 0;
        // Counts one byte per buffer element, since each int is written as a single byte.
        bfh.bfSize = bfh.bfOffBits + buffer.length;
        bfh.bfType = 0x4d42;

        bih.biBitCount = 8;
        bih.biClrImportant = 0;
        bih.biClrUsed = 0;
        bih.biCompression = 0;
        bih.biHeight = height;
        bih.biPlanes = 1;
        bih.biSize = 40;
        // Row size rounded up to a multiple of 4 bytes, times height, e.g. n16 = 5 gives ((40 +
        // 31) / 32) * 4 = 8 bytes per row.
        bih.biSizeImage = ((((n16 * 8) + 31) / 32) * 4 * height);
        bih.biWidth = n16;
        bih.biXPelsPerMeter = 0;
        bih.biYPelsPerMeter = 0;

        // 申请内存
        RGBQUAD[] pRGB = new RGBQUAD[256];

        // 生成调色板
        for (i = 256 - 1; i >= 0; i--) {
            pRGB[i] = new RGBQUAD();
        }
        // Palette index i maps to grey (i, i, i), so each 8-bit pixel value is its own grey level.
        for (i = 0; i < 256; i++) {
            pRGB[i].rgbBlue = pRGB[i].rgbGreen = pRGB[i].rgbRed = (byte) i;
            pRGB[i].rgbReserved = 0;
        }

        // 文件存放路径
        String path = PathUtils.getOtherDir() + TimeUtils.getNowMills() + ".bmp";

        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream os = new FileOutputStream(path);
            // 逐一写入数据
            writeWord(os, bfh.bfType);
            writeDword(os, bfh.bfSize);
            writeWord(os, bfh.bfReserved1);
            writeWord(os, bfh.bfReserved2);
            writeDword(os, bfh.bfOffBits);
            writeDword(os, bih.biSize);
            writeLong(os, bih.biWidth);
            writeLong(os, bih.biHeight);
            writeWord(os, bih.biPlanes);
            writeWord(os, bih.biBitCount);
            writeDword(os, bih.biCompression);
            writeDword(os, bih.biSizeImage);
            writeLong(os, bih.biXPelsPerMeter);
            writeLong(os, bih.biYPelsPerMeter);
            writeDword(os, bih.biClrUsed);
            writeDword(os, bih.biClrImportant);
            // The palette follows the headers directly, which is where bfOffBits places the end of
            // the palette.
            for (forByte = 0; forByte < 256; forByte++) {
                os.write(pRGB[forByte].rgbBlue);
                os.write(pRGB[forByte].rgbGreen);
                os.write(pRGB[forByte].rgbRed);
                os.write(pRGB[forByte].rgbReserved);
            }
            // 写入位图数据
            for (int n : buffer) {
                // Each int is narrowed to its low byte; averages from Bit24To8 lie in 0 to 255, so
                // none change.
                os.write((byte) n);
            }
            os.flush();
            os.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws secondBitmap over firstBitmap at the top-left; the result takes the first bitmap's
     * size and config, so any part of the second beyond it is clipped.
     */
    public static Bitmap mergeBitmap( Bitmap firstBitmap,  Bitmap secondBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        // An identity matrix draws the first bitmap at the origin, unscaled.
        canvas.drawBitmap(firstBitmap, new Matrix(), null);
        canvas.drawBitmap(secondBitmap, 0, 0, null);

        return bitmap;
    }



}
