/*
 * Renders a ScrollView or a RecyclerView into a new ARGB_8888 bitmap. The bitmap is as wide as the
 * view and as tall as the summed heights of its current child views, and the view is drawn onto a
 * Canvas backed by that bitmap.
 */
package xfkj.fitpro.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScreenShoot {

    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // A ScrollView holds one direct child, so h becomes the full content height rather
            // than only the visible part.
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    public static Bitmap getRecyclerviewBitmap(RecyclerView recyclerView) {
        int h = 0;
        Bitmap bitmap;
        // 获取recyclerView子项总高度
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Only the children currently attached to the RecyclerView are counted. Items scrolled
            // off and recycled add nothing to h and are not drawn.
            h += recyclerView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(recyclerView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        recyclerView.draw(canvas);
        return bitmap;
    }
}
