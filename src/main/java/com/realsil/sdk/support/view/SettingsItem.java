/*
 * Builds a settings row by inflating a fixed layout into this RelativeLayout and then applying XML
 * attributes to its child views. The constructor looks up the logo, three text views, the arrow
 * and three separators, then reads the SettingsItem styleable once to set their text, colour,
 * size, visibility, arrow mode and separator layout. Only the three text views are kept in fields,
 * so the public setters can change the title, second title and sub text later, while the logo,
 * arrow and separators are fixed once the constructor returns. With no attributes, every child
 * keeps what the inflated layout gives it.
 */
package com.realsil.sdk.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.utilities.DensityUtils;

public class SettingsItem extends RelativeLayout {
    /**
     * Assigned once in the constructor from the inflated layout and public, so callers can style
     * these views directly as well as through the setters.
     */
    public TextView titleView;
    public TextView secondTitleView;
    public TextView subTextView;

    /**
     * Delegates with null attributes, so the layout is inflated but no styleable values are
     * applied.
     */
    public SettingsItem(Context context) {
        this(context, null);
    }

    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the findViewById calls below, because the children exist only
        // after the layout is attached to this view.
        inflate(getContext(), R.layout.view_settings_item, this);
        ImageView logoView = (ImageView) findViewById(R.id.iv_logo);
        titleView = (TextView) findViewById(R.id.tv_title);
        secondTitleView = (TextView) findViewById(R.id.tv_second_title);
        subTextView = (TextView) findViewById(R.id.tv_sub_title);
        ImageView arrowView = (ImageView) findViewById(R.id.iv_arrow_right);
        View separateTopView = findViewById(R.id.separate_top);
        View separateMiddleView = findViewById(R.id.separate_middle);
        View separateBottomView = findViewById(R.id.separate_bottom);

        // All attribute handling sits inside this branch, and the TypedArray it obtains is
        // recycled at its end.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem);
            boolean logoVisible = typedArray.getBoolean(R.styleable.SettingsItem_isLogoVisible, false);
            if (logoVisible) {
                logoView.setVisibility(VISIBLE);
                // If src is missing, the resource id falls back to 0.
                logoView.setImageResource(typedArray.getResourceId(R.styleable.SettingsItem_src, 0));
            } else {
                logoView.setVisibility(GONE);
            }
            titleView.setText(typedArray.getString(R.styleable.SettingsItem_text));
            titleView.setTextColor(typedArray.getColor(R.styleable.SettingsItem_textColor, Color.BLACK));
            // The default of 16 is in pixels, not sp. The size is converted with
            // DensityUtils.px2sp because the one-argument setTextSize takes sp units, and the same
            // conversion is repeated for the other two text views.
            int f = typedArray.getDimensionPixelSize(R.styleable.SettingsItem_textSize, 16);
            f = DensityUtils.px2sp(getContext(), f);
            titleView.setTextSize(f);

            secondTitleView.setText(typedArray.getString(R.styleable.SettingsItem_secondText));
            secondTitleView.setTextColor(typedArray.getColor(R.styleable.SettingsItem_secondTextColor, Color.BLACK));
            f = typedArray.getDimensionPixelSize(R.styleable.SettingsItem_secondTextSize, 16);
            f = DensityUtils.px2sp(getContext(), f);
            secondTitleView.setTextSize(f);
            secondTitleView.setEllipsize(TextUtils.TruncateAt.END);
            boolean secondTitleVisible = typedArray.getBoolean(R.styleable.SettingsItem_secondTextVisible, false);
            if (secondTitleVisible) {
                secondTitleView.setVisibility(VISIBLE);
            } else {
                secondTitleView.setVisibility(GONE);
            }

            subTextView.setText(typedArray.getString(R.styleable.SettingsItem_subText));
            subTextView.setTextColor(typedArray.getColor(R.styleable.SettingsItem_subTextColor, Color.BLACK));
            f = typedArray.getDimensionPixelSize(R.styleable.SettingsItem_subTextSize, 16);
            f = DensityUtils.px2sp(getContext(), f);
            subTextView.setTextSize(f);
            // Without subTextGravity, the sub text is aligned to the end edge and centred
            // vertically.
            subTextView.setGravity(typedArray.getInteger(R.styleable.SettingsItem_subTextGravity, Gravity.END|Gravity.CENTER_VERTICAL));
            int maxLines = typedArray.getInt(R.styleable.SettingsItem_subTextMaxLines, 1);
            subTextView.setMaxLines(maxLines);
            // For example, subTextMaxLines=3 turns single-line mode off so the text can wrap to
            // three lines before the end ellipsis. A value of 1 or less keeps it on a single line.
            if (maxLines > 1) {
                // remove the singleLine attribute
                subTextView.setSingleLine(false);
            } else {
                subTextView.setSingleLine(true);
            }
            subTextView.setEllipsize(TextUtils.TruncateAt.END);
            boolean subVisible = typedArray.getBoolean(R.styleable.SettingsItem_subTextVisible, false);
            if (subVisible) {
                subTextView.setVisibility(VISIBLE);
            } else {
                subTextView.setVisibility(GONE);
            }

            // The visibility enum takes priority over isArrowVisible. A value of 0 shows the arrow
            // with arrowSrc (falling back to the blue single-choice mipmap), 1 hides it but keeps
            // its space, and 2 removes it. The default of -1, or any other value, falls back to
            // the boolean, which itself defaults to true.
            int visibility = typedArray.getInt(R.styleable.SettingsItem_visibility, -1);
            if (visibility == 0) {
                arrowView.setVisibility(VISIBLE);
                arrowView.setImageResource(typedArray.getResourceId(R.styleable.SettingsItem_arrowSrc, R.mipmap.arrow_single_choice_blue));
            } else if (visibility == 1) {
                arrowView.setVisibility(INVISIBLE);
            } else if (visibility == 2) {
                arrowView.setVisibility(GONE);
            } else {
                boolean arrowVisible = typedArray.getBoolean(R.styleable.SettingsItem_isArrowVisible, true);
                if (arrowVisible) {
                    arrowView.setVisibility(VISIBLE);
                    arrowView.setImageResource(typedArray.getResourceId(R.styleable.SettingsItem_arrowSrc, R.mipmap.arrow_single_choice_blue));
                } else {
                    arrowView.setVisibility(GONE);
                }
            }

            // Set the position of the separate
            int position = typedArray.getInt(R.styleable.SettingsItem_position, -1);
            // Separators by position: 0 shows top and middle, 1 shows middle only, 2 shows bottom
            // only, and 3 shows top and bottom. The default of -1, or any other value, hides all
            // three.
            if (position == 0) {
                //top
                separateTopView.setVisibility(View.VISIBLE);
                separateMiddleView.setVisibility(View.VISIBLE);
                separateBottomView.setVisibility(View.GONE);
            } else if (position == 1) {
                //middle
                separateTopView.setVisibility(View.GONE);
                separateMiddleView.setVisibility(View.VISIBLE);
                separateBottomView.setVisibility(View.GONE);
            } else if (position == 2) {
                //bottom
                separateTopView.setVisibility(View.GONE);
                separateMiddleView.setVisibility(View.GONE);
                separateBottomView.setVisibility(View.VISIBLE);
            } else if (position == 3) {
                //single
                separateTopView.setVisibility(View.VISIBLE);
                separateMiddleView.setVisibility(View.GONE);
                separateBottomView.setVisibility(View.VISIBLE);
            } else {
                //unspecific
                separateTopView.setVisibility(View.GONE);
                separateMiddleView.setVisibility(View.GONE);
                separateBottomView.setVisibility(View.GONE);
            }

            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSecondTitle(String title) {
        secondTitleView.setText(title);
    }

    public void setSecondTitleVisible(boolean visible) {
        if (visible) {
            secondTitleView.setVisibility(VISIBLE);
        } else {
            secondTitleView.setVisibility(GONE);
        }
    }

    public void setSubTitle(String str) {
        subTextView.setText(str);
    }

    /**
     * Takes a string resource id, which TextView resolves itself.
     */
    public void setSubTitle(int resId) {
        subTextView.setText(resId);
    }

    public void setSubTitle(CharSequence charSequence) {
        subTextView.setText(charSequence);
    }

    /**
     * The colour stays applied for later setSubTitle calls, which change only the text.
     */
    public void setSubTitle(String str, int color) {
        subTextView.setText(str);
        subTextView.setTextColor(color);
    }

    /**
     * Hiding uses GONE, so the row reclaims the space instead of leaving a blank gap.
     */
    public void setSubTitleVisible(boolean visible) {
        if (visible) {
            subTextView.setVisibility(VISIBLE);
        } else {
            subTextView.setVisibility(GONE);
        }
    }

    /**
     * Converts the current text to a plain String, so any styling spans on it are dropped.
     */
    public String getSubText() {
        return subTextView.getText().toString();
    }

    public void setSubTextColor(int color) {
        subTextView.setTextColor(color);
    }
}
