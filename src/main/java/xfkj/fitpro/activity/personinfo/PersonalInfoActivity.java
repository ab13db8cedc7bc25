/*
 * Shows and edits the user's profile and daily goals, and keeps them in step with the paired
 * device and the server. Stored values from MySPUtils and the local user row fill the labels.
 * Picker dialogs and a sub-activity return new values, which land in the shared fields val and
 * mType. setUserinfo saves val under the key that mType picks and writes a device packet. The
 * device reply reaches mHandler through LeReceiver, which closes the loading dialog and refreshes
 * the server copy. Avatar and nickname changes go to the server instead: the avatar goes through
 * an upload token first, and then updateUserInfo runs.
 */
package xfkj.fitpro.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.login.LoginActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.event.UpgradeUsrInfoEvent;
import xfkj.fitpro.model.sever.body.UpdateUserInfoBody;
import xfkj.fitpro.model.sever.reponse.AvatarTokenResponse;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.UpdateUserInfoResponse;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.EventBusUtils;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PermissionHelper;
import xfkj.fitpro.utils.PictureSelectorUtils;
import xfkj.fitpro.utils.QiLiuYunUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.utils.WeatherProxy;
import xfkj.fitpro.utils.glide.GlideUitls;

public class PersonalInfoActivity extends NewBaseActivity {

    /**
     * Type codes for PersonalInfoSubActivity. Each code is sent as the extra, is used as the
     * request code, and is expected back as the result code, which onActivityResult switches on.
     */
    public static final int A_LINE_SIGN = 0;
    public static final int NICK_NAME = 1;
    public static final int PHONE_NUM = 2;
    public static final int SEX = 3;
    public static final int HEIGHT = 4;
    public static final int BIRTHDAY = 5;
    public static final int WEIGHT = 6;
    /**
     * Extra key for the type code sent to the sub-activity, and for the nickname string it
     * returns.
     */
    public static final String EXTAL_PERSONAL = "EXTAL_PERSONAL";
    @BindView(R.id.circle_header)
    CircleImageView mCircleHeader;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_a_line_sign)
    TextView mTvALineSign;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_target_steps)
    TextView mTvTargetSteps;
    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ll_nickname)
    LinearLayout mLlNickname;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.ll_target_steps)
    LinearLayout mLlTargetSteps;
    @BindView(R.id.ll_dis_unit)
    LinearLayout mLlDisUnit;
    @BindView(R.id.ll_target_sport_time)
    LinearLayout mLlTargetSportTime;
    @BindView(R.id.ll_target_stand_time)
    View mLlTargetStandTime;
    @BindView(R.id.tv_target_sport_time)
    TextView mTvTargetSportTime;
    @BindView(R.id.tv_target_stand_time)
    TextView mTvTargetStandTime;
    @BindView(R.id.btn_recmt)
    Button mBtnRecmt;
    @BindView(R.id.ll_weight_unit)
    LinearLayout mLlWeightUnit;
    @BindView(R.id.ll_height_unit)
    LinearLayout mLlHeightUnit;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.ll_temp_unit)
    LinearLayout mLlTempUnit;
    @BindView(R.id.tv_dis_unit)
    TextView mTvDisUnit;
    @BindView(R.id.tv_weight_unit)
    TextView mTvWeightUnit;
    @BindView(R.id.tv_height_unit)
    TextView mTvHeightUnit;
    @BindView(R.id.tv_temp_unit)
    TextView mTvTempUnit;
    @BindView(R.id.btn_unregister)
    View mBtnUnregister;
    @BindView(R.id.tv_target_sleep)
    TextView mTvTargetSleep;
    @BindView(R.id.tv_no_move_warn)
    TextView mTvNoMoveWarn;

    /**
     * Built with mHandler in initData; it is registered in onResume and unregistered in onPause,
     * so device replies only reach mHandler while this screen is in the foreground.
     */
    private LeReceiver leReceiver;

    /**
     * Unit labels are loaded from string arrays in initPicekerView. A picker index maps to a
     * stored unit as index + 1 for distance, height and weight, and as the index itself for
     * temperature.
     */
    private ArrayList<String> mDisUnitList;
    private OptionsPickerView<String> mDisUnitPickerView;
    private ArrayList<String> mWeightUnitList;
    private OptionsPickerView<String> mWeightUnitPickerView;
    private ArrayList<String> mHeightUnitList;
    private OptionsPickerView<String> mHeightUnitPickerView;
    private ArrayList<String> mTempUnitList;
    private OptionsPickerView<String> mTempUnitPickerView;

    /**
     * The option lists are built by the init* methods in initData before initPicekerView runs,
     * because setPicker in initCustomOptionPicker needs them to exist.
     */
    public ArrayList<Integer> mTargetSteps;
    public ArrayList<Integer> mTargetSportTime;
    public ArrayList<Integer> mTargetSleeps;
    public ArrayList<Integer> mNoWarnTimes;
    private OptionsPickerView<Integer> mTargetSportTimePickerView;
    private ArrayList<Integer> mTargetStandTime;
    private OptionsPickerView<Integer> mTargetStandTimePickerView;
    private OptionsPickerView<Integer> mTargetStepsPickerView;

    private OptionsPickerView<Integer> mTargetSleepPickerView;
    private OptionsPickerView<Integer> mNoMovePickerView;


    /**
     * Last chosen value, shared by the picker callbacks, onActivityResult and returnResult, which
     * stores it under the key that mType picks; it must be set before setUserinfo is called.
     */
    private int val;
    /**
     * Result of the last picture selection; it is also passed back into the selector on the next
     * launch.
     */
    private List<LocalMedia> selectList;
    /**
     * View id of the row being edited; setUserinfo uses it to choose which packet to send, and
     * returnResult uses it to choose which key to store.
     */
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.user_profile_txt);
        // mHandler is a field initializer, so it already exists when initData passes it to the
        // receiver.
        leReceiver = new LeReceiver(mContext, mHandler);
        // Avatar, nickname and signature come from the local user row, which is only read when a
        // user is logged in.
        if (DBHelper.isLogin()) {
            GlideUitls.loadLocal(this, getLocalUserInfo().getAvatar(), mCircleHeader);
            mTvNickname.setText(getLocalUserInfo().getNickname());
            mTvALineSign.setText(getLocalUserInfo().getSign());
        }
        mTvSex.setText(getSex());
        // The birthday row shows the stored age as a plain number rather than a date.
        String age = MySPUtils.getAge() + "";
        mTvBirthday.setText(age);
        mTvHeight.setText(getConvertHeight());
        mTvWeight.setText(getConvertWeight());
        mTvTargetSteps.setText(MySPUtils.getTargetSteps() + getString(R.string.step));
        // The sport-time and stand-time rows are only shown and filled when the long-sit setting
        // is off.
        boolean isShowLongsit = MySPUtils.isShowLongSitTime();
        if (!isShowLongsit) {
            mLlTargetSportTime.setVisibility(View.VISIBLE);
            mLlTargetStandTime.setVisibility(View.VISIBLE);
            mTvTargetSportTime.setText(MySPUtils.getTargetSportTime() + getString(R.string.min));
            mTvTargetStandTime.setText(MySPUtils.getTargetStandTime() + getString(R.string.hour));
        }
        initTargetSteps();
        initTargetSportTime();
        initTargetStandTime();
        initTargetSleeps();
        initNoMoveWarnTime();
        initPicekerView();
        // isMeasure switches the screen to a body-data form for the health score test. It hides
        // the account, goal and unit rows and shows the measure button in their place.
        boolean isMeasure = getIntent().getBooleanExtra("isMeasure", false);

        mTvWeightUnit.setText(MySPUtils.getWeightUnit() == Constant.WEIGHT_UNIT_KG ? R.string.kg : R.string.pound);
        mTvHeightUnit.setText(MySPUtils.getHeightUnit() == Constant.HEIGHT_UNIT_CM ? R.string.cm : R.string.inch);
        mTvTempUnit.setText(getConvertTempUnite());
        mTvDisUnit.setText(getDisUnitStr());
        if (isMeasure) {
            mLlNickname.setVisibility(View.GONE);
            mLlHeader.setVisibility(View.GONE);
            mLlTargetSteps.setVisibility(View.GONE);
            mBtnRecmt.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.GONE);
            mLlDisUnit.setVisibility(View.GONE);
            mLlWeightUnit.setVisibility(View.GONE);
            mLlHeightUnit.setVisibility(View.GONE);
            mBtnUnregister.setVisibility(View.GONE);
            mLlTargetSportTime.setVisibility(View.GONE);
            mLlTargetStandTime.setVisibility(View.GONE);
            mLlTempUnit.setVisibility(View.GONE);
            setTitle(R.string.health_score_test);
        } else {
            // In normal mode, the distance and temperature unit rows appear only when the stored
            // device support flags allow them.
            if (!MySPUtils.isSurpportDistance()) {
                mLlDisUnit.setVisibility(View.GONE);
            }
            if (MySPUtils.isSupportWeather()) {
                mLlTempUnit.setVisibility(View.VISIBLE);
            } else {
                mLlTempUnit.setVisibility(View.GONE);
            }
            mBtnUnregister.setVisibility(DBHelper.isLogin() ? View.VISIBLE : View.GONE);
        }
        // After 300 ms the step picker opens automatically if the caller asked for it; the
        // isDestroyed check stops this from firing after the activity has closed.
        mHandler.postDelayed(() -> {
            if (isDestroyed()) return;
            boolean isShow = getIntent().getBooleanExtra("isShowTargetStep", false);
            if (isShow) {
                onMLlTargetStepsClicked();
            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (leReceiver != null) {
            leReceiver.registerLeReceiver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leReceiver != null) {
            leReceiver.unregisterLeReceiver();
        }
    }

    /**
     * Each picker uses the custom layout. Its OK button calls returnData, which sends the current
     * wheel position to the select listener as options1, and its Cancel button only dismisses the
     * picker. The change listeners are left empty.
     */
    @Override
    public void initListener() {

        mNoMovePickerView = initCustomOptionPicker(getString(R.string.min), v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mNoMovePickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mNoMovePickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            // This saves the user info row and updates the label; no device packet is
            // sent here.
            int time = mNoWarnTimes.get(options1);
            mTvNoMoveWarn.setText(getString(R.string._n_min, time));
            QueryDataReponse userInfo = getLocalUserInfo();
            userInfo.setSit_remind(time);
            DBHelper.getUserInfoDao().update(userInfo);
            mNoMovePickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mNoWarnTimes, true);

        // mType was set to ll_target_steps by onMLlTargetStepsClicked, so setUserinfo sends the
        // step packet and returnResult stores "step". For example, index 8 gives val = 1000 + 8 ×
        // 500 = 5000.
        mTargetStepsPickerView = initCustomOptionPicker(getString(R.string.step), v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mTargetStepsPickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mTargetStepsPickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            val = mTargetSteps.get(options1);
            mTvTargetSteps.setText(val + getString(R.string.step));
            setUserinfo();
            mTargetStepsPickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mTargetSteps, true);

        // Runs only while the device is connected; otherwise a toast is shown and nothing is
        // saved. Index 4 gives 10 + 4 × 5 = 30 minutes.
        mTargetSportTimePickerView = initCustomOptionPicker(getString(R.string.min), v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mTargetSportTimePickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mTargetSportTimePickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            if (SDKCmdMannager.isConnected()) {
                val = mTargetSportTime.get(options1);
                mTvTargetSportTime.setText(val + getString(R.string.min));
                setUserinfo();
            } else {
                ToastUtils.showShort(R.string.unconnected);
            }
            mTargetSportTimePickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mTargetSportTime, true);

        // Sleep goal is written only to MySPUtils; it sends no device packet and does not pass
        // through setUserinfo.
        mTargetSleepPickerView = initCustomOptionPicker(getString(R.string.hour), v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mTargetSleepPickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mTargetSleepPickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            int value = mTargetSleeps.get(options1);
            mTvTargetSleep.setText(getString(R.string._n_h, String.valueOf(mTargetSleeps.get(options1))));
            MySPUtils.setTargetSleep(value);
            mTargetSleepPickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mTargetSleeps, true);

        // No click handler sets mType for this row, so the callback sets it here itself. val =
        // options1 + 1 turns index 0 into unit 1. setUserinfo then falls to its final branch and
        // sends the general user info packet, and returnResult stores the value under
        // "distance_unit".
        mDisUnitPickerView = initCustomOptionPicker("", v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mDisUnitPickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mDisUnitPickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            mTvDisUnit.setText(mDisUnitList.get(options1));
            mDisUnitPickerView.dismiss();
            mType = R.id.ll_dis_unit;
            val = options1 + 1;
            setUserinfo();
        }, (options1, option2, option3) -> {

        }, mDisUnitList, false);

        // Preselects the stored unit, undoing the +1 offset used when saving.
        mDisUnitPickerView.setSelectOptions(MySPUtils.getDistanceUnit() - 1);

        // The height unit is only stored locally, as index + 1, and the height label is then
        // redrawn in the new unit; nothing is sent to the device.
        mHeightUnitPickerView = initCustomOptionPicker("", v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mHeightUnitPickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mHeightUnitPickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            mTvHeightUnit.setText(mHeightUnitList.get(options1));
            MySPUtils.setHeightUnit(options1 + 1);
            mTvHeight.setText(getConvertHeight());
            mHeightUnitPickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mHeightUnitList, false);
        mHeightUnitPickerView.setSelectOptions(MySPUtils.getHeightUnit() - 1);

        // Works like the height unit: the value is stored locally as index + 1 and the weight
        // label is redrawn.
        mWeightUnitPickerView = initCustomOptionPicker("", v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mWeightUnitPickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mWeightUnitPickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            mTvWeightUnit.setText(mWeightUnitList.get(options1));
            MySPUtils.setWeightUnit(options1 + 1);
            mTvWeight.setText(getConvertWeight());
            mWeightUnitPickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mWeightUnitList, false);

        mWeightUnitPickerView.setSelectOptions(MySPUtils.getWeightUnit() - 1);

        // The temperature unit is sent as a one-byte value built from the raw index, stored
        // without an offset, and then weather is synced again so the device can show it in the new
        // unit. Nothing changes if the device is disconnected.
        mTempUnitPickerView = initCustomOptionPicker("", v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mTempUnitPickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mTempUnitPickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            if (SDKCmdMannager.isConnected()) {
                SDKCmdMannager.setTempUnite(SendData.getTempUniteValue(new byte[]{(byte) options1}));
                MySPUtils.setTemptUnit(options1);
                mTvTempUnit.setText(getConvertTempUnite());
                WeatherProxy.syncWeatherInfo();
            } else {
                ToastUtils.showShort(R.string.unconnected);
            }
            mTempUnitPickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mTempUnitList, false);


        // Stand goal choices run from 6 to 12 hours; it needs a connection and follows the same
        // path as the sport time picker.
        mTargetStandTimePickerView = initCustomOptionPicker(getString(R.string.hour), v -> {
            v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                mTargetStandTimePickerView.returnData();
            });
            v.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                mTargetStandTimePickerView.dismiss();
            });
        }, (options1, option2, options3, v) -> {
            if (SDKCmdMannager.isConnected()) {
                val = mTargetStandTime.get(options1);
                mTvTargetStandTime.setText(val + getString(R.string.hour));
                setUserinfo();
            } else {
                ToastUtils.showShort(R.string.unconnected);
            }

            mTargetStandTimePickerView.dismiss();
        }, (options1, option2, option3) -> {

        }, mTargetStandTime, true);

        // The temperature unit is stored zero-based, so no offset is taken off here, unlike the
        // other unit pickers.
        mTempUnitPickerView.setSelectOptions(MySPUtils.getTemptUnit());

    }

    /**
     * Converts the unit string arrays into lists and then builds every picker, so initData must
     * create the integer lists before calling this.
     */
    private void initPicekerView() {
        mDisUnitList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.dis_unite)));
        mHeightUnitList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.height_unite)));
        mWeightUnitList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.weight_unite)));
        mTempUnitList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.temp_unite)));
        initListener();
    }

    /**
     * Builds a single-wheel picker on the custom layout with the theme color for the centre text.
     * The label is shown beside the first wheel, and only that wheel can loop when isLoop is true.
     * The list is attached before the picker is returned.
     */
    private OptionsPickerView initCustomOptionPicker(String label, CustomListener listener,
                                                     OnOptionsSelectListener selectListener,
                                                     OnOptionsSelectChangeListener changeListener,
                                                     List list, boolean isLoop) {
        OptionsPickerView mNoMovePickerView = new OptionsPickerBuilder(PersonalInfoActivity.this, selectListener)
                .setLayoutRes(R.layout.pickerview_custom_single, listener)
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setLabels(label, "", "")
                .setCyclic(isLoop, false, false)
                .setOptionsSelectChangeListener(changeListener).build();
        mNoMovePickerView.setPicker(list);
        return mNoMovePickerView;
    }

    @OnClick(R.id.ll_a_line_sign)
    public void onMLlALineSignClicked() {
        startActivity(PersonalInfoActivity.A_LINE_SIGN);
    }

    @OnClick(R.id.ll_phone_num)
    public void onMLlPhoneNumClicked() {
        startActivity(PersonalInfoActivity.PHONE_NUM);
    }

    /**
     * When connected, it shows a measuring dialog for 3000 ms, then returns result 0x11 to the
     * caller and closes; no packet is sent here.
     */
    @OnClick(R.id.btn_recmt)
    public void onViewClicked() {
        if (!SDKCmdMannager.isConnected()) {
            ToastUtils.showShort(R.string.unconnected);
            return;
        }
        DialogHelper.showDialog(mContext, R.string.measuring);
        mHandler.postDelayed(() -> {
            DialogHelper.hideDialog();
            setResult(0x11);
            finish();
        }, 3000);

    }

    /**
     * These handlers only open a prebuilt picker; the select callbacks do the saving.
     */
    @OnClick(R.id.ll_tagetsleep)
    public void onMLlTagetSleepClicked() {
        mTargetSleepPickerView.show();
    }

    @OnClick(R.id.ll_nomovewarn)
    public void onMLlNoMoveWarnClicked() {
        mNoMovePickerView.show();
    }

    @OnClick(R.id.ll_dis_unit)
    public void onMLlDisUnitClicked() {
        mDisUnitPickerView.show();
    }

    @OnClick(R.id.ll_weight_unit)
    public void onMLlWeightUnitClicked() {
        mWeightUnitPickerView.show();
    }

    @OnClick(R.id.ll_height_unit)
    public void onMLlHeightUnitClicked() {
        mHeightUnitPickerView.show();
    }

    @OnClick(R.id.ll_temp_unit)
    public void onMLlTempUnitClicked() {
        mTempUnitPickerView.show();
    }


    /**
     * The switch uses resultCode, so the sub-activity must finish with its type code as the
     * result. A null intent returns early, which also skips the avatar branch below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case A_LINE_SIGN:
                break;
            // The new nickname is written onto the object that getLocalUserInfo returns;
            // getUserBody reads it back through the same call and sends it to the server.
            case NICK_NAME:
                getLocalUserInfo().setNickname(data.getStringExtra(EXTAL_PERSONAL));
                updateAllUserInfo(null);
                break;
            case PHONE_NUM:
                break;
            // mType was set by the row's click handler before the sub-activity opened, so
            // setUserinfo stores val under "gender", "height", "age" or "weight". If the extra is
            // missing, the defaults are 0, 170 and 65.
            case SEX:
                val = data.getIntExtra("infoData", 0);
                mTvSex.setText(getSex(val));
                setUserinfo();
                break;
            case HEIGHT:
                val = data.getIntExtra("infoData", 170);
                mTvHeight.setText(getConvertHeight(val));
                setUserinfo();
                break;
            case BIRTHDAY:
                val = data.getIntExtra("infoData", 170);
                mTvBirthday.setText(String.valueOf(val));
                setUserinfo();
                break;
            case WEIGHT:
                val = data.getIntExtra("infoData", 65);
                mTvWeight.setText(getConvertWeight(val));
                setUserinfo();
                break;
            default:
                break;
        }
        // Request code 188 is the picture selector's result. The compressed path is uploaded when
        // present, and the cropped path otherwise; the header always shows the cropped image.
        if (requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                String path = media.getCompressPath();
                if (StringUtils.isEmpty(path)) {
                    // 压缩图片为空时，取裁剪图片
                    path = media.getCutPath();
                }
                updateAllUserInfo(FileUtils.getFileByPath(path));
                GlideUitls.loadLocal(PersonalInfoActivity.this, media.getCutPath(), mCircleHeader);
            }
        }

    }

    /**
     * Uses the type code both as the extra and as the request code.
     */
    private void startActivity(int type) {
        Intent intent = new Intent(this, PersonalInfoSubActivity.class);
        intent.putExtra(EXTAL_PERSONAL, type);
        startActivityForResult(intent, type);
    }

    /**
     * Only logged-in users may pick an avatar. Android 13 and later check READ_MEDIA_IMAGES, while
     * older versions check the STORAGE group. When the permission is missing, a dialog is shown
     * first, and its confirm button launches the selector.
     */
    @OnClick(R.id.circle_header)
    public void onEnterPictureSelector() {
        if (!CommonUtils.isLoginTips()) return;
        if (PermissionHelper.isGreaterOrEqualAndroid13()) {
            if (!PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                PermissionHelper.showPermissionDialog(null,
                        (dialog, which) -> PictureSelectorUtils.startPictureSelector(PersonalInfoActivity.this, true, true, selectList, 1, 1),
                        getString(R.string.custom_header),
                        getString(R.string.read_media_images_permission),
                        getString(R.string.camera_permission),
                        getString(R.string.video_permission));
            } else {
                PictureSelectorUtils.startPictureSelector(PersonalInfoActivity.this, true, true, selectList, 1, 1);
            }
        } else {
            if (!PermissionUtils.isGranted("STORAGE")) {
                PermissionHelper.showPermissionDialog(null,
                        (dialog, which) -> PictureSelectorUtils.startPictureSelector(PersonalInfoActivity.this, true, true, selectList, 1, 1),
                        getString(R.string.custom_header),
                        getString(R.string.sdcard_read_write),
                        getString(R.string.camera_permission),
                        getString(R.string.video_permission));
            } else {
                PictureSelectorUtils.startPictureSelector(PersonalInfoActivity.this, true, true, selectList, 1, 1);
            }
        }
    }

    @OnClick(R.id.ll_nickname)
    public void onMLlNicknameClicked() {
        if (!CommonUtils.isLoginTips()) return;
        startActivity(NICK_NAME);
    }


    /**
     * A file means an avatar change: uploadAvatar runs first and, on success, calls back here with
     * null, which reaches updateUserInfo.
     */
    public void updateAllUserInfo(File file) {
        if (file != null) {
            uploadAvatar(file);
        } else {
            updateUserInfo();
        }
    }

    /**
     * It stops with a toast when offline. Otherwise the loading dialog opens on subscribe and
     * closes in onError or onComplete. On success, the local row is saved, the nickname label is
     * refreshed and an UpgradeUsrInfoEvent is posted; a failed response shows the server error.
     */
    public void updateUserInfo() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        HttpHelper.getInstance().updateUserInfo(getUserBody(), new Observer<BaseResponse<UpdateUserInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.uploading_userinfo);
            }

            @Override
            public void onNext(BaseResponse<UpdateUserInfoResponse> baseResponse) {
                if (baseResponse.isSuccess()) {
                    DBHelper.getUserInfoDao().update(getLocalUserInfo());
                    ToastUtils.showShort(R.string.update_userinfo_success);
                    mTvNickname.setText(getLocalUserInfo().getNickname());
                    EventBusUtils.post(new UpgradeUsrInfoEvent());
                } else {
                    HttpErrorTips.showHttpError(baseResponse.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "上传用户资料失败:" + e.toString());
                DialogHelper.hideDialog();
                ToastUtils.showShort(R.string.update_userinfo_failed);
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });

    }

    /**
     * Only the nickname and avatar are sent; body data and goals reach the server through the
     * handler's updateInfo call.
     */
    public UpdateUserInfoBody getUserBody() {
        UpdateUserInfoBody updateUserInfoBody = new UpdateUserInfoBody();
        updateUserInfoBody.setNickName(getLocalUserInfo().getNickname());
        updateUserInfoBody.setAvatar(getLocalUserInfo().getAvatar());
        return updateUserInfoBody;
    }

    public QueryDataReponse getLocalUserInfo() {
        return DBHelper.getUserInfo();
    }

    /**
     * 199 entries, from 1000 to 100000 in steps of 500.
     */
    void initTargetSteps() {
        mTargetSteps = new ArrayList<>();
        for (int i = 1000; i <= 100000; i += 500) {
            mTargetSteps.add(i);
        }
    }

    /**
     * 23 entries, from 10 to 120 minutes in steps of 5.
     */
    void initTargetSportTime() {
        mTargetSportTime = new ArrayList<>();
        for (int i = 10; i <= 120; i += 5) {
            mTargetSportTime.add(i);
        }
    }

    void initTargetStandTime() {
        mTargetStandTime = new ArrayList<>();
        for (int i = 6; i <= 12; i++) {
            mTargetStandTime.add(i);
        }
    }

    /**
     * 24 entries, from 1 to 24 hours.
     */
    void initTargetSleeps() {
        mTargetSleeps = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            mTargetSleeps.add(i);
        }
    }

    /**
     * 15 entries, from 30 to 170 minutes in steps of 10.
     */
    void initNoMoveWarnTime() {
        mNoWarnTimes = new ArrayList<>();
        for (int i = 30; i <= 170; i += 10) {
            mNoWarnTimes.add(i);
        }
    }

    /**
     * Two steps. First an upload token is fetched from the server, then the file is uploaded with
     * it. On success, the avatar URL is built as domain + "/" + key and stored on the local user
     * object, and updateAllUserInfo(null) then sends it to the server.
     */
    public void uploadAvatar(File file) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        HttpHelper.getInstance().getQiLiuYunToken(new Observer<BaseResponse<AvatarTokenResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.uploading_avatar);
            }

            @Override
            public void onNext(BaseResponse<AvatarTokenResponse> baseResponse) {
                if (baseResponse.isSuccess()) {
                    QiLiuYunUtils.uploadAvatarFile(file, baseResponse.getData().getToken(), (key, info, response) -> {
                                if (info.isOK()) {
                                    getLocalUserInfo().setAvatar(baseResponse.getData().getDomain() + "/" + key);
                                    updateAllUserInfo(null);
                                } else {
                                    ToastUtils.showShort(R.string.upload_pic_failed);
                                }
                            },
                            null
                    );
                } else {
                    HttpErrorTips.showHttpError(baseResponse.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "上传图片失败:" + e.toString());
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });

    }

    /**
     * Clears the DAO session's cached entities when the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DBModule.getInstance().getDaoSession().clear();
    }

    public String getDisUnitStr() {
        return MySPUtils.getDistanceUnit() == Constant.DISTANCE_UNIT_KM ? getString(R.string.km) : getString(R.string.mi);
    }

    public String getWeightUnitStr() {
        return MySPUtils.getWeightUnit() == Constant.WEIGHT_UNIT_KG ? getString(R.string.kg) : getString(R.string.pound);
    }

    public String getHeigtUnitStr() {
        return MySPUtils.getHeightUnit() == Constant.HEIGHT_UNIT_CM ? getString(R.string.cm) : getString(R.string.inch);
    }


    public String getSex() {
        return getSex(MySPUtils.getGender());
    }


    /**
     * Gender code 1 means male; any other value shows the female label.
     */
    public String getSex(int val) {
        return getString(val == 1 ? R.string.man : R.string.wman);
    }

    public String getConvertWeight() {
        return getConvertWeight(MySPUtils.getWeight());
    }

    /**
     * The stored weight is in kilograms. It is shown as is for the kg unit and converted to pounds
     * otherwise, so the stored value never changes with the unit.
     */
    public String getConvertWeight(int val) {
        return MySPUtils.getWeightUnit() == Constant.WEIGHT_UNIT_KG ? getString(R.string._n_kg, val)
                : getString(R.string._n_pound, UnitConvertUtils.kg2Pound(val));
    }


    public String getConvertHeight() {

        return getConvertHeight(MySPUtils.getHeight());
    }

    /**
     * The stored height is in centimetres and is converted to inches only for display.
     */
    public String getConvertHeight(int val) {
        return MySPUtils.getHeightUnit() == Constant.HEIGHT_UNIT_CM ? getString(R.string._n_cm, val)
                : getString(R.string._n_inch, UnitConvertUtils.metrictoIntch(val));
    }

    /**
     * Temperature unit 0 shows Celsius; any other value shows Fahrenheit.
     */
    public String getConvertTempUnite() {
        return getString(MySPUtils.getTemptUnit() == 0 ? R.string.sheshi : R.string.huashi);
    }


    /**
     * When the device is disconnected, returnResult(false) still saves val locally, but no packet
     * is sent. When connected, returnResult(true) runs before any SendData getter, so the new
     * value is already in SaveKeyValues when the packet is built.
     */
    public void setUserinfo() {
        int connectState = Constant.BleState;
        // 1：设备已连接
        if (connectState != 1) {
            Log.e(TAG, "setUserinfo failed,device is disconnected");
            returnResult(false);
            return;
        }
        returnResult(true);
        byte[] data;
        String tag;
        // Steps, sport time and stand time each have their own packet; every other row, including
        // the distance unit, sends the general user info packet.
        if (mType == R.id.ll_target_steps) {
            data = SendData.getSetStepValue();
            tag = "设置目标步数";
        } else if (mType == R.id.ll_target_sport_time) {
            data = SendData.getSetSportTimeValue();
            tag = "设置目标运动时间";
        } else if (mType == R.id.ll_target_stand_time) {
            data = SendData.getSetStandTimeValue();
            tag = "设置目标站立时间";
        } else {
            data = SendData.getSetUinfoValue();
            tag = "设置个人信息";
        }

        Constant.mService.commandPoolWrite(data, tag);

        // This blocking dialog is created with an 8000 ms value and kept in Constant.dialog;
        // mHandler dismisses it when the device replies.
        Constant.dialog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.setting))
                .setCancelable(false).create(true, 8000);
    }

    /**
     * Maps mType to a storage key and default. When isSetInfo is true, the old value is recorded
     * first. For example, with "weight" stored at 70 and val 72, setSendBeforeValue("weight", 0,
     * "70") runs, then 72 is stored. If mType matches none of the rows, the key stays empty.
     */
    protected void returnResult(boolean isSetInfo) {
        String key = "";
        int def_value = 0;
        if (mType == R.id.ll_sex) {
            key = "gender";
            def_value = 1;
        } else if (mType == R.id.ll_birthday) {
            key = "age";
            def_value = 25;
        } else if (mType == R.id.ll_height) {
            key = "height";
            def_value = 170;
        } else if (mType == R.id.ll_weight) {
            key = "weight";
            def_value = 65;
        } else if (mType == R.id.ll_target_steps) {
            key = "step";
            def_value = 5000;
        } else if (mType == R.id.ll_dis_unit) {
            key = "distance_unit";
            def_value = Constant.DISTANCE_UNIT_KM;
        } else if (mType == R.id.ll_target_sport_time) {
            key = "target_sport_time";
            def_value = 30;
        } else if (mType == R.id.ll_target_stand_time) {
            key = "target_stand_time";
            def_value = 30;
        }

        if (isSetInfo) {
            SendData.setSendBeforeValue(key, 0, "" + SaveKeyValues.getIntValues(key, def_value));
        }
        SaveKeyValues.putIntValues(key, val);
    }

    /* 设备返回设置结果后关闭加载框并提示，设置成功时再同步用户信息
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            Map<String, String> result = (Map<String, String>) data.getSerializable(LeReceiver.EXTRA_DATAS);
            // Only message codes 31, 32, 91 and 92 are handled. After a 1000 ms delay, an "is_ok"
            // of "0" counts as failure; any other value, or no value, counts as success and
            // triggers a server info update.
            if (msg.what == 31 || msg.what == 32
                    || msg.what == 91 || msg.what == 92) {
                Constant.mHandler.postDelayed(() -> {
                    if (Constant.dialog != null) {
                        Constant.dialog.dismiss();
                    }
                    if (result.get("is_ok") != null && result.get("is_ok").equals("0")) {
                        ToastUtils.showShort(R.string.set_err);
                    } else {
                        ToastUtils.showShort(R.string.set);
                        HttpHelper.getInstance().updateInfo();
                    }
                }, 1000);

            }
        }
    };

    @OnClick(R.id.ll_sex)
    public void onMLlSexClicked(View view) {
        mType = view.getId();
        startActivity(PersonalInfoActivity.SEX);
    }

    @OnClick(R.id.ll_birthday)
    public void onMLlBirthdayClicked(View view) {
        mType = view.getId();
        startActivity(PersonalInfoActivity.BIRTHDAY);
    }

    @OnClick(R.id.ll_height)
    public void onMLlHeightClicked(View view) {
        mType = view.getId();
        startActivity(PersonalInfoActivity.HEIGHT);
    }

    @OnClick(R.id.ll_weight)
    public void onMLlWeightClicked(View view) {
        mType = view.getId();
        startActivity(PersonalInfoActivity.WEIGHT);
    }

    /**
     * Preselects the stored goal. indexOf returns -1 for a value not in the list, and that is
     * replaced by 0, so a stored 5200 shows 1000, while a stored 5000 selects index 8.
     */
    @OnClick(R.id.ll_target_steps)
    public void onMLlTargetStepsClicked() {
        mType = R.id.ll_target_steps;
        int index = mTargetSteps.indexOf((MySPUtils.getTargetSteps()));
        mTargetStepsPickerView.setSelectOptions(index > 0 ? index : 0);
        mTargetStepsPickerView.show();
    }

    @OnClick(R.id.ll_target_sport_time)
    public void onMLlTargetSportTimeClicked(View view) {
        mType = view.getId();
        int index = mTargetSportTime.indexOf((MySPUtils.getTargetSportTime()));
        mTargetSportTimePickerView.setSelectOptions(index > 0 ? index : 0);
        mTargetSportTimePickerView.show();
    }

    @OnClick(R.id.ll_target_stand_time)
    public void onMLlTargetStandTimeClicked(View view) {
        mType = view.getId();
        int index = mTargetStandTime.indexOf((MySPUtils.getTargetStandTime()));
        mTargetStandTimePickerView.setSelectOptions(index > 0 ? index : 0);
        mTargetStandTimePickerView.show();
    }

    /**
     * Asks for confirmation first. On success, user data and uploaded data are cleared, the login
     * screen opens and all activities are finished; on failure, the server or network error is
     * shown.
     */
    @OnClick(R.id.btn_unregister)
    public void onMBtnUnregisterClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.tips_txt));
        builder.setMessage(getString(R.string.confirm_unregister));
        builder.setNeutralButton(getString(R.string.cancel_txt), null);
        builder.setPositiveButton(getString(R.string.confirm_txt), (dialog, which) -> {
            HttpHelper.getInstance().unregisterUser(new Observer<BaseResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DialogHelper.showDialog(mContext, R.string.unregister);
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    if (baseResponse.isSuccess()) {
                        DBHelper.clearUserData();
                        DBHelper.clearUploadedData();
                        ActivityUtils.startActivity(LoginActivity.class);
                        ActivityUtils.finishAllActivities();
                    } else {
                        HttpErrorTips.showHttpError(baseResponse.getError());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    DialogHelper.hideDialog();
                    ToastUtils.showShort(R.string.network_error);
                }

                @Override
                public void onComplete() {
                    DialogHelper.hideDialog();
                }
            });
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // correctDialog runs after show, once the dialog has been created on screen.
        DialogHelper.correctDialog(dialog);
    }
}
