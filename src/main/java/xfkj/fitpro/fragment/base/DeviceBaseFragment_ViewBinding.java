/*
 * Wires a DeviceBaseFragment to its inflated layout with ButterKnife. The constructor looks up
 * each view by resource id under the given root, stores typed references in the fragment's fields,
 * and attaches click listeners that forward to the fragment's handler methods. Each view that gets
 * a listener is also kept in a private field of this binder, so unbind can detach those listeners
 * later. The fragment's view fields are valid from construction until unbind sets them back to
 * null. Construction must come before any use of those fields, and unbind may run only once.
 */
package xfkj.fitpro.fragment.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;
import xfkj.fitpro.view.BatteryView;
import xfkj.fitpro.view.DotTextView;

public class DeviceBaseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks; unbind sets this to null, and that null
   * is how a second unbind call is detected.
   */
  private DeviceBaseFragment target;

  /**
   * Each View field from here down holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener; views that are looked up but get no listener have no field in
   * this binder.
   */
  private View handLightView;

  private View disturbView;

  private View alarmsView;

  private View longSitView;

  private View findCardView;

  private View remoteCameraCardView;

  private View msgPushView;

  private View resetDeviceView;

  private View unbindDeviceView;

  private View otherView;

  private View otaView;

  private View payCardView;

  private View changeSkinView;

  private View btCallCardView;

  private View bindView;

  private View goBindView;

  private View syncContractsView;

  private View clockDialSettingsView;

  private View backgroundSettingsView;

  /**
   * Binds in one pass, top to bottom, and any failed lookup throws at once, so views bound earlier
   * keep their fields and listeners while later ones stay unset. The anonymous listeners capture
   * target, so the fragment stays reachable from its views until unbind detaches them.
   */
  public DeviceBaseFragment_ViewBinding(DeviceBaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // ImageView; the quoted text only names the field in that error message.
    target.mImgDevice = Utils.findRequiredViewAsType(source, R.id.img_device, "field 'mImgDevice'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'mTvDeviceVersion'", TextView.class);
    // Reused for every view that gets a click listener: each is found once, assigned to the
    // fragment, stored in a binder field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hand_light, "field 'mTvHandLight' and method 'onMTvHandLightClicked'");
    // castView checks the already-found view against TextView, so a layout change to another
    // widget type fails here, at bind time, rather than later at click time.
    target.mTvHandLight = Utils.castView(view, R.id.tv_hand_light, "field 'mTvHandLight'", TextView.class);
    handLightView = view;
    // DebouncingOnClickListener drops a repeated click that arrives while the previous one is
    // still being debounced, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam narrows the clicked View to TextView to match the handler's parameter type;
        // the numbers are argument positions used only in its error message.
        target.onMTvHandLightClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvHandLightClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disturb, "field 'mTvDisturb' and method 'onMTvDisturbClicked'");
    target.mTvDisturb = Utils.castView(view, R.id.tv_disturb, "field 'mTvDisturb'", TextView.class);
    disturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvDisturbClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvDisturbClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarms, "field 'mTvAlarms' and method 'onMTvAlarmsClicked'");
    target.mTvAlarms = Utils.castView(view, R.id.tv_alarms, "field 'mTvAlarms'", TextView.class);
    alarmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvAlarmsClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvAlarmsClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_sit, "field 'mTvLongSit' and method 'onMTvLongSitClicked'");
    target.mTvLongSit = Utils.castView(view, R.id.tv_long_sit, "field 'mTvLongSit'", TextView.class);
    longSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLongSitClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvLongSitClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.card_find, "field 'mCardFind' and method 'onMCardFindClicked'");
    target.mCardFind = Utils.castView(view, R.id.card_find, "field 'mCardFind'", CardView.class);
    findCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no argument, so the clicked card is not passed on.
        target.onMCardFindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_remote_camera, "field 'mCardRemoteCamera' and method 'onMCardRemoteCameraClicked'");
    target.mCardRemoteCamera = Utils.castView(view, R.id.card_remote_camera, "field 'mCardRemoteCamera'", CardView.class);
    remoteCameraCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardRemoteCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_push, "field 'mTvMsgPush' and method 'onMTvMsgPushClicked'");
    target.mTvMsgPush = Utils.castView(view, R.id.tv_msg_push, "field 'mTvMsgPush'", TextView.class);
    msgPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvMsgPushClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvMsgPushClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_device, "field 'mTvResetDevice' and method 'onMTvResetDeviceClicked'");
    target.mTvResetDevice = Utils.castView(view, R.id.tv_reset_device, "field 'mTvResetDevice'", TextView.class);
    resetDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvResetDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_device, "field 'mTvUnbindDevice' and method 'onMTvUnbindDeviceClicked'");
    target.mTvUnbindDevice = Utils.castView(view, R.id.tv_unbind_device, "field 'mTvUnbindDevice'", TextView.class);
    unbindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvUnbindDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onMTvOtherClicked'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvOtherClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvOtherClicked", 0, TextView.class));
      }
    });
    // These views are looked up for the fragment's own use only; they get no listener and so need
    // no binder field.
    target.mCardOther = Utils.findRequiredViewAsType(source, R.id.card_other, "field 'mCardOther'", CardView.class);
    // findRequiredView without a type keeps this as a plain View, so the fragment can call only
    // View methods on it without casting.
    target.mCardBind = Utils.findRequiredView(source, R.id.card_bind, "field 'mCardBind'");
    target.mLlDailyContract = Utils.findRequiredViewAsType(source, R.id.ll_daily_contract, "field 'mLlDailyContract'", LinearLayout.class);
    target.mLlClockDialSettings = Utils.findRequiredViewAsType(source, R.id.ll_clock_dial_settings, "field 'mLlClockDialSettings'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ota, "field 'mTvOTA' and method 'onMTvOTAClicked'");
    // Bound as DotTextView rather than TextView, so the fragment can use that class's own members
    // on this entry.
    target.mTvOTA = Utils.castView(view, R.id.tv_ota, "field 'mTvOTA'", DotTextView.class);
    otaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvOTAClicked();
      }
    });
    target.mLlOtherContainer = Utils.findRequiredView(source, R.id.ll_other_container, "field 'mLlOtherContainer'");
    target.mImgConnectStatus = Utils.findRequiredViewAsType(source, R.id.img_connect_status, "field 'mImgConnectStatus'", ImageView.class);
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'mTvStatus2'", TextView.class);
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.batterView, "field 'mBatteryView'", BatteryView.class);
    target.mTvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'mTvDeviceAddress'", TextView.class);
    target.mLlightScreen = Utils.findRequiredViewAsType(source, R.id.ll_light_screen, "field 'mLlightScreen'", LinearLayout.class);
    // The pay card is stored on the fragment as a plain View, and its handler receives the raw
    // clicked View with no cast.
    view = Utils.findRequiredView(source, R.id.card_pay, "field 'mCardPay' and method 'onMCardPayClicked'");
    target.mCardPay = view;
    payCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardPayClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_skin, "field 'mTvChangeSkin' and method 'onTvChangeSkin'");
    // Also held as a plain View; its handler takes no argument.
    target.mTvChangeSkin = view;
    changeSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvChangeSkin();
      }
    });
    // This view and the ones after it are bound for clicks only: the fragment keeps no field for
    // them, so the binder field is the only reference here, and the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.card_bt_call, "method 'onMCardBtCallClicked'");
    btCallCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCardBtCallClicked();
      }
    });
    // This view and the next one both call onMImgDeviceClicked, so tapping either starts the same
    // action.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onMImgDeviceClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgDeviceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_bind, "method 'onMImgDeviceClicked'");
    goBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgDeviceClicked();
      }
    });
    // Like the others in this group, a missing id throws; the clicked view is narrowed to TextView
    // before it reaches the handler.
    view = Utils.findRequiredView(source, R.id.tv_sync_contracts, "method 'onMTvSyncContractsClicked'");
    syncContractsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvSyncContractsClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvSyncContractsClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock_dial_settings, "method 'onMTvClockDialSettingsClicked'");
    clockDialSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvClockDialSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_background_settings, "method 'onMTvBackgroundSettingsClicked'");
    backgroundSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvBackgroundSettingsClicked(Utils.<TextView>castParam(v, "doClick", 0, "onMTvBackgroundSettingsClicked", 0, TextView.class));
      }
    });
  }

  /**
   * Meant to be called once, when the fragment's views are going away; it clears the fragment's
   * view fields and then every listener set in the constructor.
   */
  @Override
  public void unbind() {
    DeviceBaseFragment target = this.target;
    // A second call finds target already null and throws, so callers have to track whether they
    // have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder holds no reference to the fragment after unbind, even though
    // the listener fields are cleared below.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment lives
    // on; code that reads these fields after unbind sees null.
    target.mImgDevice = null;
    target.mTvStatus = null;
    target.mTvDeviceVersion = null;
    target.mTvHandLight = null;
    target.mTvDisturb = null;
    target.mTvAlarms = null;
    target.mTvLongSit = null;
    target.mCardFind = null;
    target.mCardRemoteCamera = null;
    target.mTvMsgPush = null;
    target.mTvResetDevice = null;
    target.mTvUnbindDevice = null;
    target.mTvOther = null;
    target.mCardOther = null;
    target.mCardBind = null;
    target.mLlDailyContract = null;
    target.mLlClockDialSettings = null;
    target.mTvOTA = null;
    target.mLlOtherContainer = null;
    target.mImgConnectStatus = null;
    target.mTvStatus2 = null;
    target.mBatteryView = null;
    target.mTvDeviceAddress = null;
    target.mLlightScreen = null;
    target.mCardPay = null;
    target.mTvChangeSkin = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer keep it reachable; the binder field is nulled too. All nineteen views given a
    // listener in the constructor are cleared in this block.
    handLightView.setOnClickListener(null);
    handLightView = null;
    disturbView.setOnClickListener(null);
    disturbView = null;
    alarmsView.setOnClickListener(null);
    alarmsView = null;
    longSitView.setOnClickListener(null);
    longSitView = null;
    findCardView.setOnClickListener(null);
    findCardView = null;
    remoteCameraCardView.setOnClickListener(null);
    remoteCameraCardView = null;
    msgPushView.setOnClickListener(null);
    msgPushView = null;
    resetDeviceView.setOnClickListener(null);
    resetDeviceView = null;
    unbindDeviceView.setOnClickListener(null);
    unbindDeviceView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    otaView.setOnClickListener(null);
    otaView = null;
    payCardView.setOnClickListener(null);
    payCardView = null;
    changeSkinView.setOnClickListener(null);
    changeSkinView = null;
    btCallCardView.setOnClickListener(null);
    btCallCardView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    goBindView.setOnClickListener(null);
    goBindView = null;
    syncContractsView.setOnClickListener(null);
    syncContractsView = null;
    clockDialSettingsView.setOnClickListener(null);
    clockDialSettingsView = null;
    backgroundSettingsView.setOnClickListener(null);
    backgroundSettingsView = null;
  }
}
