/*
 * Sends a UI binary file to the connected device through the BleFileSendTools singleton and shows
 * progress in a non-cancelable dialog. start() sends UI.bin from the OTA directory and keeps a
 * copy named TelinkFailedName beside it. That copy is deleted only on success, so after a failure
 * checkAndStart() resends it when the stored platform type is 1. The transfer callbacks change the
 * command spacing and post messages to a main-looper Handler, which updates or dismisses the
 * dialog and removes the files.
 */
package xfkj.fitpro.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import xfkj.fitpro.R;
import xfkj.fitpro.bluetooth.CommandPool;

public class TelinkUITool {
    private Context mContext;
    private final String TAG = "TelinkUITool";
    public final static String UI_PATH = PathUtils.getOTADir() + File.separator + "UI.bin";
    ProgressBar mDialogProgressbar;
    private TextView mTitleTextView;
    private AlertDialog mUpgradeDialog;
    private Context mDialogContext;
    public final static String FILE_NAME_FAILED = "TelinkFailedName";
    /**
     * This file sits in the same directory as UI_PATH. It exists from the start of a transfer
     * until that transfer succeeds.
     */
    public final static String UI_PATH2 = FileUtils.getFileByPath(UI_PATH).getParent() + File.separator + FILE_NAME_FAILED;

    //handling messages
    final int MSG_START = 16;
    final int MSG_SUCCESS = 17;
    final int MSG_FAILED = 18;
    final int MSG_UPGRADDING = 19;


    /**
     * Field initializers, including mHandler further down, run before the constructor body. So the
     * handler already exists when this listener is registered.
     */
    UpdateStatusChangeListener mUpdateStatusChangeListener = new UpdateStatusChangeListener();
    private static TelinkUITool tool;
    private final BleFileSendTools mInstance;

    /**
     * Creates the shared instance on first use. synchronized stops concurrent first calls from
     * creating, and registering, two instances.
     */
    public static synchronized TelinkUITool getTool() {
        if (tool == null) {
            tool = new TelinkUITool();
        }
        return tool;
    }

    public TelinkUITool() {
        mInstance = BleFileSendTools.getInstance();
        mInstance.addStatusChangeListener(mUpdateStatusChangeListener);
    }

    public void checkAndStart(Context context) {
        if (isNeedUpdateUI()) {//需要刷UI
            // The context is stored only when a resend happens; showProgressDialog builds the
            // dialog from it.
            mContext = context;
            mInstance.startFile(UI_PATH2);
        }
    }

    public void start(Context context) {
        if (FileUtils.isFileExists(UI_PATH)) {//存在文件
            mContext = context;
            // The stale copy is removed first. The transfer is then started, and UI_PATH is copied
            // to UI_PATH2 so that a failure of this transfer still leaves a file for checkAndStart
            // to resend.
            FileUtils.delete(UI_PATH2);
            mInstance.startFile(UI_PATH);//开始刷
            FileUtils.copy(UI_PATH, UI_PATH2);
        }
    }


    class UpdateStatusChangeListener implements BleFileSendTools.UpdateStatusChangeListener {

        @Override
        public void onStartUpgrade() {
            // Command spacing drops to 10 during the transfer and goes back to 100 on success or
            // failure.
            CommandPool.setSendSpaceDuraion(10);
            Constant.mService.getWriteChar().setWriteType(1);
            // The callbacks only post messages. All dialog and file work happens on the main
            // looper inside mHandler.
            Message message = new Message();
            message.what = MSG_START;
            message.arg1 = 0;
            mHandler.sendMessage(message);
        }

        @Override
        public void onStatusChange(int progress) {
            Message message = new Message();
            message.what = MSG_UPGRADDING;
            message.arg1 = progress;
            mHandler.sendMessage(message);
        }

        @Override
        public void onUpgradeSuccess() {
            CommandPool.setSendSpaceDuraion(100);
            Message message = new Message();
            message.what = MSG_SUCCESS;
            mHandler.sendMessage(message);
            ToastUtils.showShort(R.string.upgrade_success);
        }

        @Override
        public void onUpgradeFailed(int error) {
            CommandPool.setSendSpaceDuraion(100);
            Message message = new Message();
            message.what = MSG_FAILED;
            mHandler.sendMessage(message);
            // Three known error codes get their own message; any other code is formatted into the
            // generic failure text.
            if (BleFileSendTools.ERROR_BLE_DISCONNECTED == error) {
                ToastUtils.showShort(R.string.unconnected);
            } else if (BleFileSendTools.ERROR_BATTERY_LOW == error) {
                ToastUtils.showShort(R.string.battery_low_not_dial_clock);
            } else if (BleFileSendTools.ERROR_CHARGE_BATTERY == error) {
                ToastUtils.showShort(R.string.charge_battery_not_dial_clock);
            } else {
                ToastUtils.showShort(UIHelper.getString(R.string.upgrade_failed, error));
            }
        }
    }

    public void showProgressDialog(int progress) {
        // A new dialog is built when none exists or when mContext changed since the last one was
        // built. Clearing the view references forces the layout to be inflated into the new
        // dialog.
        if (mUpgradeDialog == null || mDialogContext != mContext) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            mUpgradeDialog = builder.create();
            mDialogContext = mContext;
            mDialogProgressbar = null;
            mTitleTextView = null;
        }
        if (!mUpgradeDialog.isShowing()) mUpgradeDialog.show();

        // The progress layout is added once per dialog; later calls only update the title and the
        // bar.
        if (mDialogProgressbar == null || mTitleTextView == null) {
            mUpgradeDialog.addContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_progress, null),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mDialogProgressbar = (ProgressBar) mUpgradeDialog.findViewById(R.id.progressBar);
            mTitleTextView = mUpgradeDialog.findViewById(R.id.tv_title);
        }
        // Progress is treated as tenths of a percent in the title, so 523 shows 52.3%. The bar
        // receives the raw value.
        float value = NumberUtils.keepPrecision(progress / 10.f, 1);
        mTitleTextView.setText(UIHelper.getString(R.string.upgradding) + "(" + value + "%)");
        mDialogProgressbar.setProgress(progress);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                case MSG_UPGRADDING:
                    showProgressDialog(msg.arg1);
                    break;
                case MSG_SUCCESS:
                    hideDialog();
                    // Success removes both files, so isNeedUpdateUI becomes false.
                    FileUtils.delete(UI_PATH);
                    FileUtils.delete(UI_PATH2);
                    break;
                case MSG_FAILED:
                    // Failure removes only UI_PATH. UI_PATH2 stays as the copy that checkAndStart
                    // resends.
                    FileUtils.delete(UI_PATH);
                    hideDialog();
                    break;
                default:
                    break;
            }
        }
    };

    private void hideDialog() {
        if (mUpgradeDialog != null) mUpgradeDialog.dismiss();
    }

    public boolean isNeedUpdateUI() {
        // A resend needs both a stored platform type of 1 and an existing UI_PATH2 copy.
        return MySPUtils.getPlarmType() == 1
                && FileUtils.isFileExists(UI_PATH2);
    }

}
