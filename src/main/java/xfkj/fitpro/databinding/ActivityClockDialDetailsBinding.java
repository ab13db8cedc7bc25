/*
 * Turns the activity_clock_dial_details layout into an object holding its root LinearLayout and
 * seven children, among them a RecyclerView, two ImageViews and an RxRunButton. The inflate
 * methods build the view tree and hand its root to bind. bind searches below the root for each id
 * in a fixed order and either returns a fully filled instance or throws naming the first id not
 * found. Fields are final and set once in the private constructor, so a binding never changes
 * which views it points to.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunButton;

public final class ActivityClockDialDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSwitchBg;

  @NonNull
  public final RxRunButton btnUpgrade;

  @NonNull
  public final FrameLayout frmPreview;

  @NonNull
  public final ImageView imgCurClockDial1;

  @NonNull
  public final ImageView imgCurClockDial2;

  @NonNull
  public final LinearLayout llCustomPic;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityClockDialDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSwitchBg, @NonNull RxRunButton btnUpgrade,
      @NonNull FrameLayout frmPreview, @NonNull ImageView imgCurClockDial1,
      @NonNull ImageView imgCurClockDial2, @NonNull LinearLayout llCustomPic,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSwitchBg = btnSwitchBg;
    this.btnUpgrade = btnUpgrade;
    this.frmPreview = frmPreview;
    this.imgCurClockDial1 = imgCurClockDial1;
    this.imgCurClockDial2 = imgCurClockDial2;
    this.llCustomPic = llCustomPic;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockDialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockDialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, when asked for, is done by hand below so that bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_clock_dial_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockDialDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each search, so after a break it names the failed lookup. Example: with
    // both btn_switch_bg and recyclerView missing, only btn_switch_bg is reported, because it is
    // checked first.
    missingId: {
      id = R.id.btn_switch_bg;
      AppCompatButton btnSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchBg == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      // findChildViewById has a generic return type, so the cast to RxRunButton happens at this
      // assignment; a view of another class carrying this id throws ClassCastException here
      // instead of yielding null.
      RxRunButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.frm_preview;
      FrameLayout frmPreview = ViewBindings.findChildViewById(rootView, id);
      if (frmPreview == null) {
        break missingId;
      }

      id = R.id.img_cur_clock_dial_1;
      ImageView imgCurClockDial1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCurClockDial1 == null) {
        break missingId;
      }

      id = R.id.img_cur_clock_dial_2;
      ImageView imgCurClockDial2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCurClockDial2 == null) {
        break missingId;
      }

      id = R.id.ll_custom_pic;
      LinearLayout llCustomPic = ViewBindings.findChildViewById(rootView, id);
      if (llCustomPic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; another root class throws
      // ClassCastException after all seven lookups have succeeded.
      return new ActivityClockDialDetailsBinding((LinearLayout) rootView, btnSwitchBg, btnUpgrade,
          frmPreview, imgCurClockDial1, imgCurClockDial2, llCustomPic, recyclerView);
    }
    // The numeric id is turned back into its resource name so the failure message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
