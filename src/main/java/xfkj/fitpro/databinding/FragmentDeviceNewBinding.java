/*
 * Builds a typed handle onto the views of the fragment_device_new layout. inflate creates the view
 * tree from that layout and passes its root to bind, which looks up thirty-two child views by id
 * and stores them, with the root, in final fields. The lookups run in a fixed order, and the first
 * one that finds nothing ends binding with a NullPointerException naming that id, so an instance
 * exists only when all of them were found. Callers reach the tree through getRoot and the public
 * fields; the class holds no other state and does no work after construction.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.BatteryView;
import xfkj.fitpro.view.DotTextView;
import xfkj.fitpro.view.RxRunTextView;

/**
 * Instances are immutable: every field is final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from. Inflating again yields a new binding
 * rather than updating this one.
 */
public final class FragmentDeviceNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout because bind casts the view it is given to that
   * type. It is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds a child view that bind found under its layout id. The fields are
   * non-null only because bind refuses to build a binding when any lookup returns null; nothing in
   * this class checks them again.
   */
  @NonNull
  public final BatteryView batterView;

  @NonNull
  public final Button btnGoBind;

  @NonNull
  public final CardView cardBind;

  @NonNull
  public final CardView cardBtCall;

  @NonNull
  public final CardView cardFind;

  @NonNull
  public final CardView cardOther;

  @NonNull
  public final CardView cardPay;

  @NonNull
  public final CardView cardRemoteCamera;

  @NonNull
  public final ImageView imgConnectStatus;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final LinearLayout llClockDialSettings;

  @NonNull
  public final LinearLayout llDailyContract;

  @NonNull
  public final LinearLayout llLightScreen;

  @NonNull
  public final LinearLayout llOtherContainer;

  /**
   * Several fields use the app's own view classes rather than plain TextView. The declared type
   * must be a supertype of the class the layout creates for that id, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RxRunTextView tvAlarms;

  @NonNull
  public final TextView tvBackgroundSettings;

  @NonNull
  public final RxRunTextView tvBind;

  @NonNull
  public final TextView tvChangeSkin;

  @NonNull
  public final TextView tvClockDialSettings;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final RxRunTextView tvDeviceVersion;

  @NonNull
  public final RxRunTextView tvDisturb;

  @NonNull
  public final TextView tvHandLight;

  @NonNull
  public final RxRunTextView tvLongSit;

  @NonNull
  public final RxRunTextView tvMsgPush;

  @NonNull
  public final DotTextView tvOta;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvResetDevice;

  @NonNull
  public final RxRunTextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvSyncContracts;

  @NonNull
  public final TextView tvUnbindDevice;

  /**
   * Private so that bind is the only way to build an instance, which keeps the guarantee that
   * every argument was null-checked first. The parameter order must match the argument order in
   * bind's constructor call, since many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private FragmentDeviceNewBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryView batterView, @NonNull Button btnGoBind, @NonNull CardView cardBind,
      @NonNull CardView cardBtCall, @NonNull CardView cardFind, @NonNull CardView cardOther,
      @NonNull CardView cardPay, @NonNull CardView cardRemoteCamera,
      @NonNull ImageView imgConnectStatus, @NonNull ImageView imgDevice,
      @NonNull LinearLayout llClockDialSettings, @NonNull LinearLayout llDailyContract,
      @NonNull LinearLayout llLightScreen, @NonNull LinearLayout llOtherContainer,
      @NonNull RxRunTextView tvAlarms, @NonNull TextView tvBackgroundSettings,
      @NonNull RxRunTextView tvBind, @NonNull TextView tvChangeSkin,
      @NonNull TextView tvClockDialSettings, @NonNull TextView tvDeviceAddress,
      @NonNull RxRunTextView tvDeviceVersion, @NonNull RxRunTextView tvDisturb,
      @NonNull TextView tvHandLight, @NonNull RxRunTextView tvLongSit,
      @NonNull RxRunTextView tvMsgPush, @NonNull DotTextView tvOta, @NonNull TextView tvOther,
      @NonNull TextView tvResetDevice, @NonNull RxRunTextView tvStatus, @NonNull TextView tvStatus2,
      @NonNull TextView tvSyncContracts, @NonNull TextView tvUnbindDevice) {
    this.rootView = rootView;
    this.batterView = batterView;
    this.btnGoBind = btnGoBind;
    this.cardBind = cardBind;
    this.cardBtCall = cardBtCall;
    this.cardFind = cardFind;
    this.cardOther = cardOther;
    this.cardPay = cardPay;
    this.cardRemoteCamera = cardRemoteCamera;
    this.imgConnectStatus = imgConnectStatus;
    this.imgDevice = imgDevice;
    this.llClockDialSettings = llClockDialSettings;
    this.llDailyContract = llDailyContract;
    this.llLightScreen = llLightScreen;
    this.llOtherContainer = llOtherContainer;
    this.tvAlarms = tvAlarms;
    this.tvBackgroundSettings = tvBackgroundSettings;
    this.tvBind = tvBind;
    this.tvChangeSkin = tvChangeSkin;
    this.tvClockDialSettings = tvClockDialSettings;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvDisturb = tvDisturb;
    this.tvHandLight = tvHandLight;
    this.tvLongSit = tvLongSit;
    this.tvMsgPush = tvMsgPush;
    this.tvOta = tvOta;
    this.tvOther = tvOther;
    this.tvResetDevice = tvResetDevice;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvSyncContracts = tvSyncContracts;
    this.tvUnbindDevice = tvUnbindDevice;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. The layout root's layout_ attributes
   * then have no parent to build layout parameters from, so the caller supplies them when it adds
   * the returned root.
   */
  @NonNull
  public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_device_new and binds the result. When attachToParent is true, parent must be
   * non-null, because the root is then added to it directly with addView.
   */
  @NonNull
  public static FragmentDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters for the root from
    // it. It also makes inflate return the layout's own root instead of the parent, which is the
    // view bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_device_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that the given view tree holds every required id and wraps it; rootView must itself be
   * a LinearLayout. Failure shows up as an exception, never as a null result or a partly filled
   * binding.
   */
  @NonNull
  public static FragmentDeviceNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below, with id
    // still holding the id that failed. The normal path leaves only through the return at the end
    // of the block. The label and the later local String share a name, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.batterView;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // id. Its generic result is checked against the declared local type on assignment.
      BatteryView batterView = ViewBindings.findChildViewById(rootView, id);
      if (batterView == null) {
        break missingId;
      }

      // Example: if batterView is found but no view carries btn_go_bind, id now holds that id and
      // the check below breaks out. The error then names btn_go_bind, and later ids such as
      // card_bind are never tried.
      id = R.id.btn_go_bind;
      Button btnGoBind = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBind == null) {
        break missingId;
      }

      id = R.id.card_bind;
      CardView cardBind = ViewBindings.findChildViewById(rootView, id);
      if (cardBind == null) {
        break missingId;
      }

      id = R.id.card_bt_call;
      CardView cardBtCall = ViewBindings.findChildViewById(rootView, id);
      if (cardBtCall == null) {
        break missingId;
      }

      id = R.id.card_find;
      CardView cardFind = ViewBindings.findChildViewById(rootView, id);
      if (cardFind == null) {
        break missingId;
      }

      id = R.id.card_other;
      CardView cardOther = ViewBindings.findChildViewById(rootView, id);
      if (cardOther == null) {
        break missingId;
      }

      id = R.id.card_pay;
      CardView cardPay = ViewBindings.findChildViewById(rootView, id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.card_remote_camera;
      CardView cardRemoteCamera = ViewBindings.findChildViewById(rootView, id);
      if (cardRemoteCamera == null) {
        break missingId;
      }

      id = R.id.img_connect_status;
      ImageView imgConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectStatus == null) {
        break missingId;
      }

      id = R.id.img_device;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.ll_clock_dial_settings;
      LinearLayout llClockDialSettings = ViewBindings.findChildViewById(rootView, id);
      if (llClockDialSettings == null) {
        break missingId;
      }

      id = R.id.ll_daily_contract;
      LinearLayout llDailyContract = ViewBindings.findChildViewById(rootView, id);
      if (llDailyContract == null) {
        break missingId;
      }

      id = R.id.ll_light_screen;
      LinearLayout llLightScreen = ViewBindings.findChildViewById(rootView, id);
      if (llLightScreen == null) {
        break missingId;
      }

      id = R.id.ll_other_container;
      LinearLayout llOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherContainer == null) {
        break missingId;
      }

      id = R.id.tv_alarms;
      RxRunTextView tvAlarms = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarms == null) {
        break missingId;
      }

      id = R.id.tv_background_settings;
      TextView tvBackgroundSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundSettings == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      RxRunTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_change_skin;
      TextView tvChangeSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSkin == null) {
        break missingId;
      }

      id = R.id.tv_clock_dial_settings;
      TextView tvClockDialSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvClockDialSettings == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      RxRunTextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tv_disturb;
      RxRunTextView tvDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvDisturb == null) {
        break missingId;
      }

      id = R.id.tv_hand_light;
      TextView tvHandLight = ViewBindings.findChildViewById(rootView, id);
      if (tvHandLight == null) {
        break missingId;
      }

      id = R.id.tv_long_sit;
      RxRunTextView tvLongSit = ViewBindings.findChildViewById(rootView, id);
      if (tvLongSit == null) {
        break missingId;
      }

      id = R.id.tv_msg_push;
      RxRunTextView tvMsgPush = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPush == null) {
        break missingId;
      }

      id = R.id.tv_ota;
      DotTextView tvOta = ViewBindings.findChildViewById(rootView, id);
      if (tvOta == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_reset_device;
      TextView tvResetDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDevice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RxRunTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_sync_contracts;
      TextView tvSyncContracts = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncContracts == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device;
      TextView tvUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDevice == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed. The cast still throws
      // ClassCastException if the layout root is not a LinearLayout, even when every child was
      // found.
      return new FragmentDeviceNewBinding((LinearLayout) rootView, batterView, btnGoBind, cardBind,
          cardBtCall, cardFind, cardOther, cardPay, cardRemoteCamera, imgConnectStatus, imgDevice,
          llClockDialSettings, llDailyContract, llLightScreen, llOtherContainer, tvAlarms,
          tvBackgroundSettings, tvBind, tvChangeSkin, tvClockDialSettings, tvDeviceAddress,
          tvDeviceVersion, tvDisturb, tvHandLight, tvLongSit, tvMsgPush, tvOta, tvOther,
          tvResetDevice, tvStatus, tvStatus2, tvSyncContracts, tvUnbindDevice);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. getResourceName
    // turns it into the package:type/entry form so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
