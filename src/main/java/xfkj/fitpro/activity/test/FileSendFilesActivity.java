/*
 * Lets the user pick any openable file through the system picker and hands its absolute path to
 * the shared BleFileSendTools instance, which sends it to the connected device. The picker result
 * is stored in watchThemeBin by onActivityResult, and startSendFile reads it from there. Transfer
 * callbacks arrive on UpdateStatusChangeListener, which posts Messages to mHandler; handleMsg
 * turns them into updates of a non-cancelable progress dialog. While a transfer runs, the command
 * send interval is cut to 10 and the write characteristic is set to write-without-response. The
 * interval goes back to 100 on success or failure.
 */
package xfkj.fitpro.activity.test;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.CommandPool;
import xfkj.fitpro.utils.BleFileSendTools;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.NumberUtils;

public class FileSendFilesActivity extends NewBaseActivity {

    @BindView(R.id.edt_file_path)
    EditText mEdtFilePath;
    /**
     * Built lazily on the first progress message and then reused, so later transfers show the same
     * dialog again.
     */
    private AlertDialog mUpgradeDialog;
    /**
     * Stays null until the progress layout has been inflated into the dialog; showProgressDialog
     * uses this null check, together with mTitleTextView, to inflate only once.
     */
    ProgressBar mDialogProgressbar;
    /**
     * 标题显示
     */
    private TextView mTitleTextView;
    /**
     * These codes are shared by the listener, which sets msg.what, and handleMsg, which switches
     * on it; the two must stay in step.
     */
    final int MSG_START = 0x10;
    final int MSG_SUCCESS = 0x11;
    final int MSG_FAILED = 0x12;
    final int MSG_UPGRADDING = 0x13;
    /**
     * A single instance is kept so that the object removed in onDestroy is the same one that was
     * added in initListener.
     */
    UpdateStatusChangeListener mUpdateStatusChangeListener = new UpdateStatusChangeListener();



    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case MSG_UPGRADDING: {
                int percent = msg.arg1;
                showProgressDialog(percent);
                break;
            }
            case MSG_START:
                showProgressDialog(msg.arg1);
                break;
            case MSG_SUCCESS:
                hideDialog();
                break;
            case MSG_FAILED:
                hideDialog();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_file_send_files;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Granting does nothing further, and denial only shows a toast, so the picker and send
        // buttons stay usable without the permission.
        PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {

            }
            @Override
            public void onDenied() {
                ToastUtils.showShort("权限被拒绝，请进设置打开权限。");
            }
        }).request();

    }

    @Override
    public void initListener() {
        // Paired with removeListener in onDestroy; without that, the singleton would keep calling
        // this destroyed activity.
        BleFileSendTools.getInstance().addStatusChangeListener(mUpdateStatusChangeListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleFileSendTools.getInstance().removeListener(mUpdateStatusChangeListener);
    }


    /**
     * Click handler with a View parameter. It needs a file chosen first through onChoiceFile;
     * otherwise it only shows a toast.
     */
    public void startSendFile(View view) {
        if(watchThemeBin==null){
            ToastUtils.showShort("请选择文件!");
            return;
        }
        BleFileSendTools.getInstance().startFile(watchThemeBin.getAbsolutePath());
    }

    public void onChoiceFile(View view) {
        showFileChooser(WATCH_THEME_CODE);
    }

    /**
     * Callbacks do not touch the dialog directly. They post Messages so that handleMsg performs
     * all view updates.
     */
    class UpdateStatusChangeListener implements BleFileSendTools.UpdateStatusChangeListener {
        @Override
        public void onStartUpgrade() {
            Log.e(TAG, "onStartUpgrade");
            //升级过程中将发送间隔时间调短
            CommandPool.setSendSpaceDuraion(10);
            // Changes the write type on the shared service characteristic, so it also affects
            // every other write made through that characteristic.
            Constant.mService.getWriteChar().setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            Message msg = new Message();
            msg.what = MSG_START;
            // Starts the dialog at 0, which shows as 0.0%.
            msg.arg1 = 0;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onUpgradeSuccess() {
            Log.e(TAG, "upgradeSuccess");
            LogUtils.file(TAG, "升级成功");
            //升级完成后将发送间隔时间恢复为100
            CommandPool.setSendSpaceDuraion(100);
            Message msg = new Message();
            msg.what = MSG_SUCCESS;
            mHandler.sendMessage(msg);
            ToastUtils.showShort(R.string.upgrade_success);
        }

        @Override
        public void onUpgradeFailed(int reason) {
            LogUtils.file(TAG, "升级失败:" + reason);
            //升级失败后将发送间隔时间恢复为100
            CommandPool.setSendSpaceDuraion(100);

            Message msg = new Message();
            msg.what = MSG_FAILED;
            mHandler.sendMessage(msg);
            // Three known reasons get their own messages. Any other code is formatted into
            // upgrade_failed, so the user sees the raw number.
            if (BleFileSendTools.ERROR_BLE_DISCONNECTED == reason) {
                ToastUtils.showShort(R.string.unconnected);
            } else if (BleFileSendTools.ERROR_BATTERY_LOW == reason) {
                ToastUtils.showShort(R.string.battery_low_not_dial_clock);
            } else if (BleFileSendTools.ERROR_CHARGE_BATTERY == reason) {
                ToastUtils.showShort(R.string.charge_battery_not_dial_clock);
            } else {
                ToastUtils.showShort(getString(R.string.upgrade_failed, reason));
            }
        }

        @Override
        public void onStatusChange(int percent) {
            Log.e(TAG, "onStatusChange:" + percent);
            Message msg = new Message();
            msg.what = MSG_UPGRADDING;
            msg.arg1 = percent;
            mHandler.sendMessage(msg);
        }
    }



    /**
     * The progress value is in tenths of a percent: the title divides by 10, while the bar gets
     * the raw value. The dialog is shown before the content is inflated, and the inflation happens
     * only once per dialog.
     */
    public void showProgressDialog(int progress) {
        if (mUpgradeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            mUpgradeDialog = builder.create();
        }
        if (!mUpgradeDialog.isShowing())
            mUpgradeDialog.show();
        if (mDialogProgressbar == null || mTitleTextView == null) {
            mUpgradeDialog.addContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_progress, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mDialogProgressbar = mUpgradeDialog.findViewById(R.id.progressBar);
            mTitleTextView = mUpgradeDialog.findViewById(R.id.tv_title);
        }
        // Example: 537 becomes 53.7f, is kept to one decimal, and the title ends in (53.7%).
        float p = progress / 10f;
        p = NumberUtils.keepPrecision(p, 1);
        mTitleTextView.setText(getString(R.string.upgradding) + "(" + p + "%)");
        mDialogProgressbar.setProgress(progress);
    }

    private void hideDialog() {
        // A failure can arrive before any progress message has created the dialog, so it may still
        // be null here.
        if (mUpgradeDialog != null) {
            mUpgradeDialog.dismiss();
        }
    }



    /**
     * Null until a file is picked. A pick whose URI cannot be turned into a file sets it back to
     * null, so startSendFile refuses to send.
     */
    private File watchThemeBin;
    /**
     * Request code that onActivityResult matches against to recognise the picker's result.
     */
    private final int WATCH_THEME_CODE = 0x6e;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WATCH_THEME_CODE) {
            // Only the presence of data is checked. A result without data keeps the previous
            // selection and the path shown.
            if (data != null) {
                watchThemeBin =  UriUtils.uri2File(data.getData());
                if (watchThemeBin != null) {
                    mEdtFilePath.setText(watchThemeBin.getAbsolutePath());
                } else {
                    ToastUtils.showLong("文件不存在");
                }
            }
        }
    }

    /**
     * 选择文件
     */
    private void showFileChooser(int requestCode) {
        // Accepts any MIME type, but only entries that can be opened as a stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(i, requestCode);
    }
}
