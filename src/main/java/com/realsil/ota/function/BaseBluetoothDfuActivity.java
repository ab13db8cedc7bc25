/*
 * A shared base for the screens that update a Bluetooth device's firmware. The scanner callback
 * and the scanner screen pick a device and pass it to connectRemoteDevice. Once mOtaDeviceInfo and
 * mBinInfo are both set, checkFileContent checks the file against the device, and startOtaProcess
 * builds a DfuConfig from the DFU settings and hands it to the adapter. The adapter reports back
 * through IOtaListener methods such as onPendingActiveImage. Every state or target change becomes
 * a handler message, so refresh() always redraws on the main thread; mState, mSelectedDevice,
 * mOtaDeviceInfo and mBinInfo are the state these steps share.
 */
package com.realsil.ota.function;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.realsil.ota.R;
import com.realsil.ota.settings.AppSettingsHelper;
import com.realsil.ota.utils.MySPMannager;
import com.realsil.sdk.core.bluetooth.scanner.ExtendedBluetoothDevice;
import com.realsil.sdk.core.bluetooth.scanner.ScannerCallback;
import com.realsil.sdk.core.bluetooth.scanner.SpecScanRecord;
import com.realsil.sdk.core.logger.WriteLog;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.DfuConstants;
import com.realsil.sdk.dfu.exception.LoadFileException;
import com.realsil.sdk.dfu.image.BinFactory;
import com.realsil.sdk.dfu.image.LoadParams;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.support.DfuHelperImpl;
import com.realsil.sdk.dfu.support.IOtaListener;
import com.realsil.sdk.dfu.support.device.DeviceInfoDialogFragment;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;
import com.realsil.sdk.dfu.support.settings.SettingsHelper;
import com.realsil.sdk.dfu.support.ui.SelectWorkmodeFragment;
import com.realsil.sdk.dfu.utils.BluetoothDfuAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the Bluetooth update screens: the chosen device and what it told (mSelectedDevice,
 * mOtaDeviceInfo), the screen's state (the same numbers as BaseUsbDfuActivity: 0x0400 while an
 * update runs, 0x08XX when it ended), a handler that redraws on state messages, a scanner callback
 * that connects the chosen device when a scan hears it, and the update start that copies the DFU
 * settings into the config. Subclasses supply their adapter and how they connect.
 */
public abstract class BaseBluetoothDfuActivity<T extends BluetoothDfuAdapter> extends BaseDfuActivity
        implements IOtaListener {
    /**
     * What each message makes the handler do: 1 shows the connecting progress and redraws, while 2
     * and 3 only redraw.
     */
    protected static final int MSG_CONNECTING_DEVICE = 1;
    protected static final int MSG_PROCESS_STATE_CHANGED = 2;
    /**
     * The target device's information changed.
     */
    protected static final int MSG_TARGET_INFO_CHANGED = 3;

    /**
     * The states are bit groups: the high byte is the phase and the low byte a detail within it.
     * isOtaProcessing tests only bit 0x0400, so a finished state such as 0x0801 gives 0x0801 &
     * 0x0400 = 0 and does not count as processing; the same holds for 0x0803.
     */
    public static final int STATE_INIT = 0x0000;
    public static final int STATE_INIT_OK = 0x0001;
    public static final int STATE_DEVICE_CONNECTING = 0x0100;
    public static final int STATE_DEVICE_PREPARED = 0x0200;
    public static final int STATE_OTA_PROCESSING = 0x0400;
    public static final int STATE_ABORTED = 0x0800;
    public static final int STATE_OTA_SUCCESS = 0x0801;
    public static final int STATE_OTA_ERROR = 0x0802;
    public static final int STATE_OTA_BANKLINK_PROCESSING = 0x0803;

    /**
     * Set by the subclass's getDfuAdapter the first time it is asked for.
     */
    protected BluetoothDfuAdapter mDfuAdapter;
    protected BluetoothAdapter mBluetoothAdapter;

    /**
     * This class assigns it only in notifyProcessStateChanged.
     */
    protected int mState = STATE_INIT;
    /**
     * The adapter's last process state (DfuConstants.PROGRESS_*).
     */
    protected int mProcessState;

    protected BluetoothDevice mSelectedDevice;
    protected OtaDeviceInfo mOtaDeviceInfo;

    /**
     * Bound to the main looper, so messages sent from any thread still redraw on the UI thread.
     */
    protected Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_CONNECTING_DEVICE:
                    showProgressBar(getString(R.string.rtk_dfu_connecting_device));
                    refresh();
                    break;
                case MSG_PROCESS_STATE_CHANGED:
                case MSG_TARGET_INFO_CHANGED:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Connects the chosen device as soon as a scan hears it, while nothing is connected or
     * connecting and no update runs.
     */
    protected ScannerCallback mScannerCallback = new ScannerCallback() {
        @Override
        public void onNewDevice(ExtendedBluetoothDevice device) {
            super.onNewDevice(device);
            // mSelectedDevice is read once into a local, so the checks below all use one value
            // even if the field is reassigned meanwhile.
            BluetoothDevice selected = mSelectedDevice;
            // Only an advertisement from the chosen device's address passes; all others are
            // ignored.
            if (device == null || device.getDevice() == null || selected == null
                    || !selected.getAddress().equals(device.getDevice().getAddress())) {
                return;
            }
            // The conditions are checked on the UI thread, so a device that is already known,
            // being updated or being connected is not connected again.
            runOnUiThread(() -> {
                if (mOtaDeviceInfo == null && !isOtaProcessing() && !isConnecting()) {
                    connectRemoteDevice(device.getDevice(), false);
                }
            });
        }
    };

    public abstract T getDfuAdapter();

    @Override
    public boolean isOtaProcessing() {
        return (mState & STATE_OTA_PROCESSING) == STATE_OTA_PROCESSING;
    }

    /**
     * Whether the adapter is on its way to a ready device.
     */
    protected boolean isConnecting() {
        // With no adapter nothing can be connecting; reading the field also avoids creating the
        // adapter through getDfuAdapter.
        if (mDfuAdapter == null) {
            return false;
        }
        int state = mDfuAdapter.getState();
        // Any adapter state in the 0x02XX group except STATE_PREPARED counts as connecting: a
        // state such as 0x0212 gives 0x0212 & 0xFF00 = 0x0200.
        return (state & 0xFF00) == 0x0200 && state != DfuConstants.STATE_PREPARED;
    }

    /**
     * Stores the screen's state and has the handler redraw. A finished update is recorded for the
     * device (MySPMannager), so the multi-device scan passes it by.
     */
    protected void notifyProcessStateChanged(int processState) {
        // Logs the change in hex, for example "mstate= 0x0400 >> 0x0801" when an update succeeds.
        ZLogger.v(String.format(Locale.US, "mstate= 0x%04X >> 0x%04X", mState, processState));
        mState = processState;
        // The bank-link stage is recorded just like a success, so the device is marked as updated
        // while that stage still runs.
        if ((processState == STATE_OTA_SUCCESS || processState == STATE_OTA_BANKLINK_PROCESSING)
                && mSelectedDevice != null) {
            MySPMannager.updateStatus(mSelectedDevice.getAddress());
        }
        // The redraw goes through the handler, so this method may be called from any thread.
        sendMessage(mHandle, MSG_PROCESS_STATE_CHANGED);
    }

    /**
     * A screen opened without a file (as the multi-device scan opens the update screen) takes the
     * file last chosen in the module (MySPMannager).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(mFilePath)) {
            mFilePath = MySPMannager.getOTAPath();
        }
        super.onCreate(savedInstanceState);
        // getDefaultAdapter gives null on a phone without Bluetooth, which isBLESupported and
        // isBLEEnabled check for.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending redraws and bank-link work are dropped, so nothing touches the destroyed screen.
        mHandle.removeCallbacksAndMessages(null);
        mBankLinkHandler.removeCallbacksAndMessages(null);
        // The log writer is stopped here and restarted at each update start, so each update gets
        // its own log.
        if (WriteLog.getInstance() != null) {
            WriteLog.getInstance().stopLog();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving during an update is refused with a warning, as opening the settings is.
        if (isOtaProcessing()) {
            showOtaProcessWarning();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dfu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // The config is read from the settings when an update starts.
            if (isOtaProcessing()) {
                warnOtaProcessing();
            } else {
                SettingsActivity.Companion.newInstance(this, getSettingsIndicator());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tabs of the DFU settings screen: main, advanced and GATT.
     */
    public int getSettingsIndicator() {
        // 0x07 sets the three lowest bits; a subclass can override the method to pass another
        // mask.
        return 0x07;
    }

    /**
     * Whether the phone does Bluetooth LE; if not, says so and closes the screen.
     */
    protected boolean isBLESupported() {
        // A missing adapter or a missing BLE feature both fail, and the screen finishes right
        // here, so callers should stop on false.
        if (mBluetoothAdapter == null
                || !getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showShortToast(R.string.rtk_dfu_ble_not_supported);
            finish();
            return false;
        }
        return true;
    }

    protected boolean isBLEEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    @Override
    public void initialize() {
        // Refreshes the adapter reference; it is called again once the user agrees to turn
        // Bluetooth on.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        ZLogger.v("initialize");
    }

    /**
     * Back from the request to turn Bluetooth on: go on with it, or close the screen without it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                initialize();
                processBackconnect();
            } else {
                showShortToast(R.string.rtksdk_toast_bt_not_enable);
                finish();
            }
        }
        // super is called for every request code, so the base class also sees the results this
        // class ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A device picked in the scanner screen.
     */
    @Override
    public void onBtScannerCallback(@NonNull BluetoothDevice device, @Nullable SpecScanRecord scanRecord) {
        super.onBtScannerCallback(device, scanRecord);
        // Picking a device in the scanner screen connects at once, without waiting for a scan to
        // hear it.
        connectRemoteDevice(device, false);
    }

    /**
     * Checks the loaded file against the ready device (IC type, the images it takes, versions) and
     * starts the update. A file the device does not take is dropped and the screen redrawn, which
     * shows why.
     */
    protected void checkFileContent() {
        // Runs only when a file is loaded, a device is ready and no update runs, so a late call
        // never restarts an update in progress.
        if (isOtaProcessing() || mBinInfo == null || mOtaDeviceInfo == null) {
            return;
        }
        SettingsHelper settings = SettingsHelper.getInstance();
        BinInfo binInfo;
        try {
            // The file is loaded again against this device, with the same checks the config gets
            // in startOtaProcess, so a refusal shows before any transfer.
            binInfo = BinFactory.loadImageBinInfo(new LoadParams.Builder()
                    .with(this)
                    .fileLocation(AppSettingsHelper.getInstance().getFileLocation())
                    .setFilePath(mFilePath)
                    .setFileSuffix(settings.getFileSuffix())
                    .setOtaDeviceInfo(mOtaDeviceInfo)
                    .setIcCheckEnabled(settings.isDfuChipTypeCheckEnabled())
                    .setSectionSizeCheckEnabled(settings.isDfuImageSectionSizeCheckEnabled())
                    .versionCheckEnabled(settings.isDfuVersionCheckEnabled(), settings.getDfuVersionCheckMode())
                    .build());
        } catch (LoadFileException e) {
            ZLogger.w(e.toString());
            // The exception's error number is turned into a readable message for the toast.
            showShortToast(DfuHelperImpl.parseErrorCode(this, e.getErrorNumber()));
            // Clearing mBinInfo leaves the screen without a usable file, so both this method and
            // startOtaProcess stop early until a file is loaded again.
            mBinInfo = null;
            sendMessage(mHandle, MSG_TARGET_INFO_CHANGED);
            return;
        }
        // A null supportBinInputStreams passes; only a present but empty list means the device
        // takes none of the file's images.
        if (binInfo.status != DfuConstants.BIN_STATUS_OK
                || (binInfo.supportBinInputStreams != null && binInfo.supportBinInputStreams.isEmpty())) {
            ZLogger.w("file refused for the device: " + binInfo);
            mBinInfo = null;
            sendMessage(mHandle, MSG_TARGET_INFO_CHANGED);
            return;
        }
        // The checked info replaces the loaded one before the start, so the update uses what was
        // checked against this device.
        mBinInfo = binInfo;
        startOtaProcess();
    }

    /**
     * Starts the update of the chosen device with the loaded file and the current DFU settings.
     */
    @Override
    public void startOtaProcess() {
        // Both guards show a toast and leave mState untouched.
        if (mSelectedDevice == null) {
            showShortToast(R.string.rtk_toast_no_device);
            return;
        }
        if (mBinInfo == null) {
            showShortToast(R.string.text_no_file);
            return;
        }
        if (WriteLog.getInstance() != null) {
            WriteLog.getInstance().restartLog();
        }
        cancelProgressBar();
        // The state switches to processing before the config is built, so Back and the settings
        // menu are blocked from this point on.
        notifyProcessStateChanged(STATE_OTA_PROCESSING);

        SettingsHelper settings = SettingsHelper.getInstance();
        // Every setting is copied fresh at each start, so changes made in the settings screen
        // apply to the next update; the work mode is not touched here.
        DfuConfig config = getDfuConfig();
        config.setAddress(mSelectedDevice.getAddress());
        config.setFilePath(mFilePath);
        config.setFileLocation(AppSettingsHelper.getInstance().getFileLocation());
        config.setFileSuffix(settings.getFileSuffix());
        config.setBatteryCheckEnabled(settings.isDfuBatteryCheckEnabled());
        config.setLowBatteryThreshold(settings.getDfuLowBatteryThreshold());
        config.setBatteryLevelFormat(settings.getDfuBatteryLevelFormat());
        config.setVersionCheckEnabled(settings.isDfuVersionCheckEnabled());
        config.setVersionCheckMode(settings.getDfuVersionCheckMode());
        config.setIcCheckEnabled(settings.isDfuChipTypeCheckEnabled());
        config.setSectionSizeCheckEnabled(settings.isDfuImageSectionSizeCheckEnabled());
        config.setThroughputEnabled(settings.isDfuThroughputEnabled());
        config.setMtuUpdateEnabled(settings.isDfuMtuUpdateEnabled());
        config.setFlowControlEnabled(settings.isDfuFlowControlEnabled());
        config.setFlowControlInterval(settings.getDfuFlowControlInterval());
        // Called after the settings are copied, so a subclass's developer options override them.
        configureDevOps();

        // The time is saved before the start is tried, so it is recorded even when
        // startOtaProcedure fails.
        MySPMannager.saveOTATime(mSelectedDevice.getAddress());
        // A refused start moves the state to STATE_OTA_ERROR, which ends processing and unblocks
        // Back and the settings.
        if (!getDfuAdapter().startOtaProcedure(config)) {
            showShortToast(R.string.rtk_toast_operation_failed);
            notifyProcessStateChanged(STATE_OTA_ERROR);
        }
    }

    /**
     * Hook for subclasses: copy further developer options into getDfuConfig() before a start.
     */
    protected void configureDevOps() {
        ZLogger.v("configureDevOps");
    }

    /**
     * The adapter sent every image and waits: the images are made active.
     */
    @Override
    public void onPendingActiveImage() {
        // The null check keeps this callback from creating an adapter through getDfuAdapter when
        // none exists.
        if (mDfuAdapter != null) {
            getDfuAdapter().activeImage(true);
        }
    }

    public void changeWorkMode(int workMode) {
        getDfuConfig().setOtaWorkMode(workMode);
    }

    /**
     * Offers the work modes the device (or, without one, the adapter) takes. isDmaMode is not
     * used: the device's modes decide.
     */
    protected void selectWorkMode(boolean isDmaMode) {
        List<OtaModeInfo> modes;
        // The adapter's list wins over the device info's; with neither, only the normal and silent
        // modes are offered.
        if (mDfuAdapter != null) {
            modes = mDfuAdapter.getSupportedModeInfos();
        } else if (mOtaDeviceInfo != null) {
            modes = mOtaDeviceInfo.getSupportedModeInfos();
        } else {
            modes = new ArrayList<>();
            modes.add(new OtaModeInfo(DfuConstants.OTA_MODE_NORMAL_FUNCTION));
            modes.add(new OtaModeInfo(DfuConstants.OTA_MODE_SILENT_FUNCTION));
        }
        // Choosing an item sets the config's work mode through changeWorkMode; cancelling leaves
        // the mode unchanged.
        SelectWorkmodeFragment fragment = SelectWorkmodeFragment.getInstance(null, new ArrayList<>(modes),
                new SelectWorkmodeFragment.OnDialogListener() {
                    @Override
                    public void onListViewItemClick(@NonNull OtaModeInfo modeInfo) {
                        changeWorkMode(modeInfo.getWorkmode());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        fragment.show(getSupportFragmentManager(), SelectWorkmodeFragment.TAG);
    }

    /**
     * What the connected device told, with a button that drops the link.
     */
    protected void showDeviceInfoDialogFragment() {
        if (mSelectedDevice == null || mOtaDeviceInfo == null) {
            return;
        }
        DeviceInfoDialogFragment fragment = DeviceInfoDialogFragment.getInstance(null, mSelectedDevice,
                mOtaDeviceInfo);
        // The disconnect button acts only when an adapter exists; the dialog is not shown at all
        // unless both the device and its info are known.
        fragment.setOnFragmentListener(() -> {
            if (mDfuAdapter != null) {
                getDfuAdapter().disconnect();
            }
        });
        fragment.show(getSupportFragmentManager(), DeviceInfoDialogFragment.TAG);
    }
}
