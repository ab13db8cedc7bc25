/*
 * ListView whose onMeasure always replaces the height spec with an AT_MOST spec of the largest
 * size. The caller's width spec is kept unchanged.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view that is as tall as all its rows, so it can sit inside a ScrollView, which then does
 * the scrolling.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes ListView measure every row and take
        // their summed height instead of the single row it gets under an UNSPECIFIED spec.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The height the parent asked for is ignored; only the width spec from the parent is used.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
