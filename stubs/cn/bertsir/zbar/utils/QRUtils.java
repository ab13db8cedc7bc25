// Small replacement for cn.bertsir.zbar's QRUtils: reads a QR code from a bitmap with zxing.
package cn.bertsir.zbar.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRUtils {
    private static final QRUtils INSTANCE = new QRUtils();

    public static QRUtils getInstance() {
        return INSTANCE;
    }

    /** The text of the QR code in the bitmap, or null when there is none. */
    public String decodeQRcodeByZxing(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
