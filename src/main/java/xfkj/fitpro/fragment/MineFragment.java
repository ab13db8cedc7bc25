/*
 * Shows the signed-in user's profile and a seven-day step summary, and sends taps to the other
 * account screens. refresh runs showUserInfo and showWeekSteps together whenever the tab becomes
 * visible. For a shown tab it runs from onResume, and for a tab switched back to it runs from
 * onHiddenChanged, both only once isCreate() holds. An UpgradeUsrInfoEvent redraws the profile
 * part only. Both show methods read DBHelper every time and keep no state of their own, so calling
 * them again is how any figure is brought up to date.
 */
package xfkj.fitpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.AboutActivity;
import xfkj.fitpro.activity.ModifyPasswordActivity;
import xfkj.fitpro.activity.WxUploadActivity;
import xfkj.fitpro.activity.feedback.FeedbackListActivity;
import xfkj.fitpro.activity.login.LoginActivity;
import xfkj.fitpro.activity.personinfo.PersonalInfoActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.SportDetailsModelDao;
import xfkj.fitpro.event.UpgradeUsrInfoEvent;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.LanguageUtils;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.utils.glide.GlideUitls;
import xfkj.fitpro.view.RxRunTextView;

/**
 * The mine tab: the user's avatar, nickname and id, the steps and distance of the last seven days
 * and the best day among them, and the way to the profile, the password, the WeChat sport code
 * (Chinese only), feedback and about. The button at the bottom signs out, or signs in when
 * signed out. The figures are read again whenever the tab is shown and after the profile changes.
 */
public class MineFragment extends NewBaseFragment {
    CircleImageView mCircleImageView;
    RxRunTextView mTvUserName;
    TextView mTvUserId;
    TextView mTvModifyPwd;
    TextView mBtnLogout;
    TextView mTvWeekSteps;
    TextView mTvWeekKm;
    TextView mTvBestSteps;
    /**
     * Spacer next to the password row, shown and hidden together with that row.
     */
    View spaceMPsd;
    TextView mTvKm;
    /**
     * Divider toggled together with mTvWechat.
     */
    View mDividerWechat;
    TextView mTvWechat;

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showUserInfo();
        showWeekSteps();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the reload here and reloads in onHiddenChanged once shown, so the
        // database is not read for a tab nobody sees.
        if (isCreate() && !isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when the host shows or hides this fragment without resuming it, so switching back
        // to the tab still reloads the figures.
        if (!hidden && isCreate()) {
            refresh();
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        // Only the profile part can change with this event, so the step figures are not read
        // again.
        if (event instanceof UpgradeUsrInfoEvent && isCreate()) {
            showUserInfo();
        }
    }

    private void refresh() {
        showUserInfo();
        showWeekSteps();
    }

    /**
     * Signed in: avatar, nickname, id, the password row and "sign out"; signed out: the default
     * avatar, a prompt to sign in, and "sign in".
     */
    private void showUserInfo() {
        boolean isLogin = DBHelper.isLogin();
        // The avatar and name depend on the stored profile, while the password row and the button
        // text below depend on the login flag alone. Signed in with no stored profile therefore
        // shows the signed-out header next to the sign-out button.
        QueryDataReponse userInfo = isLogin ? DBHelper.getUserInfo() : null;
        if (userInfo != null) {
            GlideUitls.loadLocal(mContext, userInfo.getAvatar(), R.mipmap.ic_launcher, mCircleImageView);
            mTvUserName.setText(userInfo.getNickname());
            mTvUserId.setText(getString(R.string.mine_user_id, DBHelper.getUserId()));
            mTvUserId.setVisibility(View.VISIBLE);
        } else {
            mCircleImageView.setImageResource(R.mipmap.ic_launcher);
            mTvUserName.setText(R.string.mine_not_login);
            mTvUserId.setVisibility(View.GONE);
        }
        mTvModifyPwd.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        spaceMPsd.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBtnLogout.setText(isLogin ? R.string.mine_logout : R.string.login);
        // Decided by the app's language, not by login, so the row may show while signed out; its
        // tap handler asks for login itself.
        boolean showWechat = LanguageUtils.isZh();
        mTvWechat.setVisibility(showWechat ? View.VISIBLE : View.GONE);
        mDividerWechat.setVisibility(showWechat ? View.VISIBLE : View.GONE);
    }

    /**
     * Sums the watch's step records of the last seven days, today included; the distance is shown
     * in the chosen unit, and the best steps are those of the best day.
     */
    private void showWeekSteps() {
        Calendar start = Calendar.getInstance();
        // Going back six days and then clearing the time gives midnight at the start of the day
        // six days ago, and with today that makes seven calendar days. Calendar rolls over month
        // and year ends, so this also holds on the first of a month.
        start.add(Calendar.DAY_OF_MONTH, -6);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // The rows come back in no stated order; the loop below does not need one.
        List<SportDetailsModel> details = DBHelper.getDaoSession().getSportDetailsModelDao().queryBuilder()
                .where(SportDetailsModelDao.Properties.Date.ge(start.getTime())).list();
        int steps = 0;
        int metres = 0;
        Map<Integer, Integer> stepsOfDay = new HashMap<>();
        Calendar day = Calendar.getInstance();
        for (SportDetailsModel detail : details) {
            steps += detail.getSteps();
            metres += detail.getDistance();
            Date date = detail.getDate();
            day.setTime(date);
            // Key of the record's local calendar day. Day 45 of year Y gives Y*1000+45, and since
            // DAY_OF_YEAR stays below 1000, two different days never share a key.
            int key = day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR);
            Integer sum = stepsOfDay.get(key);
            // Adds the record's steps to its day's total; the first record of a day starts from 0.
            stepsOfDay.put(key, (sum == null ? 0 : sum) + detail.getSteps());
        }
        // Best single day among the seven. With no records the map is empty and best stays 0, as
        // do both totals.
        int best = 0;
        for (int daySteps : stepsOfDay.values()) {
            best = Math.max(best, daySteps);
        }
        mTvWeekSteps.setText(String.valueOf(steps));
        // Metres become kilometres first, so 12345 m gives 12.345, which is then converted to the
        // chosen unit and printed with two decimals. Locale.ENGLISH keeps a dot as the separator
        // whatever the device language.
        mTvWeekKm.setText(String.format(Locale.ENGLISH, "%.2f", UnitConvertUtils.getConvertDist(metres / 1000d)));
        mTvKm.setText(UnitConvertUtils.getConvertMileUnite());
        mTvBestSteps.setText(String.valueOf(best));
    }

    /**
     * Opens the profile with no login check, unlike the password, sport code and feedback rows.
     */
    public void onMTvPersonalInfoClicked() {
        ActivityUtils.startActivity(PersonalInfoActivity.class);
    }

    public void onMTvModifyPwdClicked() {
        // isLoginTips decides here; when it returns false, nothing opens.
        if (!CommonUtils.isLoginTips()) return;
        ActivityUtils.startActivity(ModifyPasswordActivity.class);
    }

    /**
     * Signed in, asks first and then signs out (HttpHelper.loginOut opens the login screen);
     * signed out, opens the login screen.
     */
    public void onMBtnLogoutClicked() {
        if (!DBHelper.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.tips_txt)
                .setMessage(R.string.mine_confirm_logout)
                .setNeutralButton(R.string.cancel_txt, null)
                .setPositiveButton(R.string.confirm_txt, (d, which) -> HttpHelper.getInstance().loginOut())
                .create();
        dialog.show();
        // Called after show(), so it works on the dialog once it is on screen.
        DialogHelper.correctDialog(dialog);
    }

    public void onMTvWechatClicked() {
        if (!CommonUtils.isLoginTips()) return;
        ActivityUtils.startActivity(WxUploadActivity.class);
    }

    public void onMTvAboutClicked() {
        ActivityUtils.startActivity(AboutActivity.class);
    }

    public void onMTvFeedBackClicked() {
        if (!CommonUtils.isLoginTips()) return;
        ActivityUtils.startActivity(FeedbackListActivity.class);
    }
}
