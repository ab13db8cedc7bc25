/*
 * Shows a single-field editor for one personal-info item, chosen by an int code passed in the
 * launching intent. initData loads the stored user record and passes the code to
 * switchSubInfoFunc. That method saves the code, hides the other panels, shows the matching one
 * and pre-fills it. Choice and number fields (sex, age, height, weight) return through
 * resultUserInfoData as an int extra named "infoData". Text fields (nickname, phone, sign) return
 * through onMBtnRightClicked as a string under EXTAL_PERSONAL. Both paths use the code itself as
 * the activity result code.
 */
package xfkj.fitpro.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.torvenex.tapelibrary.TapeView;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.UnitConvertUtils;

public class PersonalInfoSubActivity extends NewBaseActivity{
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.tv_nickname)
    AppCompatEditText mEdtNickname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    //性别选择View
    @BindView(R.id.ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.radiobtn_wman)
    RadioButton mRadiobtnWman;
    @BindView(R.id.radiobtn_man)
    RadioButton mRadiobtnMan;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    //年龄选择View
    @BindView(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.wheelview)
    WheelView mWheelView;
    //身高选择View
    @BindView(R.id.ll_height)
    LinearLayout mLlHeight;
    @BindView(R.id.tapeHeight)
    TapeView mTapeHeight;
    @BindView(R.id.tvHeight)
    TextView mTvHeight;
    //体重选择View
    @BindView(R.id.ll_weight)
    LinearLayout mLlWeight;
    @BindView(R.id.tapeWeight)
    TapeView mTapeWeight;
    @BindView(R.id.tvWeight)
    TextView mTvWeight;
    //签名选择View
    @BindView(R.id.ll_sign)
    LinearLayout mLlSign;
    @BindView(R.id.edt_sign)
    EditText mEdtSign;

    @BindView(R.id.edt_phone)
    AppCompatEditText mEdtPhone;

    /**
     * Loaded once in initData and read only to pre-fill the sign and phone fields; onDestroy
     * releases it.
     */
    private QueryDataReponse mUserInfo;
    /**
     * The selected field code; set by switchSubInfoFunc, it picks the branch in both exit methods
     * and is sent back as the result code.
     */
    private int code;
    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info_sub;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUserInfo = DBHelper.getUserInfo();
        // A missing intent extra falls back to A_LINE_SIGN; mUserInfo must be loaded first because
        // the sign and phone branches read from it.
        switchSubInfoFunc(getIntent().getIntExtra(PersonalInfoActivity.EXTAL_PERSONAL,PersonalInfoActivity.A_LINE_SIGN));
    }

    @Override
    public void initListener() {
        // Tape values are truncated to int and passed through UnitConvertUtils for the label only;
        // the raw tape value is what gets returned.
        mTapeHeight.setOnValueChangeListener(value -> mTvHeight.setText(UnitConvertUtils.getConvertHeight((int) value)));
        mTapeWeight.setOnValueChangeListener(value -> mTvWeight.setText(UnitConvertUtils.getConvertWeight((int) value)));
    }
    /**
     * Any of these four view ids ends the screen the same way, whichever was clicked.
     */
    @OnClick({2131362124, 2131362092, 2131362143, 2131362071})
    public void onUserInfoClicked(View view) {
        resultUserInfoData();
    }

    //结果返回
    private void resultUserInfoData() {
        Intent intent = new Intent();
        // Defaults to 0, so sex returns 0 unless the man button is checked, and any code outside
        // the four numeric ones sends 0.
        int result = 0;
        if (code == PersonalInfoActivity.SEX) {
            if (mRadiobtnMan.isChecked()) {
                result = 1;
            }
        }else if (code == PersonalInfoActivity.BIRTHDAY) {
            // Unboxes the selected list item, which is the age itself; for example, a wheel at
            // index 24 returns 30.
            result = (int) mWheelView.getAdapter().getItem(mWheelView.getCurrentItem());
        }else if (code == PersonalInfoActivity.WEIGHT) {
            // Fractional tape values are truncated, so 72.6 returns 72; height below does the
            // same.
            result = (int) mTapeWeight.getValue();
        }else if (code == PersonalInfoActivity.HEIGHT) {
            result = (int) mTapeHeight.getValue();
        }
        intent.putExtra("infoData",result);
        // The caller must branch on the result code, because RESULT_OK is not used.
        setResult(code,intent);
        finish();
    }

    /**
     * On failed validation the method returns early, leaving the screen open with no result set.
     */
    @OnClick(2131363856)
    public void onMBtnRightClicked() {
        Intent intent = new Intent();
        if (code == PersonalInfoActivity.NICK_NAME){
            if (StringUtils.isEmpty(mEdtNickname.getText().toString())){
                ToastUtils.showLong(R.string.nickname_not_empty);
                return;
            }
            intent.putExtra(PersonalInfoActivity.EXTAL_PERSONAL,mEdtNickname.getText().toString());
        }else if (code == PersonalInfoActivity.PHONE_NUM){
            String phone = mEdtPhone.getText().toString();
            // An empty phone, or one that RegexUtils.isMobileSimple rejects, shows an error toast
            // and keeps the user on the screen.
            if (phone.equals("") || !RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort(R.string.http_errror_8);
                return;
            }
            intent.putExtra(PersonalInfoActivity.EXTAL_PERSONAL,mEdtPhone.getText().toString());
        }else if (code == PersonalInfoActivity.A_LINE_SIGN){
            // The sign is returned as typed, including an empty string.
            intent.putExtra(PersonalInfoActivity.EXTAL_PERSONAL,mEdtSign.getText().toString());
        }
        // For codes other than the three text fields, the intent carries no extra.
        setResult(code,intent);
        finish();
    }

    private void initTimePicker(){
        mWheelView.setCyclic(true);
        List<Integer> optionsDay = new ArrayList<>();
        // Builds 144 entries, from 6 to 149 inclusive.
        for (int i = 6; i < 150; i++) {//年龄范围6-149
            optionsDay.add(i);
        }
        // A stored age of 30 gives index 24; an age outside 6..149 gives -1, so the wheel starts
        // at the first item, 6.
        int position = optionsDay.indexOf(MySPUtils.getAge());
        mWheelView.setCurrentItem(position == -1 ? 0:position);
        mWheelView.setAdapter(new ArrayWheelAdapter<>(optionsDay));
        //设置选中字体颜色
        mWheelView.setTextColorCenter(ColorUtils.getColor(R.color.personinfo_page2_wheel_center_color));
        // Only updates the mTvDate label; the returned age is read from the wheel when the screen
        // exits.
        mWheelView.setOnItemSelectedListener(index -> {
            mTvDate.setText(String.valueOf(optionsDay.get(index)));
        });
    }

    //根据首页点击的栏目，显示隐藏对应的View
    private void switchSubInfoFunc(int index){
        this.code = index;
        // Hiding first ensures that only the panel chosen below ends up visible.
        hideAll();
        String title = "";
        switch (index){
            case PersonalInfoActivity.A_LINE_SIGN:
                mLlSign.setVisibility(View.VISIBLE);
                title = getString(R.string.a_sign);
                mBtnRight.setVisibility(View.VISIBLE);
                mEdtSign.setText(mUserInfo.getSign());
                break;
            case PersonalInfoActivity.NICK_NAME:
                mEdtNickname.setVisibility(View.VISIBLE);
                title = getString(R.string.modify_nickname);
                mTvFinish.setVisibility(View.VISIBLE);
                break;
            case PersonalInfoActivity.PHONE_NUM:
                mEdtPhone.setVisibility(View.VISIBLE);
                title = getString(R.string.phone_num);
                mBtnRight.setVisibility(View.VISIBLE);
                mEdtPhone.setText(mUserInfo.getMobile());
                break;
            case PersonalInfoActivity.SEX:
                title = getString(R.string.sex);
                mLlSex.setVisibility(View.VISIBLE);
                if (MySPUtils.getGender() == 1){
                    mRadiobtnMan.setChecked(true);
                }else {
                    mRadiobtnWman.setChecked(true);
                }
                break;
            case PersonalInfoActivity.HEIGHT:
                mLlHeight.setVisibility(View.VISIBLE);
                title = getString(R.string.height);
                // A stored height of 100 or less (for example 0) falls back to 164; the tape spans
                // 100 to 230 in steps of 1.
                mTapeHeight.setValue(MySPUtils.getHeight()>100 ? MySPUtils.getHeight():164,100,230,1,10);
                mTvHeight.setText(UnitConvertUtils.getConvertHeight((int) mTapeHeight.getValue()));
                break;
            case PersonalInfoActivity.BIRTHDAY:
                mLlBirthday.setVisibility(View.VISIBLE);
                title = getString(R.string.age);
                initTimePicker();
                break;
            case PersonalInfoActivity.WEIGHT:
                mLlWeight.setVisibility(View.VISIBLE);
                title = getString(R.string.weight);
                // A stored weight of 40 or less falls back to 90; the tape spans 20 to 200 in
                // steps of 1.
                mTapeWeight.setValue(MySPUtils.getWeight()>40 ? MySPUtils.getWeight():90,20,200,1,10);
                mTvWeight.setText(UnitConvertUtils.getConvertWeight((int) mTapeWeight.getValue()));
                break;
            default:
                break;
        }
        // For an unknown code, no case matches and the title stays empty.
        setTitle(title);
    }
    private void hideAll(){
        mLlSign.setVisibility(View.GONE);
        mEdtNickname.setVisibility(View.GONE);
        mEdtPhone.setVisibility(View.GONE);
        mLlHeight.setVisibility(View.GONE);
        mLlBirthday.setVisibility(View.GONE);
        mLlWeight.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        // Drops the user record before the base class tears down the activity.
        mUserInfo = null;
        super.onDestroy();
    }
}
