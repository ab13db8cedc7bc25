/*
 * Binds the Bluetooth screen layout, a LinearLayout root, to typed references. These cover its
 * button and list containers, status text views, device list, two animation views, pull-to-refresh
 * container, tip view and an included title section. Inflation loads R.layout.activity_bluetooth,
 * and bind resolves the twelve child references by ID in field order. Any missing child stops bind
 * with a NullPointerException naming its ID. The title section is wrapped in its own
 * TitleLayoutBinding before the last lookup.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import xfkj.fitpro.R;
import xfkj.fitpro.view.TipView;

public final class ActivityBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bbtnsBox;

  @NonNull
  public final RelativeLayout blistBox;

  @NonNull
  public final TextView connectionStocks;

  @NonNull
  public final ListView drivesLists;

  @NonNull
  public final LottieAnimationView lottieanimation;

  @NonNull
  public final LottieAnimationView lottieanimation1;

  @NonNull
  public final TextView stepStocks;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView timeStocks;

  @NonNull
  public final TipView tipView;

  /**
   * Nested binding for the included title section; its views are reached through this object, not
   * directly.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  @NonNull
  public final TextView uinfoStocks;

  /**
   * Parameter order must match the argument list in bind because several parameters share a type.
   * Reordering would silently swap the four TextViews or the two LottieAnimationViews.
   */
  private ActivityBluetoothBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bbtnsBox,
      @NonNull RelativeLayout blistBox, @NonNull TextView connectionStocks,
      @NonNull ListView drivesLists, @NonNull LottieAnimationView lottieanimation,
      @NonNull LottieAnimationView lottieanimation1, @NonNull TextView stepStocks,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView timeStocks,
      @NonNull TipView tipView, @NonNull TitleLayoutBinding titleChunk,
      @NonNull TextView uinfoStocks) {
    this.rootView = rootView;
    this.bbtnsBox = bbtnsBox;
    this.blistBox = blistBox;
    this.connectionStocks = connectionStocks;
    this.drivesLists = drivesLists;
    this.lottieanimation = lottieanimation;
    this.lottieanimation1 = lottieanimation1;
    this.stepStocks = stepStocks;
    this.swipeRefresh = swipeRefresh;
    this.timeStocks = timeStocks;
    this.tipView = tipView;
    this.titleChunk = titleChunk;
    this.uinfoStocks = uinfoStocks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. Attaching is done by hand only when the caller asks,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id and breaks on null, leaving id at the missing view so one throw below
    // serves every child.
    missingId: {
      id = R.id.bbtns_box;
      LinearLayout bbtnsBox = ViewBindings.findChildViewById(rootView, id);
      if (bbtnsBox == null) {
        break missingId;
      }

      id = R.id.blist_box;
      RelativeLayout blistBox = ViewBindings.findChildViewById(rootView, id);
      if (blistBox == null) {
        break missingId;
      }

      id = R.id.connection_stocks;
      TextView connectionStocks = ViewBindings.findChildViewById(rootView, id);
      if (connectionStocks == null) {
        break missingId;
      }

      id = R.id.drives_lists;
      ListView drivesLists = ViewBindings.findChildViewById(rootView, id);
      if (drivesLists == null) {
        break missingId;
      }

      id = R.id.lottieanimation;
      LottieAnimationView lottieanimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieanimation == null) {
        break missingId;
      }

      id = R.id.lottieanimation1;
      LottieAnimationView lottieanimation1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieanimation1 == null) {
        break missingId;
      }

      id = R.id.step_stocks;
      TextView stepStocks = ViewBindings.findChildViewById(rootView, id);
      if (stepStocks == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.time_stocks;
      TextView timeStocks = ViewBindings.findChildViewById(rootView, id);
      if (timeStocks == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // The title view is wrapped before uinfo_stocks is looked up. id is reassigned right after,
      // so a missing uinfo_stocks is still reported under its own ID.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      id = R.id.uinfo_stocks;
      TextView uinfoStocks = ViewBindings.findChildViewById(rootView, id);
      if (uinfoStocks == null) {
        break missingId;
      }

      return new ActivityBluetoothBinding((LinearLayout) rootView, bbtnsBox, blistBox,
          connectionStocks, drivesLists, lottieanimation, lottieanimation1, stepStocks,
          swipeRefresh, timeStocks, tipView, binding_titleChunk, uinfoStocks);
    }
    // Reached only on a break. For example, if swipe_refresh is absent, the lookups up to
    // step_stocks pass and the message names swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
