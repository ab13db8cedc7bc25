/*
 * Connects MineFragment to its inflated layout: the constructor looks up each required view by id
 * in source, stores typed views in the fragment's fields, and attaches debouncing click listeners
 * that forward to the fragment's handlers. Clickable views are also kept in this object's own
 * fields so they can be released later. The circle image, the personal-info text, the enter arrow
 * and the personal-info row all call onMTvPersonalInfoClicked. unbind must come after the
 * constructor and only once: it nulls the fragment's view fields, removes every listener and drops
 * the kept references.
 */
package xfkj.fitpro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each clickable view is held here only so unbind can remove its listener. For views bound only
   * as click targets, such as tvPersonalInfo, this field is the sole reference, because the
   * fragment has no field for them.
   */
  private View circleImageView;

  private View tvModifyPwd;

  private View btnLogout;

  private View tvWechat;

  private View tvPersonalInfo;

  private View imgPersonEnter;

  private View llPersonalInfo;

  private View tvAbout;

  private View tvFeedback;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error. castView then checks that the view is a CircleImageView.
    view = Utils.findRequiredView(source, R.id.circle_imageView, "field 'mCircleImageView' and method 'onMTvPersonalInfoClicked'");
    target.mCircleImageView = Utils.castView(view, R.id.circle_imageView, "field 'mCircleImageView'", CircleImageView.class);
    circleImageView = view;
    // The debouncing listener ignores a rapid repeat click until the current one has been handled,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Tapping the avatar runs the same personal-info handler as the row, text and arrow bound
        // further down.
        target.onMTvPersonalInfoClicked();
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", RxRunTextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "field 'mTvModifyPwd' and method 'onMTvModifyPwdClicked'");
    target.mTvModifyPwd = Utils.castView(view, R.id.tv_modify_pwd, "field 'mTvModifyPwd'", TextView.class);
    tvModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvModifyPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onMBtnLogoutClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", TextView.class);
    btnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnLogoutClicked();
      }
    });
    target.mTvWeekSteps = Utils.findRequiredViewAsType(source, R.id.tv_week_steps, "field 'mTvWeekSteps'", TextView.class);
    target.mTvWeekKm = Utils.findRequiredViewAsType(source, R.id.week_km, "field 'mTvWeekKm'", TextView.class);
    target.mTvBestSteps = Utils.findRequiredViewAsType(source, R.id.tv_best_steps, "field 'mTvBestSteps'", TextView.class);
    // spaceMPsd and mDividerWechat are bound as plain View with no cast, so the layout may use any
    // view type for these ids.
    target.spaceMPsd = Utils.findRequiredView(source, R.id.space_modify_psd, "field 'spaceMPsd'");
    target.mTvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'mTvKm'", TextView.class);
    target.mDividerWechat = Utils.findRequiredView(source, R.id.divider_wechat, "field 'mDividerWechat'");
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onMTvWechatClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    tvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvWechatClicked();
      }
    });
    // This view, the arrow and the row are bound only for clicks, so the fragment gets no field
    // for them, just the listener.
    view = Utils.findRequiredView(source, R.id.tv_personal_info, "method 'onMTvPersonalInfoClicked'");
    tvPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvPersonalInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_person_enter, "method 'onMTvPersonalInfoClicked'");
    imgPersonEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvPersonalInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'onMTvPersonalInfoClicked'");
    llPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvPersonalInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onMTvAboutClicked'");
    tvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvAboutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onMTvFeedBackClicked'");
    tvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvFeedBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the references that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so any later call hits the check above.
    this.target = null;

    target.mCircleImageView = null;
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.mTvModifyPwd = null;
    target.mBtnLogout = null;
    target.mTvWeekSteps = null;
    target.mTvWeekKm = null;
    target.mTvBestSteps = null;
    target.spaceMPsd = null;
    target.mTvKm = null;
    target.mDividerWechat = null;
    target.mTvWechat = null;

    // Each anonymous listener captures the fragment. Removing it stops the view from keeping the
    // fragment reachable after unbinding.
    circleImageView.setOnClickListener(null);
    circleImageView = null;
    tvModifyPwd.setOnClickListener(null);
    tvModifyPwd = null;
    btnLogout.setOnClickListener(null);
    btnLogout = null;
    tvWechat.setOnClickListener(null);
    tvWechat = null;
    tvPersonalInfo.setOnClickListener(null);
    tvPersonalInfo = null;
    imgPersonEnter.setOnClickListener(null);
    imgPersonEnter = null;
    llPersonalInfo.setOnClickListener(null);
    llPersonalInfo = null;
    tvAbout.setOnClickListener(null);
    tvAbout = null;
    tvFeedback.setOnClickListener(null);
    tvFeedback = null;
  }
}
