/*
 * Drives the device-settings screen for a connected wristband: it shows connection state, battery,
 * firmware version and a product image, and it lets the user open feature pages, find the band,
 * control the camera, reset or unbind the device, and start OTA upgrades. State reaches it along
 * three paths: handler messages from the registered LeReceiver and from delayed timeouts, EventBus
 * events, and activity results, and all three end in DataToUI or in a visibility refresh.
 * Connection state is read from the shared Constant.BleState and Constant.mService, and saved
 * values come from MySPUtils. The product query result is cached in productInfo, so the network is
 * asked only until one successful response arrives.
 */
package xfkj.fitpro.fragment.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.internal.observers.BlockingBaseObserver;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.AlarmActivity;
import xfkj.fitpro.activity.BTConectGuideActivity;
import xfkj.fitpro.activity.BrightScreenActivity;
import xfkj.fitpro.activity.Camera2Activity;
import xfkj.fitpro.activity.DisturbSwitchActivity;
import xfkj.fitpro.activity.LongsitWarnActivity;
import xfkj.fitpro.activity.MessageSettingActivity;
import xfkj.fitpro.activity.MiBandReaderActivity;
import xfkj.fitpro.activity.SkinChangeActivity;
import xfkj.fitpro.activity.SynContractsActivity;
import xfkj.fitpro.activity.UpdateOtaActivity;
import xfkj.fitpro.activity.clockDial.watchTheme1.ClockDialListActivity;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2Activity;
import xfkj.fitpro.activity.debug.DebugFunctionActivity;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.activity.keeplive.BackPermissionSettingsActivity;
import xfkj.fitpro.activity.pay.PayChoiseActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.event.ClockDialInfoEvent;
import xfkj.fitpro.event.HideItemEvent;
import xfkj.fitpro.event.OTAUpgradeEvent;
import xfkj.fitpro.event.ProductInfoEvent;
import xfkj.fitpro.event.ShowClockDialEvent;
import xfkj.fitpro.event.ShowContractEvent;
import xfkj.fitpro.fragment.DeviceFragmentNew;
import xfkj.fitpro.model.OTAUpgradeInfo;
import xfkj.fitpro.model.ProductInfoModel;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.ProductResponse;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.BatteryConvertUtils;
import xfkj.fitpro.utils.BleUtils;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DebugLockHelper;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.EventBusUtils;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.OTADialogHelper;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.PermissionHelper;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.utils.skin.SkinHelper;
import xfkj.fitpro.view.BatteryView;
import xfkj.fitpro.view.DotTextView;

/**
 * Abstract base for the device tab; its layout, view bindings and click handlers live here.
 */
public abstract class DeviceBaseFragment extends NewBaseFragment {
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to decide when to
     * redraw the status area.
     */
    private static final int CHANGE = 200;
    private static final int OTA_UPGRADE = 201;
    private static final int SCAN_PAGE = 202;

    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_status2)
    public TextView mTvStatus2;
    @BindView(R.id.batterView)
    public BatteryView mBatteryView;
    @BindView(R.id.tv_device_address)
    public TextView mTvDeviceAddress;
    @BindView(R.id.tv_device_version)
    public TextView mTvDeviceVersion;
    @BindView(R.id.img_connect_status)
    public ImageView mImgConnectStatus;
    @BindView(R.id.tv_hand_light)
    public TextView mTvHandLight;
    @BindView(R.id.tv_alarms)
    public TextView mTvAlarms;
    @BindView(R.id.tv_long_sit)
    public TextView mTvLongSit;
    @BindView(R.id.tv_disturb)
    public TextView mTvDisturb;
    @BindView(R.id.tv_msg_push)
    public TextView mTvMsgPush;
    @BindView(R.id.tv_other)
    public TextView mTvOther;
    @BindView(R.id.card_find)
    public CardView mCardFind;
    @BindView(R.id.card_remote_camera)
    public CardView mCardRemoteCamera;
    @BindView(R.id.card_other)
    public CardView mCardOther;
    @BindView(R.id.card_pay)
    public View mCardPay;
    @BindView(R.id.tv_ota)
    public DotTextView mTvOTA;
    @BindView(R.id.card_bind)
    public View mCardBind;
    @BindView(R.id.img_device)
    public ImageView mImgDevice;
    @BindView(R.id.ll_clock_dial_settings)
    public LinearLayout mLlClockDialSettings;
    @BindView(R.id.ll_daily_contract)
    public LinearLayout mLlDailyContract;
    @BindView(R.id.ll_other_container)
    public View mLlOtherContainer;
    @BindView(R.id.ll_light_screen)
    public LinearLayout mLlightScreen;
    @BindView(R.id.tv_change_skin)
    public View mTvChangeSkin;
    @BindView(R.id.tv_reset_device)
    public TextView mTvResetDevice;

    @BindView(R.id.tv_unbind_device)
    public TextView mTvUnbindDevice;

    /**
     * Built in initData, registered in onResume and unregistered in onPause, so its messages only
     * reach mHandler while the fragment is visible.
     */
    private LeReceiver leReceiver;
    /**
     * Overwritten from saved preferences on every DataToUI call; it keeps no state between
     * refreshes.
     */
    private String bluetooth_name = "";
    /**
     * Captured before preferences are cleared in unbindDevice, because the delayed unpairing for
     * message 10 runs after those values are wiped.
     */
    private String mTempClassicAddress;
    private String mTempMacAddress;

    /**
     * The class is abstract, so the factory returns a DeviceFragmentNew instance.
     */
    public static NewBaseFragment newInstance() {
        return new DeviceFragmentNew();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The query is queued only when BleState is exactly 1, which is the same test every other
        // command sender here uses.
        if (Constant.BleState == 1) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 2), "获取目标步数");
        }
        // The receiver forwards Bluetooth events into mHandler, and localHandleMessage handles
        // them.
        leReceiver = new LeReceiver(mContext, mHandler);
        checkShowContractItem();
        checkShowClockDial();
        showOrHideItem();
        showOTAUpdateFeature();
        // The product info saved in the database starts the image and skin lookup; a null model
        // makes httpProductInfo restore the default theme.
        httpProductInfo(DBHelper.getProductInfo());
        showOrHideSkin();
    }

    @Override
    public void initListener() {
        // Both the device image and the status text open the debug page. It opens at once when
        // direct entry is allowed; otherwise DebugLockHelper counts clicks and calls
        // startDebugFunctionPage once its condition is met.
        mImgDevice.setOnClickListener(v -> {
            if (DebugLockHelper.getInstance().isDirectEnterDebug()) {
                ActivityUtils.startActivity(DebugFunctionActivity.class);
            } else {
                DebugLockHelper.getInstance().click(() -> {
                    startDebugFunctionPage();
                });
            }
        });
        mTvStatus.setOnClickListener(v -> {
            if (DebugLockHelper.getInstance().isDirectEnterDebug()) {
                ActivityUtils.startActivity(DebugFunctionActivity.class);
            } else {
                DebugLockHelper.getInstance().click(() -> startDebugFunctionPage());
            }
        });
    }

    /**
     * Calls passPwd after opening the page, so the lock helper records that the gate was passed.
     */
    private void startDebugFunctionPage() {
        ActivityUtils.startActivity(DebugFunctionActivity.class);
        DebugLockHelper.getInstance().passPwd();
    }

    @Override
    protected void localHandleMessage(Message msg) {
        switch (msg.what) {
            // A state-change message redraws at once, unless the LH728 flapping case applies; then
            // the redraw is pushed back 15 seconds so a short disconnect does not flash the
            // unconnected state.
            case 2:
                if (isCanDelayRefreshUI()) {
                    delayRefreshUI();
                } else {
                    DataToUI();
                }
                break;
            case 4:
                DataToUI();
                break;
            // The classic address is unpaired once now and again after 1000 ms together with the
            // LE address. Only then does do_del close the service, and the cleared battery, image
            // and state reach the screen through DataToUI.
            case 10:
                //解绑
                BleUtils.unPairBRDevice(mTempClassicAddress);
                Constant.mHandler.postDelayed(() -> {
                    BleUtils.unPairBRDevice(mTempClassicAddress);
                    BleUtils.unPairLeDevice(mTempMacAddress);
                    do_del();
                    Constant.BleState = 0;
                    mBatteryView.setPower(0);
                    mImgDevice.setImageResource(R.mipmap.equipment_hp_icon);
                    DataToUI();
                }, 1000);
                break;
            // Both confirmation cases wait 1000 ms before dismissing the shared loading dialog, so
            // it stays on screen briefly after the device answers; dialog may be null if none was
            // created.
            case 38:
                //设置成功
                Constant.mHandler.postDelayed(() -> {
                    if (Constant.dialog != null) {
                        Constant.dialog.dismiss();
                    }
                }, 1000);
                break;
            //设置同步成功
            case 33:
                Constant.mHandler.postDelayed(() -> {
                    if (Constant.dialog != null) {
                        Constant.dialog.dismiss();
                    }
                    Toast toast = Toast.makeText(mContext, getString(R.string.sync_suc), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }, 1000);
                break;
            // Fires when the 5000 ms timeout started by the clock-dial click runs out before a
            // ClockDialInfoEvent stops it; it closes the waiting dialog with a notice.
            case R.id.tv_clock_dial_settings:
                ToastUtils.showShort(R.string.query_device_info_over);
                DialogHelper.hideDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A Runnable posted on mHandler, not a separate thread; holding one instance lets
     * cancelDelayRefreshUI remove exactly the pending post.
     */
    DelayRefreshThread mDelayRefreshThread = new DelayRefreshThread();

    /**
     * True while a delayed refresh is pending, so repeated disconnect messages post only one
     * runnable.
     */
    private boolean isDelayRefresh = false;

    /**
     * All four conditions must hold: Bluetooth is on, BleState is below 1, the bind card is still
     * hidden (the screen still shows a connected device), and the current BLE name is exactly
     * LH728. If any one fails, the caller redraws at once.
     */
    private boolean isCanDelayRefreshUI() {
        return BleUtils.isEnable() && Constant.BleState < 1 &&
                mCardBind.getVisibility() == View.GONE &&
                StringUtils.equals(BleUtils.getCurBleName(), "LH728");
    }

    /**
     * Posts the refresh 15000 ms ahead and only once. A reconnect inside that window is drawn
     * directly by message 2 or 4, and the pending run later redraws the same current state.
     */
    private void delayRefreshUI() {
        if (!isDelayRefresh) {
            isDelayRefresh = true;
            mHandler.postDelayed(mDelayRefreshThread, 15000);
            LogUtils.i(TAG, "LH728 频繁断开，延时刷新UI");
        }
    }

    /**
     * Called from onDestroyView, so the posted runnable cannot touch views that are gone, and the
     * flag is reset for the next view.
     */
    private void cancelDelayRefreshUI() {
        mHandler.removeCallbacks(mDelayRefreshThread);
        isDelayRefresh = false;
        LogUtils.i(TAG, "取消延时刷新UI");
    }

    private class DelayRefreshThread implements Runnable {

        @Override
        public void run() {
            // The flag is cleared before the redraw, so a new disconnect after this point can
            // schedule another delay; isCreate keeps it from drawing into a destroyed view.
            isDelayRefresh = false;
            if (isCreate()) {
                DataToUI();
            }
        }
    }

    /**
     * Runs the local part of removing a device: it dismisses any shared dialog, shows a centered
     * toast, refreshes the system Bluetooth cache for this package, releases scan clients and
     * closes the service if one exists. It does not change BleState; the message 10 path sets that
     * afterwards.
     */
    public void do_del() {
        if (Constant.dialog != null) {
            Constant.dialog.dismiss();
        }
        Toast toast = Toast.makeText(mContext, StringUtils.getString(R.string.del_device_txt), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        BleUtils.refreshBleAppFromSystem(mContext, mContext.getPackageName());
        BleUtils.releaseAllScanClient();
        if (Constant.mService != null)
            Constant.mService.close();
    }

    /**
     * Redraws the status area from saved preferences and the shared BleState. A connected state
     * shows the device name, hides the bind card and reuses or requests product info; any other
     * state shows the unconnected labels and the bind card.
     */
    private void DataToUI() {
        bluetooth_name = MySPUtils.getBleBluetoothName();
        String softVersion = MySPUtils.getSoftVersion();
        int battery = SaveKeyValues.getIntValues("battery", 0);
        if (Constant.BleState > 0) {
            mTvStatus.setText(bluetooth_name);
            mTvStatus2.setText(R.string.connected);
            mCardBind.setVisibility(View.GONE);
            httpProductInfo(DBHelper.getProductInfo());
        } else {
            mTvStatus2.setText(R.string.unconnected);
            mTvStatus.setText(R.string.device_status_txt);
            mCardBind.setVisibility(View.VISIBLE);
        }
        // The converted level is scaled by 25, so a converted level of 2 is drawn as 50.
        mBatteryView.setPower(BatteryConvertUtils.convertBattery(battery) * 25);
        // Only the layout variant flagged by this boolean shows the MAC address. With no saved
        // address it shows an all-zero placeholder with the default watch image and makes the
        // status icon visible.
        if (getResources().getBoolean(R.bool.isHiwatchPlusLayout)) {
            String bluetoothAddress = MySPUtils.getBluetoothAddress();
            if (StringUtils.isEmpty(bluetoothAddress)) {
                mTvDeviceAddress.setText("00:00:00:00:00:00");
                mImgDevice.setImageResource(R.mipmap.equipment_watch);
                mImgConnectStatus.setVisibility(View.VISIBLE);
            } else {
                mTvDeviceAddress.setText(bluetoothAddress);
            }
        }
        mTvDeviceVersion.setText(getString(R.string.device_version_txt) + ":" + softVersion);
        // Selected state follows BleState > 0, so the icon's selector shows connected for any
        // positive state, not only 1.
        mImgConnectStatus.setSelected(Constant.BleState > 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, because settings pages opened from here can change saved values
        // while the fragment is hidden.
        DataToUI();
        if (leReceiver != null)
            leReceiver.registerLeReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (leReceiver != null)
            leReceiver.unregisterLeReceiver();
    }

    /**
     * The settings pages below go through startForResultActivity, which passes the clicked text as
     * the title and the view id as the type, and onActivityResult redraws when they return
     * RESULT_OK.
     */
    @OnClick(R.id.tv_hand_light)
    public void onMTvHandLightClicked(TextView view) {
        startForResultActivity(BrightScreenActivity.class, view);
    }

    @OnClick(R.id.tv_disturb)
    public void onMTvDisturbClicked(TextView view) {
        startForResultActivity(DisturbSwitchActivity.class, view);
    }

    @OnClick(R.id.tv_alarms)
    public void onMTvAlarmsClicked(TextView view) {
        startForResultActivity(AlarmActivity.class, view);
    }

    @OnClick(R.id.tv_long_sit)
    public void onMTvLongSitClicked(TextView view) {
        startForResultActivity(LongsitWarnActivity.class, view);
    }

    //支付
    @OnClick(R.id.card_pay)
    public void onMCardPayClicked(View mCardPay) {
        ActivityUtils.startActivity(PayChoiseActivity.class);
    }

    //蓝牙通话
    @OnClick(R.id.card_bt_Call)
    public void onMCardBtCallClicked() {
        ActivityUtils.startActivity(BTConectGuideActivity.class);
    }

    //查找手环
    @OnClick(R.id.card_find)
    public void onMCardFindClicked() {
        // Commands are sent only when BleState is exactly 1; other states show the unconnected
        // toast instead.
        if (Constant.BleState != 1) {
            Toast.makeText(mContext, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, getString(R.string.find_device_txt), Toast.LENGTH_SHORT).show();
            Constant.mService.commandPoolWrite(SendData.getSetFindMeValue(true), "寻找手环");
        }
    }

    /**
     * 遥控拍照
     */
    @OnClick(R.id.card_remote_camera)
    public void onMCardRemoteCameraClicked() {
        // When the camera permission is missing, a rationale dialog comes first. Its confirm
        // button starts the runtime request, and the camera page opens only from onGranted.
        if (!PermissionUtils.isGranted("CAMERA")) {
            PermissionHelper.showPermissionDialog(null, (dialog, which) -> PermissionUtils.permission("CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            enterRemoteCamera();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_refuse_tips);
                        }
                    })
                    .request(), getString(R.string.take_photos_txt), getString(R.string.camera_permission));
        } else {
            enterRemoteCamera();
        }
    }

    /**
     * The camera page opens even when no device is connected; the command that puts the band into
     * camera mode is queued only when BleState is 1.
     */
    private void enterRemoteCamera() {
        startForResultActivity(Camera2Activity.class, null);
        if (Constant.BleState == 1) {
            Constant.mService.commandPoolWrite(SendData.getSetCaremaValue(true), "开启拍照功能");
        }
    }

    /**
     * 消息推送
     */
    @OnClick(R.id.tv_msg_push)
    public void onMTvMsgPushClicked(TextView mTvMsgPush) {
        // Unlike startForResultActivity, the type extra here is a string resource id rather than a
        // view id, so the receiving page gets a different kind of value for this entry.
        Intent intent = new Intent(mContext, MessageSettingActivity.class);
        intent.putExtra("Title", getString(R.string.push_setting_txt));
        intent.putExtra("type", R.string.push_setting_txt);
        startActivityForResult(intent, CHANGE);
    }

    @OnClick({2131363787, 2131362090})
    public void onMImgDeviceClicked() {
        goScanPage();
    }

    /**
     * Returning from the scan page always triggers a redraw, whatever its result code, because
     * SCAN_PAGE is accepted unconditionally in onActivityResult.
     */
    private void goScanPage() {
        startActivityForResult(new Intent(mContext, MiBandReaderActivity.class), SCAN_PAGE);
    }

    @OnClick(R.id.tv_reset_device)
    public void onMTvResetDeviceClicked() {
        // Reset is offered only while BleState is 1, because the reset command must reach the
        // device.
        if (Constant.BleState != 1) {
            ToastUtils.showShort(R.string.unconnected);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.tips_txt));
            builder.setMessage(getString(R.string.confirm_reset_device_txt));
            builder.setNeutralButton(getString(R.string.cancel_txt), null);
            builder.setPositiveButton(getString(R.string.confirm_txt), (dialog, which) -> {
                Constant.mService.commandPoolWrite(SendData.getResetDevice(), "重置手环");
                // The address is read before preferences are cleared, then written back after
                // clearSaveKeyValues, so the bound address survives the reset. The unbind GET
                // request carries that address as the addr parameter, and the service is closed
                // 2000 ms later so the reset command has time to be written.
                Constant.dialog = new LoadingDailog.Builder(mContext).setCancelable(false).create(true, 1000);
                //重置手环发送解绑数据
                String bluetoothAddress = MySPUtils.getBluetoothAddress();
                MyApplication.Logdebug("wxSport", MyApplication.getRequset(Constant.wx_sport_url + "?dtype=unbind&addr=" + bluetoothAddress));
                Constant.mHandler.postDelayed(() -> {
                    Constant.mService.close();
                    Constant.BleState = 0;
                    MySPUtils.clearSaveKeyValues();
                    MySPUtils.setBluetoothAddress(bluetoothAddress);
                }, 2000);
            });
            AlertDialog mAlertDialog = builder.create();
            mAlertDialog.show();
            DialogHelper.correctDialog(mAlertDialog);
        }
    }

    @OnClick(R.id.tv_unbind_device)
    public void onMTvUnbindDeviceClicked() {
        unbindDevice();
    }

    @OnClick(R.id.tv_change_skin)
    public void onTvChangeSkin() {
        ActivityUtils.startActivity(SkinChangeActivity.class);
    }

    /**
     * 解绑设备
     */
    private void unbindDevice() {
        // Removing a device needs confirmation. The saved MAC and classic addresses are captured
        // before the preferences are cleared, because both unpair steps need them afterwards.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.tips_txt));
        builder.setMessage(getString(R.string.confirm_remove_device_txt));
        builder.setNeutralButton(getString(R.string.cancel_txt), null);
        builder.setPositiveButton(getString(R.string.confirm_txt), (dialog, which) -> {
            mTempMacAddress = MySPUtils.getBluetoothAddress();
            mTempClassicAddress = MySPUtils.getClassicMac();
            MySPUtils.clearSaveKeyValues();
            mBatteryView.setPower(0);
            mImgDevice.setImageResource(R.mipmap.equipment_hp_icon);
            // The classic device is unpaired here only when its address differs from the BLE
            // address, compared without case; when both are the same device the LE unpair in
            // message 10 covers it.
            if (!StringUtils.equalsIgnoreCase(mTempMacAddress, mTempClassicAddress)) {
                BleUtils.unPairBRDevice(mTempClassicAddress);
            }
            BleUtils.cancelDiscovery();
            // When connected with a live service, only the unbind command and a five-second
            // non-cancelable loading dialog happen here; otherwise the local teardown runs at once
            // through do_del.
            if (Constant.BleState == 1 && Constant.mService != null) {
                Constant.mService.commandPoolWrite(SendData.getIsBingding(false), "解绑手环");
                Constant.dialog = new LoadingDailog.Builder(mContext).setCancelable(false).create(true, 5000);
            } else {
                do_del();
            }
        });
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
        DialogHelper.correctDialog(mAlertDialog);
    }

    @OnClick(2131364016)
    public void onMTvSyncContractsClicked(TextView mLlDailyContract) {
        ActivityUtils.startActivity(SynContractsActivity.class);
    }

    @OnClick(2131363798)
    public void onMTvClockDialSettingsClicked() {
        // Clock dial info cached in the database opens the theme page directly. Otherwise a device
        // query is sent, and the page opens only if the matching ClockDialInfoEvent arrives while
        // the 5000 ms timeout is still pending.
        ClockDialInfoBody clockDialInfo = DBHelper.getClockDialInfo();
        if (clockDialInfo != null) {
            startWatchTheme();
        } else {
            // A false return from the query is treated as not connected and shows that toast.
            if (!SDKCmdMannager.getClockDialInfo()) {
                ToastUtils.showShort(R.string.unconnected);
            } else {
                startTimeOut(R.id.tv_clock_dial_settings, 5000);
                DialogHelper.showDialog(mContext, getString(R.string.query_clock_dial_info), false);
            }
        }
    }

    @OnClick(R.id.tv_other)
    public void onMTvOtherClicked(TextView mTvOther) {
        startForResultActivity(MessageSettingActivity.class, mTvOther);
    }

    @OnClick(2131363781)
    public void onMTvBackgroundSettingsClicked(TextView v) {
        ActivityUtils.startActivity(BackPermissionSettingsActivity.class);
    }

    @OnClick(R.id.tv_ota)
    public void onMTvOTAClicked() {
        // OTA needs a cached device name for the saved address and a network connection; either
        // missing stops here with a toast and leaves the red dot as it was.
        String bluetoothAddress = MySPUtils.getBluetoothAddress();
        String bluetoothName = MySPUtils.getCacheBluetoothName(bluetoothAddress);
        if (StringUtils.isEmpty(bluetoothName)) {
            ToastUtils.showShort(R.string.device_info_no_exist);
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }


        int plarmType = MySPUtils.getPlarmType();
        // A platform type of zero or below uses the online OTA page. Types 1 and 5 are first
        // checked for battery: -1 counts as unknown and lets the upgrade go ahead, while a reading
        // of 30 or less blocks it, so 30 stops and 31 continues.
        if (plarmType <= 0) {
            //正常联网OTA界面
            Intent intent = new Intent(mContext, UpdateOtaActivity.class);
            startActivityForResult(intent, OTA_UPGRADE);
        } else {
            if (plarmType == 1 || plarmType ==5) {
                // 电量过低时不允许升级
                if (Constant.mCurBatteryNum != -1 && Constant.mCurBatteryNum <= 30) {
                    ToastUtils.showShort(R.string.battery_low_not_update_ota);
                    return;
                }
            }
            // 检查更新
            checkUpgrade();
        }
        // Reached on every path that did not return early, so opening the OTA flow clears the
        // new-version dot.
        mTvOTA.setShowDot(false);
    }

    /**
     * Fetches upgrade info through OkHttp. A successful response with data downloads a zip into
     * the OTA directory, unzips it there and posts an OTAUpgradeEvent. Missing data means the
     * firmware is current, and failure shows a loading error; every branch hides the progress
     * dialog.
     */
    private void checkUpgrade() {
        OTADialogHelper.showDialog(getActivity(), getString(R.string.check_upgrade));

        HttpHelper.getInstance().getOTAUpgradeInfo(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OTADialogHelper.hideDialog();
                ToastUtils.showShort(e.toString());
            }

            @Override
            public void onResponse(
                    Call call,
                    Response response
            ) throws IOException {
                // The body is read to a string once and then closed; the JSON is parsed by
                // OTAUpgradeInfo.objectFromData, and a null result counts as a failed load.
                ResponseBody body = response.body();
                OTAUpgradeInfo upgradeInfo = OTAUpgradeInfo.objectFromData(body.string());
                body.close();
                if (upgradeInfo != null) {
                    if (upgradeInfo.isSuccess()) {
                        OTAUpgradeInfo.DataBean data = upgradeInfo.getData();
                        // The OTA directory is emptied before the download starts, so the later
                        // search only sees files from this archive.
                        if (data != null) {
                            //更新-进行更新
                            DownloadMannager mDownloadMannager = new DownloadMannager();
                            mDownloadMannager.setDownLoadListener(new DownloadMannager.DownLoadListener() {
                                @Override
                                public void onStartDownload(String url) {

                                }

                                @Override
                                public void onSuccess(
                                        String path,
                                        String name
                                ) {
                                    OTADialogHelper.hideDialog();
                                    try {
                                        // After unzipping, the archive itself is deleted. Types 3
                                        // and 4 get an event with an empty path and locate the
                                        // files themselves.
                                        int plarmType = MySPUtils.getPlarmType();
                                        ZipUtils.unzipFile(path, PathUtils.getOTADir());
                                        FileUtils.delete(path);
                                        if (plarmType == 3 || plarmType == 4) {
                                            EventBusUtils.post(new OTAUpgradeEvent(""));
                                            return;
                                        }

                                        //查询升级文件，并发送
                                        List<File> files = FileUtils.listFilesInDir(PathUtils.getOTADir());

                                        // Only the first listed file whose name contains app, in
                                        // any case, is posted, and the loop stops there; if none
                                        // matches, no event is posted.
                                        for (File file : files) {
                                            String fileName = file.getName();
                                            // 只发送文件名包含 app 的升级文件
                                            if (fileName != null && fileName.toLowerCase(Locale.ROOT).contains("app")) {
                                                EventBusUtils.post(new OTAUpgradeEvent(file.getAbsolutePath()));
                                                break;
                                            }
                                        }

                                    } catch (IOException e) {
                                        ToastUtils.showLong(e.toString());
                                    }
                                }

                                @Override
                                public void onFailed(
                                        String path,
                                        String name
                                ) {
                                    OTADialogHelper.hideDialog();
                                }

                            });
                            // File.getName drops any directory part of the display name, so a name
                            // such as a/b is saved as b.zip directly inside the OTA directory.
                            String zipName = new File(data.getDisplay_name() + ".zip").getName();
                            FileUtils.deleteAllInDir(PathUtils.getOTADir());
                            mDownloadMannager.startDownLoad(data.getApp_down_url(), PathUtils.getOTADir() + File.separator + zipName);
                        } else {
                            //无需更新
                            ToastUtils.showShort(R.string.last_version_not_upgrade);
                            OTADialogHelper.hideDialog();
                        }
                    } else {
                        ToastUtils.showShort(R.string.loading_failed);
                        OTADialogHelper.hideDialog();
                    }
                } else {
                    ToastUtils.showShort(R.string.loading_failed);
                    OTADialogHelper.hideDialog();
                }
            }
        });
    }

    /**
     * 支持返回数据的启动页面
     */
    private void startForResultActivity(Class<?> destClass, TextView textView) {
        // A null view, as from the camera entry, sends no title or type extras. Every page opened
        // this way uses request code CHANGE.
        Intent intent = new Intent(mContext, destClass);
        if (textView != null) {
            intent.putExtra("Title", textView.getText());
            intent.putExtra("type", textView.getId());
        }
        startActivityForResult(intent, CHANGE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here removes the pending delayed refresh together with the views it would
        // update.
        cancelDelayRefreshUI();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // ShowContractEvent and ShowClockDialEvent re-read their support flags. HideItemEvent
        // re-applies all feature visibility, and ProductInfoEvent restarts the product lookup with
        // the new model.
        if (event instanceof ShowContractEvent) {//显示或隐藏每日合约
            checkShowContractItem();
        } else if (event instanceof ShowClockDialEvent) {//显示或隐藏表盘
            checkShowClockDial();
        } else if (event instanceof ClockDialInfoEvent) {
            // The dialog is hidden and the timeout is stopped for every dial info reply. The theme
            // page opens only when the body is present and this fragment's clock-dial timeout is
            // still listed among the pending delays, so a reply nobody asked for opens nothing.
            DialogHelper.hideDialog();
            ClockDialInfoEvent dialInfoEvent = (ClockDialInfoEvent) event;
            if (dialInfoEvent.getBody() == null) {
                ToastUtils.showShort(dialInfoEvent.getErrorInfo());
            } else {
                if (getDelayWhats().contains(R.id.tv_clock_dial_settings)) {
                    startWatchTheme();
                }
            }
            stopTimeOut(R.id.tv_clock_dial_settings);
        } else if (event instanceof HideItemEvent) {
            HideItemEvent hideItemEvent = (HideItemEvent) event;
            Log.e(TAG, "hideItemEvent:" + hideItemEvent.toString());
            showOrHideItem();
        } else if (event instanceof ProductInfoEvent) {
            ProductInfoEvent productInfoEvent = (ProductInfoEvent) event;
            httpProductInfo(productInfoEvent.getModel());
        }
    }

    /**
     * Reads the stored info again and opens WatchTheme2Activity only for version code 1; any other
     * version uses ClockDialListActivity, and no stored info opens nothing.
     */
    private void startWatchTheme() {
        ClockDialInfoBody clockDialInfo = DBHelper.getClockDialInfo();
        if (clockDialInfo != null) {
            if (clockDialInfo.getVersionCode() == 1) {
                ActivityUtils.startActivity(WatchTheme2Activity.class);
            } else {
                ActivityUtils.startActivity(ClockDialListActivity.class);
            }
        }
    }

    /**
     * Each entry is shown or hidden by its saved support flag. The hand-light flag controls both
     * the bright-screen row and its text, so the two always change together.
     */
    private void showOrHideItem() {
        mCardFind.setVisibility(MySPUtils.isSupportFindDevice() ? View.VISIBLE : View.GONE);//查找手环
        mCardRemoteCamera.setVisibility(MySPUtils.isSupportRemoteCamera() ? View.VISIBLE : View.GONE);//遥控拍照
        mLlOtherContainer.setVisibility(MySPUtils.isSupportShakeMode() ? View.VISIBLE : View.GONE);//震动强度
        mTvDisturb.setVisibility(MySPUtils.isShowDisturnMode() ? View.VISIBLE : View.GONE);//免打扰
        mLlightScreen.setVisibility(MySPUtils.isSupportHandLight() ? View.VISIBLE : View.GONE);//手环亮屏
        mTvHandLight.setVisibility(MySPUtils.isSupportHandLight() ? View.VISIBLE : View.GONE);//手环亮屏
        mCardPay.setVisibility(MySPUtils.isShowPay() ? View.VISIBLE : View.GONE);//支付
        mTvLongSit.setVisibility(MySPUtils.isShowLongSit() ? View.VISIBLE : View.GONE);//久坐
        mTvAlarms.setVisibility(MySPUtils.isShowAlarms() ? View.VISIBLE : View.GONE);//闹钟
    }

    /**
     * Toggles the daily contract row from its support flag; it is called at start-up and on every
     * ShowContractEvent.
     */
    private void checkShowContractItem() {
        if (!MySPUtils.isSupportSycContract()) {
            mLlDailyContract.setVisibility(View.GONE);
        } else {
            mLlDailyContract.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the clock dial settings row the same way, at start-up and on ShowClockDialEvent.
     */
    private void checkShowClockDial() {
        if (!MySPUtils.isSupportClockDialSettings()) {
            mLlClockDialSettings.setVisibility(View.GONE);
        } else {
            mLlClockDialSettings.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public so the host can refresh the dot after its own version check; it expects the host
     * activity to be a MenusActivity, and the view null check covers calls made before views are
     * bound.
     */
    public void showOTAUpdateFeature() {
        //ota升级显示红点提示
        if (mTvOTA != null)
            mTvOTA.setShowDot(((MenusActivity) getActivity()).isFindOtaNewVersion());
    }

    @Override
    public void initImmersionBar() {
        // Fit, dark-font and navigation-bar settings come from resource booleans, so each resource
        // configuration can change the bar without touching this code.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(getResources().getBoolean(R.bool.home_menu_2_fitwindow))
                .statusBarDarkFont(getResources().getBoolean(R.bool.home_menu_2_dart_dark), 0.2f)
                .barColor(R.color.bar_color_home_2)
                .navigationBarEnable(getResources().getBoolean(R.bool.navigationBarEnable))
                .init();
    }

    /**
     * Stays null until a query succeeds; an error or an unsuccessful response leaves it null, so
     * the next call queries again.
     */
    private ProductResponse productInfo;

    /**
     * A null model restores the default theme and deletes the skin file. With a cached response it
     * only redraws; otherwise it queries the server and redraws when a successful response
     * arrives.
     */
    private void httpProductInfo(ProductInfoModel model) {
        if (model == null) {
            SkinHelper.restoreDefaultThemeAndDeleteFile();
            return;
        }
        if (productInfo == null) {
            HttpHelper.getInstance().queryProductInfo(model, new BlockingBaseObserver<BaseResponse<ProductResponse>>() {
                @Override
                public void onNext(BaseResponse<ProductResponse> response) {
                    if (response.isSuccess()) {
                        productInfo = response.getData();
                        showProductImage();
                    } else {
                        Log.i(TAG, "httpProductInfo response error:" + response.getError());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.i(TAG, "httpProductInfo onError:" + e);
                }
            });
        } else {
            showProductImage();
        }
    }

    /**
     * The product image is loaded with Glide and no view target. A failure or an empty URL leaves
     * the default image, and a failure also shows the status icon. Each listener returns false, so
     * Glide's own handling continues. After the image step, a skin resource from the response is
     * downloaded and the skin entry refreshed; without one the default theme is restored.
     */
    private void showProductImage() {
        if (productInfo != null) {
            if (!StringUtils.isTrimEmpty(productInfo.getDownUrl())) {
                Glide.with(Utils.getApp())
                        .load(productInfo.getDownUrl())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .autoClone()
                                .error(R.mipmap.equipment_watch)
                                .placeholder(R.mipmap.equipment_watch))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(
                                    GlideException e,
                                    Object model,
                                    Target<Drawable> target,
                                    boolean isFirstResource
                            ) {
                                mImgConnectStatus.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(
                                    Drawable drawable,
                                    Object model,
                                    Target<Drawable> target,
                                    DataSource dataSource,
                                    boolean isFirstResource
                            ) {
                                // The bitmap is set on the UI thread, and only if the fragment
                                // still exists, because this listener is not tied to the
                                // fragment's lifecycle.
                                ViewUtils.runOnUiThread(() -> {
                                    if (!isCreate()) {
                                        return;
                                    }
                                    mImgConnectStatus.setVisibility(View.GONE);
                                    Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                                    mImgDevice.setImageBitmap(bitmap);
                                });
                                return false;
                            }
                        })
                        .submit();
            }
            ProductResponse.AndroidResDTO androidRes = productInfo.getAndroidRes();
            if (androidRes != null) {
                SkinHelper.downloadSkin(androidRes.getUrl(), androidRes.getName(), () -> {
                    showOrHideSkin();
                });
            } else {
                SkinHelper.restoreDefaultThemeAndDeleteFile();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHANGE redraws only when the result code is -1 (Activity.RESULT_OK); OTA and scan
        // returns always redraw.
        if ((requestCode == CHANGE && resultCode == -1) || requestCode == OTA_UPGRADE || requestCode == SCAN_PAGE) {
            DataToUI();
        }
    }

    /**
     * The change-skin entry shows only while a downloaded skin file exists at the skin path; the
     * null check covers a call made when the view is not bound.
     */
    private void showOrHideSkin() {
        if (mTvChangeSkin != null) {
            mTvChangeSkin.setVisibility(FileUtils.isFileExists(SkinHelper.getSkinPath()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_new;
    }
}
