/*
 * Shows a health report built from values that SportCalculator computes: BMI, then a fat rate
 * derived from that BMI, then a health index derived from both. calulate() puts each value into
 * its text, slider, score view and circular progress, and picks the fat-rate slider labels from
 * the stored gender. It runs once in initData and again whenever the re-evaluation screen, opened
 * with request code 19, returns. After that it passes the returned result code on to this
 * activity's caller. Two help buttons show fixed explanation dialogs.
 */
package xfkj.fitpro.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.personinfo.PersonalInfoActivity;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.SportCalculator;
import xfkj.fitpro.view.CircleProgress;
import xfkj.fitpro.view.HealthScoreRadios;
import xfkj.fitpro.view.seekbar.RangeSeekBar;

/**
 * 健康报告
 */
public class HealthReportActivity extends NewBaseActivity {

    @BindView(R.id.tv_health_index)
    TextView mTvHealthIndex;
    @BindView(R.id.health_score)
    HealthScoreRadios mHealthScore;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_weight_desp)
    TextView mTvWeightDesp;
    @BindView(R.id.seekbar_weight_index)
    RangeSeekBar mSeekbarWeightIndex;
    @BindView(R.id.tv_fat_rate)
    TextView mTvFatRate;
    @BindView(R.id.tv_fat_rate_desp)
    TextView mTvFatRateDesp;
    @BindView(R.id.seekbar_fat_rate)
    RangeSeekBar mSeekbarFatRate;
    @BindView(R.id.circleProgress)
    CircleProgress mCircleProgress;
    @BindView(R.id.img_btn_right)
    ImageButton mImgBtnRight;
    @BindView(R.id.ll_health)
    View mRlHealth;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.health_report);
        // Fills every view on first display, and onActivityResult repeats it after re-evaluation.
        calulate();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_sport;
    }

    /**
     * 数值改变时 中间数字跟着动画 跳动到某个一个数值
     */
    public void scoreAnimator(int endValue) {
        // ofFloat with two plain floats animates from 0 to endValue over one second with a
        // decelerating curve, so the number counts up quickly and then slows.
        ValueAnimator animatorText = ObjectAnimator.ofFloat(0, endValue);
        animatorText.setDuration(1000);
        //设置差值器
        animatorText.setInterpolator(new DecelerateInterpolator());
        animatorText.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The cast truncates each frame's float, so the text steps through whole numbers such
            // as 0, 12, 40 … 85 for an endValue of 85.
            mTvHealthIndex.setText(String.valueOf((int) value));
        });
        animatorText.start();
        // Only the number is animated; the circular progress jumps straight to its final value.
        mCircleProgress.setProgress(endValue);
    }

    @OnClick(R.id.btn_reevalation)
    public void onBtnReevalationClicked() {
        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
        //跳转PersonalInfoActivity,以测量模式打开
        intent.putExtra("isMeasure", true);
        // Request code 19 must match the check in onActivityResult, or the report will not refresh
        // on return.
        startActivityForResult(intent, 19);
    }

    @OnClick(R.id.what_bmi)
    public void onMWhatBmiClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.bmi_detail));
        builder.setPositiveButton(getString(R.string.known), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogHelper.correctDialog(dialog);
    }

    @OnClick(R.id.what_fate_rate)
    public void onMWhatFateRateClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.fat_rate_detail));
        builder.setPositiveButton(getString(R.string.known), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogHelper.correctDialog(dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code, including a cancel, triggers a recalculation, and the same code is then
        // forwarded unchanged to whoever started this screen.
        if (requestCode == 19) {
            //编辑完成,或者测量完成返回看详情
            calulate();
            setResult(resultCode);
        }
    }

    private void calulate() {
        //计算 体重指数
        if (MySPUtils.getGender() == 0) {
            mSeekbarFatRate.setTickMarkTextArray(getResources().getStringArray(R.array.BodyWoMenFatIndexMarkArray));
            mSeekbarFatRate.invalidate();
        } else {
            mSeekbarFatRate.setTickMarkTextArray(getResources().getStringArray(R.array.BodyManFatIndexMarkArray));
            mSeekbarFatRate.invalidate();
        }
        // calculateBMI takes no arguments, so the same BMI feeds the text, the slider and both
        // later calculations.
        float mBmi = SportCalculator.calculateBMI();
        mTvWeight.setText(String.valueOf(mBmi));
        // A description such as D is shown as "(D)" beside the number.
        mTvWeightDesp.setText(String.format("(%1$s)", SportCalculator.getBMIDesp(mBmi)));
        mSeekbarWeightIndex.setValue(mBmi);

        //脂肪率换算
        float mFatRate = SportCalculator.calculateFatRate(mBmi);
        mTvFatRate.setText(String.valueOf(mFatRate));
        // The percent sign goes before the parentheses, so a description D appears as "%(D)" right
        // after the fat-rate number.
        mTvFatRateDesp.setText("%" + String.format("(%1$s)", SportCalculator.getFatRateDesp(mFatRate)));
        mSeekbarFatRate.setValue(mFatRate);

        // The index depends on both earlier values and drives the animated number, the score view
        // and the progress ring; setProgress repeats the call already made in scoreAnimator.
        int mHealthIndex = SportCalculator.calculateHealthIndex(mBmi, mFatRate);
        scoreAnimator(mHealthIndex);
        mHealthScore.showScore(mHealthIndex);
        mCircleProgress.setProgress(mHealthIndex);
    }
}
