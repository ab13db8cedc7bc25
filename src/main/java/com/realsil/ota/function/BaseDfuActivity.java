/*
 * Base activity for DFU screens. It reads a title and subtitle from the launching intent, lets the
 * user pick an image file either from bundled assets or through the system content picker, and
 * shows dialogs for file info, busy warnings and upload success. Each file selection stores the
 * path in mFilePath, clears mBinInfo and calls refresh(), an empty hook that subclasses override.
 * Dismissing the success dialog can schedule processBackconnect(), another empty hook, on
 * mBankLinkHandler. Whether the info dialog reopens the chooser depends on isOtaProcessing().
 */
package com.realsil.ota.function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.realsil.ota.R;
import com.realsil.ota.settings.AppSettingsHelper;
import com.realsil.sdk.core.logger.WriteLog;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.support.image.BinInfoDialogFragment;
import com.realsil.sdk.dfu.support.settings.SettingsHelper;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.file.AssetsFileDialogFragment;
import com.realsil.sdk.support.file.RxFiles;
import com.realsil.sdk.support.ui.TimeoutDialog;

public abstract class BaseDfuActivity extends BaseActivity {
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_SUB_TITLE = "subTitle";

    protected String mTitle;
    protected String mSubTitle;

    private AssetsFileDialogFragment mAssetsFileDialogFragment = null;

    protected String mFilePath;
    protected BinInfo mBinInfo;
    private BinInfoDialogFragment mFileInfoDialogFragment;

    /**
     * Subclasses that read this field directly may see null until getDfuConfig() has run once.
     */
    protected DfuConfig mDfuConfig;

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that constructs
     * the activity.
     */
    protected Handler mBankLinkHandler = new Handler();
    /**
     * Delay in milliseconds before bankLinkRunnable runs once bank link is enabled.
     */
    private static final int BANK_LINK_WAIT_TIME = 400;

    /**
     * Creates the config lazily on first call and returns that same instance on every later call.
     */
    protected DfuConfig getDfuConfig() {
        if (mDfuConfig == null) {
            mDfuConfig = new DfuConfig();
        }
        return mDfuConfig;
    }

    /**
     * The default of false means the info dialog always opens the file chooser unless a subclass
     * overrides this.
     */
    public boolean isOtaProcessing() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {
            mTitle = intent.getStringExtra(EXTRA_KEY_TITLE);
            mSubTitle = intent.getStringExtra(EXTRA_KEY_SUB_TITLE);
        }

        WriteLog.getInstance().restartLog();
        // openFileChooser returns without doing anything while this is still null, for example
        // before onCreate.
        rxFiles = new RxFiles(this);
    }

    @Override
    public void onProgressBarTimeout() {
        super.onProgressBarTimeout();

        refresh();
    }

    public void refresh() {

    }

    /**
     * A null handler only logs a warning, so the message is dropped rather than throwing.
     */
    protected void sendMessage(Handler handler, int action) {
        if (null != handler) {
            handler.sendMessage(handler.obtainMessage(action));
        } else {
            ZLogger.w("handler is null");
        }
    }

    protected void sendMessage(Handler handler, int action, Object obj) {
        if (null != handler) {
            handler.sendMessage(handler.obtainMessage(action, obj));
        } else {
            ZLogger.w("handler is null");
        }
    }

    protected void showFileInfoDialogFragment() {
        try {
            ZLogger.v("showFileInfoDialogFragment ...");
            if (mFileInfoDialogFragment == null) {
                // The dialog and its listener are created once; later calls only reload it with
                // the current mBinInfo.
                mFileInfoDialogFragment = BinInfoDialogFragment.getInstance(null, mBinInfo);
                mFileInfoDialogFragment.setOnFragmentListener(() -> {
                    if (!isOtaProcessing()) {
                        openFileChooser();
                    } else {
                        warnOtaProcessing();
                    }
                });
            } else {
                mFileInfoDialogFragment.reload(mBinInfo);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // Calling this while the dialog is already added dismisses it instead, so repeated
            // calls toggle it.
            if (mFileInfoDialogFragment.isAdded()) {
                mFileInfoDialogFragment.dismiss();
            } else {
                mFileInfoDialogFragment.show(transaction, BinInfoDialogFragment.TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZLogger.e(e.toString());
        }
    }

    /**
     * Open an OTA file.
     */
    protected void openFileChooser() {
        // Any value other than 1 falls through to the system content picker.
        if (AppSettingsHelper.Companion.getInstance().getFileLocation() == 1) {
            // select from the bundled assets
            Bundle mBundle = new Bundle();
            mBundle.putString("fileDir", "images/");
            mBundle.putString("fileExtension", SettingsHelper.Companion.getInstance().getFileSuffix());

            // The bundle only reaches the fragment when it is first created, so a file suffix
            // changed later is not applied to the reused dialog.
            if (mAssetsFileDialogFragment == null) {
                mAssetsFileDialogFragment = AssetsFileDialogFragment.getInstance(mBundle, mOnFileSelectedListener);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // As with the info dialog, a second call while it is showing closes it.
            if (mAssetsFileDialogFragment.isAdded()) {
                mAssetsFileDialogFragment.dismiss();
            } else {
                mAssetsFileDialogFragment.show(transaction, "FileDialogFragment");
            }
        } else {
            if (null == rxFiles) {
                return;
            }

            try {
                rxFiles.request(Intent.ACTION_GET_CONTENT, AppSettingsHelper.Companion.getInstance().getSelectFileType())
                        .subscribe(downloadedFilePath -> {
                                    mFilePath = downloadedFilePath;
                                    mBinInfo = null;

                                    refresh();
                                },
                                throwable -> {
                                    ZLogger.e("onError: " + throwable.toString());
                                }, () -> ZLogger.v("OnComplete"));
            } catch (Exception e) {
                ZLogger.e(e.toString());
            }
        }
    }

    private AssetsFileDialogFragment.OnFileSelectedListener mOnFileSelectedListener = (item, file) -> {
        // A path of "images" and a name of "a.bin" give "images/a.bin".
        mFilePath = String.format("%s/%s", file.path, file.name);
        mBinInfo = null;// reset BinInfo
        refresh();
    };

    private RxFiles rxFiles;

    protected void warnOtaProcessing() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(R.string.rtk_text_ota_is_processing)
                .setPositiveButton(R.string.rtk_ok, null);
        builder.create();
        builder.show();
    }

    /**
     * Warns that an OTA is in progress; confirming finishes the activity.
     */
    protected void showOtaProcessWarning() {
        // The positive button, labelled cancel, only closes the dialog, while the negative button,
        // labelled ok, finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(R.string.rtk_text_ota_is_processing_exist)
                .setPositiveButton(R.string.rtk_cancel, null)
                .setNegativeButton(R.string.rtk_ok, (dialog, which) -> {
                    finish();
                });
        builder.create();
        builder.show();
    }

    private TimeoutDialog mTimeoutDialog;

    protected void showUploadSuccessDialog() {
        // Created once and not cancelable with back; its listeners and message are set again on
        // every call.
        if (mTimeoutDialog == null) {
            mTimeoutDialog = new TimeoutDialog(this);
            mTimeoutDialog.setCancelable(false);
        }
        // Dialog.cancel() also dismisses, so hideUploadSuccessDialog() reaches this listener too
        // and can schedule bank link.
        mTimeoutDialog.setOnDismissListener(dialog -> {
            setBankLinkEnbled(true);
        });
        mTimeoutDialog.setOnCancelListener(dialog -> ZLogger.v("onCancel"));
        mTimeoutDialog.setMessage(getString(R.string.rtkbt_dfu_tick_message_active_image_success),
                getString(R.string.rtkbt_dfu_finish_message_active_image_success));

        if (!mTimeoutDialog.isShowing()) {
            mTimeoutDialog.show();
        }
    }

    protected void hideUploadSuccessDialog() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.cancel();
        }
    }

    /**
     * With true, the runnable is posted after 400 ms only when the bank-link setting is on, and
     * each call posts it again; with false, any pending run is removed.
     */
    protected void setBankLinkEnbled(boolean enabled) {
        if (null == mBankLinkHandler) {
            return;
        }

        if (enabled) {
            if (AppSettingsHelper.Companion.getInstance().isDfuBankLinkEnabled()) {
                mBankLinkHandler.postDelayed(bankLinkRunnable, BANK_LINK_WAIT_TIME);
            }
        } else {
            mBankLinkHandler.removeCallbacks(bankLinkRunnable);
        }
    }

    /**
     * Runs on mBankLinkHandler after the delay and calls processBackconnect().
     */
    private Runnable bankLinkRunnable = () -> processBackconnect();

    public void processBackconnect() {

    }
}
