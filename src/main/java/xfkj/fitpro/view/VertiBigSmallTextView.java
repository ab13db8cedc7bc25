/*
 * Compound view that inflates layout_vertical_textview into itself through view binding. It fills
 * the children from three framework attributes read once in the constructor. Each optional part
 * (label, unit, and the icon with its spacer) is set GONE when its attribute is missing, so it
 * takes no space. Only the big value changes later, through setBigFontText.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import xfkj.fitpro.databinding.LayoutVerticalTextviewBinding;

/**
 * A value in big type with a small unit beside it and a label under it, optionally below an icon
 * (layout_vertical_textview). The layout's android:text is the label, android:hint the unit and
 * android:src the icon; the value is set with setBigFontText.
 */
public class VertiBigSmallTextView extends LinearLayout {
    /**
     * Framework attributes, so the XML uses their android: names and needs no declare-styleable.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};

    private final LayoutVerticalTextviewBinding mBinding;

    public VertiBigSmallTextView(Context context) {
        this(context, null);
    }

    public VertiBigSmallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToParent is true, so the layout's views become children of this LinearLayout.
        mBinding = LayoutVerticalTextviewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Indices follow ATTRS, which obtainStyledAttributes needs in ascending id order.
        Drawable icon = a.getDrawable(0);
        CharSequence label = a.getText(1);
        CharSequence unit = a.getText(2);
        // The TypedArray is returned to its pool here, so it is read only above.
        a.recycle();
        mBinding.tvLabel.setText(label);
        // Only a null label hides the view. An empty string keeps it visible.
        mBinding.tvLabel.setVisibility(label == null ? View.GONE : View.VISIBLE);
        mBinding.tvSmall.setText(unit);
        mBinding.tvSmall.setVisibility(unit == null ? View.GONE : View.VISIBLE);
        mBinding.imgLabelTop.setImageDrawable(icon);
        mBinding.imgLabelTop.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        // The spacer is shown and hidden together with the icon.
        mBinding.space.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public void setBigFontText(String text) {
        // Sets only the value. The label, unit and icon stay as the XML set them.
        mBinding.tvBig.setText(text);
    }
}
