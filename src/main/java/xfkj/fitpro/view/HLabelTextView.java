/*
 * Horizontal row inflated from a binding that holds a dot and a text view. At construction it
 * reads two framework attributes from the layout and applies them to those two children.
 * Afterwards only the text view is exposed.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import xfkj.fitpro.databinding.LayoutHlabelTextviewBinding;

/**
 * A legend entry: a coloured dot and a text beside it (layout_hlabel_textview). The layout's
 * android:text is the text and android:color the dot's colour; getTvContent gives the text view,
 * for example to grey it out.
 */
public class HLabelTextView extends LinearLayout {
    /**
     * The indexes 0 and 1 used with the TypedArray below follow the order of this array.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.color};

    private final LayoutHlabelTextviewBinding mBinding;

    public HLabelTextView(Context context) {
        this(context, null);
    }

    public HLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Attaching to this layout makes the inflated views its children, so the row shows them
        // side by side.
        mBinding = LayoutHlabelTextviewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mBinding.tvContent.setText(a.getText(0));
        // A layout that sets no android:color gets a grey dot.
        mBinding.dot.setFillColor(a.getColor(1, Color.GRAY));
        a.recycle();
        // A fixed 4 dp radius turned into pixels and truncated: at density 2.75 it is 11.
        mBinding.dot.setRadius((int) (4 * getResources().getDisplayMetrics().density));
    }

    public TextView getTvContent() {
        return mBinding.tvContent;
    }
}
