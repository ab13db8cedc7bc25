/*
 * Holds typed references to the ScrollView root of the fragment_mine layout and seventeen required
 * children, ranging from text views and plain View dividers to a CircleImageView and the project's
 * RxRunTextView. Callers get an instance from either inflate overload or from bind on a view that
 * is already inflated. Inflate always delegates to bind, so the same presence checks apply both
 * ways. The fields are final and set once in the private constructor, so a binding never changes
 * which views it points to.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * Typed only as View, so without a cast just generic View operations such as visibility or click
   * listeners are available.
   */
  @NonNull
  public final View dividerWechat;

  @NonNull
  public final ImageView imgPersonEnter;

  @NonNull
  public final LinearLayout llPersonalInfo;

  /**
   * Like dividerWechat, held as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View spaceModifyPsd;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBestSteps;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvUserId;

  /**
   * Declared as RxRunTextView rather than TextView, so the view with id tv_user_name must be that
   * class or a subclass of it.
   */
  @NonNull
  public final RxRunTextView tvUserName;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeekSteps;

  @NonNull
  public final TextView weekKm;

  /**
   * Private, so instances come only from bind after every required view has been found non-null;
   * the argument order must match the call in bind.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView btnLogout,
      @NonNull CircleImageView circleImageView, @NonNull View dividerWechat,
      @NonNull ImageView imgPersonEnter, @NonNull LinearLayout llPersonalInfo,
      @NonNull View spaceModifyPsd, @NonNull TextView tvAbout, @NonNull TextView tvBestSteps,
      @NonNull TextView tvFeedback, @NonNull TextView tvKm, @NonNull TextView tvModifyPwd,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvUserId,
      @NonNull RxRunTextView tvUserName, @NonNull TextView tvWechat, @NonNull TextView tvWeekSteps,
      @NonNull TextView weekKm) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.circleImageView = circleImageView;
    this.dividerWechat = dividerWechat;
    this.imgPersonEnter = imgPersonEnter;
    this.llPersonalInfo = llPersonalInfo;
    this.spaceModifyPsd = spaceModifyPsd;
    this.tvAbout = tvAbout;
    this.tvBestSteps = tvBestSteps;
    this.tvFeedback = tvFeedback;
    this.tvKm = tvKm;
    this.tvModifyPwd = tvModifyPwd;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWechat = tvWechat;
    this.tvWeekSteps = tvWeekSteps;
    this.weekKm = weekKm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView handed to the constructor, which is the view that inflate produced or
    // that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same result as attaching during
    // inflation, but attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    // The labeled block gives a single failure exit: any failed lookup breaks out with id still
    // set to that lookup's resource id, which skips the constructor.
    missingId: {
      id = R.id.btn_logout;
      // The generic result is cast to TextView on assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.circle_imageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.divider_wechat;
      View dividerWechat = ViewBindings.findChildViewById(rootView, id);
      if (dividerWechat == null) {
        break missingId;
      }

      id = R.id.img_person_enter;
      ImageView imgPersonEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonEnter == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.space_modify_psd;
      View spaceModifyPsd = ViewBindings.findChildViewById(rootView, id);
      if (spaceModifyPsd == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_best_steps;
      TextView tvBestSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSteps == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_modify_pwd;
      TextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      RxRunTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_week_steps;
      TextView tvWeekSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSteps == null) {
        break missingId;
      }

      id = R.id.week_km;
      TextView weekKm = ViewBindings.findChildViewById(rootView, id);
      if (weekKm == null) {
        break missingId;
      }

      // The root must be a ScrollView; a layout whose root is another class fails this cast after
      // all seventeen lookups have succeeded.
      return new FragmentMineBinding((ScrollView) rootView, btnLogout, circleImageView,
          dividerWechat, imgPersonEnter, llPersonalInfo, spaceModifyPsd, tvAbout, tvBestSteps,
          tvFeedback, tvKm, tvModifyPwd, tvPersonalInfo, tvUserId, tvUserName, tvWechat, tvWeekSteps,
          weekKm);
    }
    // For example, if tv_about is absent, the six lookups before it succeed, id is left at
    // R.id.tv_about, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
