/*
 * Measures text for canvas drawing: width comes from the text's bounding box, height from the font
 * metrics' top-to-bottom span, so height does not depend on the characters; null or empty text
 * gives 0 and 0.
 */
package xfkj.fitpro.utils;

import android.graphics.Paint;
import android.graphics.Rect;

import com.blankj.utilcode.util.StringUtils;

public class CanvasPaintTextUtils {

    public static int[] getTextWH(Paint paint, String text) {
        int[] wh = new int[]{0, 0};
        if (StringUtils.isEmpty(text))
            return wh;
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        wh[0] = bounds.right - bounds.left;
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        wh[1] = fontMetrics.bottom - fontMetrics.top;
        return wh;
    }

}
