/*
 * A debug screen that drives a connected watch over Bluetooth LE. Three count-down timers step
 * shared hour, minute and second counters, and on each tick getProtcol packs them into a time
 * command for the command pool. A weather button cycles a weather code, and a file chooser fills a
 * path that the upgrade buttons hand to the shared WatchThemeTools instance. That instance reports
 * progress through UpdateStatusChangeListener, which posts messages to mHandler. handleMsg then
 * updates or hides a progress dialog and keeps the optional auto-upgrade loop running. cancel()
 * resets the counters and stops every timer and pending auto-upgrade post, so only one test runs
 * at a time.
 */
package xfkj.fitpro.activity.debug;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.Arrays;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.CommandPool;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.model.sever.reponse.WatchThemeDetailsResponse;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.CountDownTimerUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.WatchThemeTools;

public class WatchTimeCheckActivity extends NewBaseActivity {

    /**
     * Counters read by getProtcol; each timer tick advances one of them, and cancel() or the
     * timer's finish resets it to 0.
     */
    int hour;
    int minute;
    int second;
    /**
     * Next weather code to send; onMBtnWeatherClicked cycles it through 0 to 19.
     */
    int weatherType = 0;

    @BindView(R.id.btn_h)
    Button mBtnH;

    @BindView(R.id.btn_m)
    Button mBtnM;
    @BindView(R.id.btn_s)
    Button mBtnS;

    private CountDownTimerUtils mTimerH;
    private CountDownTimerUtils mTimerM;
    private CountDownTimerUtils mTimerS;
    private LeReceiver leReceiver;
    /**
     * True while the auto-upgrade loop is on; it blocks choosing a new file and lets message 2
     * restart the loop.
     */
    private boolean isAutoUpgrade = false;
    private final int MSG_AUTO_UPGRADE = 0xFF;
    /**
     * Request code that ties the file chooser result back to onActivityResult.
     */
    private final int WATCH_THEME_CODE = 110;
    @BindView(R.id.btn_choise_file)
    Button mBtnChoiceFile;
    @BindView(R.id.edt_send_space)
    EditText mEdtSendSpace;
    @BindView(R.id.btn_start_upgrade)
    Button mBtnStartUpgrade;
    @BindView(R.id.btn_start_auto_upgrade)
    Button mBtnStartAutoUpgrade;
    @BindView(R.id.edt_file_path)
    EditText mEdtFilePath;
    ProgressBar mDialogProgressbar;
    private TextView mTitleTextView;
    private AlertDialog mUpgradeDialog;
    @Override
    public void initData(Bundle savedInstanceState) {
        // The receiver is given mHandler, so its messages arrive in handleMsg; it is unregistered
        // in onDestroy.
        leReceiver = new LeReceiver(mContext, mHandler);
        leReceiver.registerLeReceiver();
        mTimerH = CountDownTimerUtils.getCountDownTimer();
        mTimerM = CountDownTimerUtils.getCountDownTimer();
        mTimerS = CountDownTimerUtils.getCountDownTimer();

        // The hour timer gets 2000 as its interval and 13 * 2 * 1000 = 26000 as its total.
        mTimerH.setCountDownInterval(2000);
        mTimerH.setMillisInFuture(13 * 2 * 1000);
        mTimerH.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The counter advances before the connection check, so it keeps moving even while
                // nothing is sent. From 23 it becomes 24, and the next tick wraps it to 0.
                hour = hour > 23 ? 0 : ++hour;
                Log.e(TAG, "h:" + hour);
                if (!SDKCmdMannager.isConnected()) {
                    ToastUtils.showShort(R.string.unconnected);
                    return;
                }
                Constant.mService.commandPoolWrite(getProtcol(), "测试小时时间");
            }
        });
        mTimerH.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                hour = 0;
                ToastUtils.showShort("发送数据完成");
            }
        });

        // The minute timer gets 2000 as its interval and 61 * 2 * 1000 = 122000 as its total.
        mTimerM.setCountDownInterval(2000);
        mTimerM.setMillisInFuture(61 * 2 * 1000);
        mTimerM.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                minute = minute > 60 ? 0 : ++minute;
                Log.e(TAG, "m:" + minute);
                if (!SDKCmdMannager.isConnected()) {
                    ToastUtils.showShort(R.string.unconnected);
                    return;
                }
                Constant.mService.commandPoolWrite(getProtcol(), "测试小时时间");
            }
        });
        mTimerM.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                minute = 0;
                ToastUtils.showShort("发送数据完成");
            }
        });

        // The second timer gets 1000 as its interval and 61000 as its total.
        mTimerS.setCountDownInterval(1000);
        mTimerS.setMillisInFuture(61 * 1000);
        mTimerS.setTickDelegate(new CountDownTimerUtils.TickDelegate() {
            @Override
            public void onTick(long millisUntilFinished) {
                second = second > 60 ? 0 : ++second;
                Log.e(TAG, "s:" + second);
                // 每秒发送一次
                if (!SDKCmdMannager.isConnected()) {
                    ToastUtils.showShort(R.string.unconnected);
                    return;
                }
                Constant.mService.commandPoolWrite(getProtcol(), "测试小时时间");
            }
        });
        mTimerS.setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                second = 0;
                ToastUtils.showShort("发送数据完成");
            }
        });
    }

    @Override
    public void initListener() {
        WatchThemeTools.getInstance().addStatusChangeListener(mUpdateStatusChangeListener);
    }

    @OnClick(R.id.btn_h)
    public void onMBtnHClicked() {
        // Stopping everything first keeps two timers from changing the shared counters at once,
        // and starts each test from zero.
        cancel();
        mTimerH.start();
    }

    @OnClick(R.id.btn_m)
    public void onMBtnMClicked() {
        cancel();
        mTimerM.start();
    }

    @OnClick(R.id.btn_s)
    public void onMBtnSClicked() {
        cancel();
        mTimerS.start();
    }

    @OnClick(R.id.btn_weather)
    public void onMBtnWeatherClicked() {
        if (!SDKCmdMannager.isConnected()) {
            ToastUtils.showShort(R.string.unconnected);
            return;
        }
        // The value is sent first and then incremented, so clicks send 0, 1, … 19. Once it reaches
        // 20, the next click resets it and sends 0 again. A disconnected click returns before this
        // point and leaves the value unchanged.
        if (weatherType > 19) {
            weatherType = 0;
        }
        byte[] values = {(byte) 0xE7, 0x1E, (byte) weatherType++, 0x00};
        ToastUtils.showShort(Arrays.toString(values));
        Log.e(TAG, "weather value:" + Arrays.toString(values));
        byte[] protocol = SendData.getWeatherInfoValue(values);
        Constant.mService.commandPoolWriteClockDial(protocol, "模拟天气");

    }

    private void cancel() {
        second = 0;
        minute = 0;
        hour = 0;
        mTimerH.cancel();
        mTimerM.cancel();
        mTimerS.cancel();
        // Also drops any queued auto-upgrade step and any delayed upload posted by startSendData.
        mHandler.removeMessages(MSG_AUTO_UPGRADE);
        mHandler.removeCallbacks(mThread);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancel();
        // Removes the listener added in initListener, so the shared WatchThemeTools instance stops
        // calling back into this destroyed activity.
        WatchThemeTools.getInstance().removeListener(mUpdateStatusChangeListener);
        if (leReceiver != null) {
            leReceiver.unregisterLeReceiver();
        }
    }

    /**
     * 获取cmd值
     */
    private byte[] getProtcol() {
        // The fixed base is ORed with hour in bits 12 and up, minute in bits 6 to 11 and second in
        // the low bits, then split into four bytes, most significant first. For example, hour 1,
        // minute 2, second 3 gives 0x1000 | 0x80 | 3 = 0x1083, so the bytes are 0x51, 0xE8, 0x10,
        // 0x83.
        int time = 0x51e80000;
        time |= hour << 12;
        time |= minute << 6;
        time |= second;
        byte b4 = (byte) (time >> 24);
        byte b3 = (byte) (time >> 16);
        byte b2 = (byte) (time >> 8);
        byte b1 = (byte) (time >> 0);
        byte[] cmdValue = {b4, b3, b2, b1};
        ToastUtils.showShort("时:" + hour + ";分:" + minute + ";秒:" + second);
        return SendData.getProtocol((byte) 18, (byte) 1, cmdValue);
    }

    public void onChoiceFile(View view) {
        // A new file cannot be picked while the auto-upgrade loop keeps re-sending the current
        // path.
        if (isAutoUpgrade) {
            ToastUtils.showLong("正在自动升级，请关闭后重试");
            return;
        }
        showFileChooser(WATCH_THEME_CODE);
    }

    private void showFileChooser(int type) {
        Intent target = new Intent(Intent.ACTION_GET_CONTENT);
        target.setType("*/*");
        target.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            Intent intent = Intent.createChooser(target, "请选择一个要上传的文件");
            startActivityForResult(intent, type);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the theme-file request with returned data is handled; a URI that cannot be turned
        // into a File leaves the path field unchanged.
        if (requestCode == WATCH_THEME_CODE && data != null) {
            Uri fileUri = data.getData();
            File uri2File = UriUtils.uri2File(fileUri);
            if (uri2File != null) {
                mEdtFilePath.setText(uri2File.getAbsolutePath());
            }else {
                ToastUtils.showLong("文件不存在");
            }
        }
    }

    UpdateStatusChangeListener mUpdateStatusChangeListener = new UpdateStatusChangeListener();

    class UpdateStatusChangeListener implements WatchThemeTools.UpdateStatusChangeListener {

        @Override
        public void onStartUpgrade() {
            Log.e(TAG, "onStartUpgrade");
            // Before the transfer, the command pool spacing is taken from the input field and
            // writes are switched to no-response. Success and failure both set the spacing back to
            // 100.
            CommandPool.setSendSpaceDuraion(getSpaceTime());
            Constant.mService.getWriteChar().setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

            // Progress is posted to mHandler instead of touching the dialog here. MSG_START
            // carries 0 so the dialog opens at 0%.
            Message msg = new Message();
            msg.what = MSG_START;
            msg.arg1 = 0;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onStatusChange(int upgrade_status) {
            Log.e(TAG, "onStatusChange:" + upgrade_status);
            Message msg = new Message();
            msg.what = MSG_UPGRADDING;
            msg.arg1 = upgrade_status;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onUpgradeSuccess() {
            Log.e(TAG, "upgradeSuccess");
            LogUtils.file(TAG, "升级成功");
            CommandPool.setSendSpaceDuraion(100);
            Message msg = new Message();
            msg.what = MSG_SUCCESS;
            mHandler.sendMessage(msg);
            ToastUtils.showShort(R.string.upgrade_success);
        }

        @Override
        public void onUpgradeFailed(int code) {
            LogUtils.file(TAG, "升级失败:" + code);
            CommandPool.setSendSpaceDuraion(100);
            Message msg = new Message();
            msg.what = MSG_FAILED;
            mHandler.sendMessage(msg);
            if (WatchThemeTools.ERROR_BLE_DISCONNECTED == code) {
                ToastUtils.showShort(R.string.unconnected);
            } else if (WatchThemeTools.ERROR_BATTERY_LOW == code) {
                ToastUtils.showShort(R.string.battery_low_not_dial_clock);
            } else if (WatchThemeTools.ERROR_CHARGE_BATTERY == code) {
                ToastUtils.showShort(R.string.charge_battery_not_dial_clock);
            } else {
                ToastUtils.showShort(getString(R.string.upgrade_failed, code));
            }
        }
    }

    /**
     * Message codes used between UpdateStatusChangeListener and handleMsg.
     */
    final int MSG_START = 0x10;
    final int MSG_SUCCESS = 0x11;
    final int MSG_FAILED = 0x12;
    final int MSG_UPGRADDING = 0x13;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Each auto-upgrade step schedules an upload and then re-posts itself every 5 s while
            // Constant.BleState is 1. Any other state ends the loop.
            case MSG_AUTO_UPGRADE:
                startSendData();
                if (Constant.BleState == 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_AUTO_UPGRADE, 5000);
                } else {
                    mHandler.removeMessages(MSG_AUTO_UPGRADE);
                }
                break;
            // In auto mode with BleState 1, message 2 restarts the loop after 10 s.
            case 2:
                // 自动升级模式下 10s后重新开始自动升级
                if (Constant.BleState == 1 && isAutoUpgrade) {
                    mHandler.sendEmptyMessageDelayed(MSG_AUTO_UPGRADE, 10000);
                }
                break;
            case MSG_START:
            case MSG_UPGRADDING:
                showProgressDialog(msg.arg1);
                break;
            case MSG_FAILED:
            case MSG_SUCCESS:
                hideDialog();
                break;
        }

    }

    /**
     * 弹出Dialog
     *
     * @param upgrade_step
     */
    public void showProgressDialog(int upgrade_step) {
        // The dialog is created once, cannot be cancelled and is reused for later upgrades.
        if (mUpgradeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            mUpgradeDialog = builder.create();
        }
        if (!mUpgradeDialog.isShowing()) {
            mUpgradeDialog.show();
        }
        // The progress layout is inflated only on the first call; afterwards the stored bar and
        // title are just updated.
        if (mDialogProgressbar == null || mTitleTextView == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_progress, null);
            mUpgradeDialog.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mDialogProgressbar = (ProgressBar) mUpgradeDialog.findViewById(R.id.progressBar);
            mTitleTextView = (TextView) mUpgradeDialog.findViewById(R.id.tv_title);
        }
        // The step is shown in tenths of a percent: 537 becomes 53.7%. The bar receives the raw
        // step.
        float px = NumberUtils.keepPrecision(upgrade_step / 10F, 1);
        mTitleTextView.setText(getString(R.string.upgradding) + "(" + px + "%)");
        mDialogProgressbar.setProgress(upgrade_step);
    }

    private void hideDialog() {
        if (mUpgradeDialog != null) {
            mUpgradeDialog.dismiss();
        }
    }

    public void startUpgrade(View view) {
        writeData();
    }

    private void writeData() {
        // Only the picture bin path is filled in; WatchThemeTools.startFile handles the rest.
        WatchThemeDetailsResponse detailsResponse = new WatchThemeDetailsResponse();
        detailsResponse.setPicBinpath(mEdtFilePath.getText().toString());
        WatchThemeTools.getInstance().startFile(detailsResponse);
    }

    public void startAutoUpgrade(View view) {
        // Auto-upgrade needs a chosen file path.
        if (StringUtils.isEmpty(mEdtFilePath.getText())) {
            ToastUtils.showLong("请选择升级文件");
            return;
        }
        // 开启自动升级
        if (!isAutoUpgrade) {
            isAutoUpgrade = true;
            mBtnStartAutoUpgrade.setText("正在自动升级");
            writeData();
            mHandler.sendEmptyMessage(MSG_AUTO_UPGRADE);
        } else {
            isAutoUpgrade = false;
            mBtnStartAutoUpgrade.setText("自动升级");
            mHandler.removeMessages(MSG_AUTO_UPGRADE);
        }
    }

    private int getSpaceTime() {
        // Falls back to 3 when the field does not hold an integer, for example when it is empty.
        int spaceTime = 3;
        try {
            spaceTime = Integer.valueOf(mEdtSendSpace.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spaceTime;
    }

    /**
     * A single instance is kept so cancel() can remove its pending post with removeCallbacks.
     */
    UpgradeThread mThread = new UpgradeThread();

    private void startSendData() {
        // An upload is queued, 5 s later, only when WatchThemeTools reports no upgrade in
        // progress.
        if (!WatchThemeTools.getInstance().isUpgrade()) {
            mHandler.postDelayed(mThread, 5000);
        }
    }

    /**
     * Despite its name, this is a Runnable posted to mHandler, so writeData runs on that handler's
     * thread rather than a new one.
     */
    private class UpgradeThread implements Runnable {

        @Override
        public void run() {
            writeData();
        }
    }

    /**
     * The start and stop handlers differ only in the boolean passed to SendData.getSportECGRecive.
     */
    public void startCRC(View view) {
        Constant.mService.commandPoolWrite(SendData.getSportECGRecive(true), "启动心电");
    }

    public void finishtCRC(View view) {
        Constant.mService.commandPoolWrite(SendData.getSportECGRecive(false), "关闭心电");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_time_check;
    }

}
