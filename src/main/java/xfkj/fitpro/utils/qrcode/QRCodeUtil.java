/*
 * Builds the code in two steps. createQRCodeBitmap encodes the text into a ZXing BitMatrix, paints
 * each module as a black or white ARGB pixel into a new Bitmap, and on request hands that Bitmap
 * to addLogo. addLogo draws a white frame and the logo over the centre of the same Bitmap in
 * place.
 */
package xfkj.fitpro.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (with ZXing), optionally with a logo in the middle.
 */
public class QRCodeUtil {

    /**
     * A black-on-white QR code of the text, size by size pixels with a one-module margin. With a
     * logo, the code uses the highest error correction and the logo covers logoPercent of its
     * width (0 to 1) in the middle on a white frame, which leaves it readable.
     *
     * @return the picture, or null for empty text or a size below 1
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logoBitmap, float logoPercent) {
        if (content == null || content.isEmpty() || size < 1) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H keeps the code readable with more of it covered, which the logo needs; without a
        // logo, M needs fewer modules, so each module is drawn larger at the same size.
        hints.put(EncodeHintType.ERROR_CORRECTION, logoBitmap == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // ZXing can return a matrix larger than size when size is too small for the code, so
            // the matrix's own width and height are used below.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // matrix.get takes x before y, and the row-major index y * width + x matches
                // setPixels with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // A logoPercent of 0 or less, or 1 or more, leaves a plain code with no logo.
        if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
            addLogo(bitmap, logoBitmap, logoPercent);
        }
        return bitmap;
    }

    private static void addLogo(Bitmap qrCode, Bitmap logo, float logoPercent) {
        Canvas canvas = new Canvas(qrCode);
        // The logo is a square sized from the code's width: a 400 px code with logoPercent 0.2
        // gives an 80 px logo spanning 160 to 240 on both axes.
        float logoSize = qrCode.getWidth() * logoPercent;
        float left = (qrCode.getWidth() - logoSize) / 2f;
        float top = (qrCode.getHeight() - logoSize) / 2f;
        RectF target = new RectF(left, top, left + logoSize, top + logoSize);
        Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.WHITE);
        // The frame reaches 8% of the logo size past each edge (6.4 px for an 80 px logo), and its
        // corners use the same radius, so dark modules do not touch the logo.
        float frame = logoSize * 0.08f;
        canvas.drawRoundRect(new RectF(target.left - frame, target.top - frame, target.right + frame, target.bottom + frame),
                frame, frame, framePaint);
        // The whole logo is scaled into the square target, so a non-square logo is stretched;
        // FILTER_BITMAP_FLAG smooths the scaling.
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()), target,
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }
}
