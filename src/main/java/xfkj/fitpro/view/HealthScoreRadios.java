/*
 * Shows five grade radio buttons, S, A, B, C and F, from an inflated layout and draws the checked
 * one larger. The size attribute, in dp, is the edge length of a checked button, and unchecked
 * ones get 80% of it. showScore maps a score to a grade, checks that button and recomputes each
 * button's size from its own checked state.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.blankj.utilcode.util.ConvertUtils;

import xfkj.fitpro.R;

/**
 * @Description:    健康评分等级显示，选中的等级放大显示
 */
public class HealthScoreRadios extends FrameLayout {
    private int mSize;
    private RadioButton mRadS;
    private RadioButton mRadA;
    private RadioButton mRadB;
    private RadioButton mRadC;
    private RadioButton mRadF;

    public HealthScoreRadios(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GradeRadioStyle);
        // Read as an integer count of dp, default 30.
        mSize = typedArray.getInteger(0, 30);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's XML layout attributes are not applied when it
        // is added here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_report_radios, null);
        addView(view);
        mRadS = view.findViewById(R.id.rad_s);
        mRadA = view.findViewById(R.id.rad_a);
        mRadB = view.findViewById(R.id.rad_b);
        mRadC = view.findViewById(R.id.rad_c);
        mRadF = view.findViewById(R.id.rad_f);
        initSize();
        mRadF.setChecked(true);
    }

    private void initSize() {
        // Each button gets a square size, a 2 dp right margin and bottom gravity.
        int margin = ConvertUtils.dp2px(2);
        int wh = getWithAndHeight(mRadS);
        LayoutParams layoutParams = new LayoutParams(wh, wh);
        layoutParams.rightMargin = margin;
        layoutParams.gravity = Gravity.BOTTOM;
        mRadS.setLayoutParams(layoutParams);

        wh = getWithAndHeight(mRadA);
        layoutParams = new LayoutParams(wh, wh);
        layoutParams.rightMargin = margin;
        layoutParams.gravity = Gravity.BOTTOM;
        mRadA.setLayoutParams(layoutParams);

        wh = getWithAndHeight(mRadB);
        layoutParams = new LayoutParams(wh, wh);
        layoutParams.rightMargin = margin;
        layoutParams.gravity = Gravity.BOTTOM;
        mRadB.setLayoutParams(layoutParams);

        wh = getWithAndHeight(mRadC);
        layoutParams = new LayoutParams(wh, wh);
        layoutParams.rightMargin = margin;
        layoutParams.gravity = Gravity.BOTTOM;
        mRadC.setLayoutParams(layoutParams);

        wh = getWithAndHeight(mRadF);
        layoutParams = new LayoutParams(wh, wh);
        layoutParams.rightMargin = margin;
        layoutParams.gravity = Gravity.BOTTOM;
        mRadF.setLayoutParams(layoutParams);
    }

    private int getWithAndHeight(RadioButton rb) {
        Log.i("TAG", " ======================>>>>checked:" + rb.isChecked());
        // At 2 px per dp with size 30, a checked button is 60 px and an unchecked one is (int)(60
        // × 0.8) = 48 px.
        return rb.isChecked() ? dp2px(mSize) : (int)(dp2px(mSize) * 0.8);
    }

    private int dp2px(int dp) {
        return ConvertUtils.dp2px(dp);
    }

    public String showScore(int score){
        String result;
        // Bands: 96 and up is S, 86–95 A, 76–85 B, 61–75 C, and anything lower, including
        // negatives, F; for example, 85 gives B.
        if (score >= 96){
            result = "S";
            mRadS.setChecked(true);
        } else if (score >= 86 && score < 96){
            result = "A";
            mRadA.setChecked(true);
        } else if (score >= 76 && score <= 85){
            result = "B";
            mRadB.setChecked(true);
        } else if (score >= 61 && score <= 75){
            result = "C";
            mRadC.setChecked(true);
        } else {
            result = "F";
            mRadF.setChecked(true);
        }
        // Sizes depend on the checked states, so they must be recomputed after the check changes.
        initSize();
        return result;
    }
}
