/*
 * An abstract activity that runs a firmware update over USB: it lets the user pick a device, gets
 * USB permission for it, connects it through the adapter from getDfuHelper, fills a DfuConfig from
 * saved settings and starts the update. Progress is kept as a bit-coded value in mState, and each
 * change is posted as MSG_PROCESS_STATE_CHANGED to the subclass handler from getHandle, which
 * reads mState back. initialize sets mUsbManager, which the device-selection listener reads, so it
 * must run before a device is picked. The permission receiver registered in onCreate finishes an
 * asynchronous permission request by calling connectRemoteDevice, and startOtaProcess refuses to
 * run until mSelectedDevice has been set that way.
 */
package com.realsil.ota.function;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.realsil.ota.R;
import com.realsil.sdk.core.logger.WriteLog;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.FileTypeInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.support.IOtaListener;
import com.realsil.sdk.dfu.support.device.DeviceInfoDialogFragment;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;
import com.realsil.sdk.dfu.support.settings.SettingsHelper;
import com.realsil.sdk.dfu.support.ui.SelectFileContentTypeFragment;
import com.realsil.sdk.dfu.usb.UsbDfuAdapter;
import com.realsil.sdk.support.usb.RtkUsbManager;
import com.realsil.sdk.support.usb.UsbDevicesDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseUsbDfuActivity extends BaseDfuActivity
        implements IOtaListener {
    private static final String TAG = "BaseUsbActivity";
    private static final boolean D = true;

    /**
     * The host to device connection timeout time out, in ms.
     */
    public static final int CONNECT_TIME_OUT = 120 * 1000;

    /**
     * Message codes posted to the handler from getHandle; the subclass's handleMessage must
     * dispatch on these same values.
     */
    protected static final int MSG_CONNECTING_DEVICE = 1;
    protected static final int MSG_PROCESS_STATE_CHANGED = 2;
    /**
     * This flag is used to indicate the target device information is changed.
     */
    protected static final int MSG_TARGET_INFO_CHANGED = 3;

    /**
     * State codes are grouped by their high byte, and isOtaProcessing tests only the 0x0400 bit,
     * so the finished codes (0x08XX) do not count as processing.
     */
    public static final int STATE_INIT = 0x0000;
    public static final int STATE_INIT_OK = 0x0001;
    public static final int STATE_DEVICE_CONNECTING = 0x0100;
    public static final int STATE_DEVICE_PREPARED = 0x0200;

    public static final int STATE_OTA_PROCESSING = 0x0400;

    /**
     * 0x08XX, Finished status
     */
    public static final int STATE_OTA_SUCCESS = 0x0801;
    public static final int STATE_OTA_ERROR = 0x0802;
    /**
     * Shares the 0x08XX finished group with success and error but has a low byte of zero.
     */
    public static final int STATE_ABORTED = 0x0800;

    public static final int STATE_OTA_BANKLINK_PROCESSING = 0x0803;

    /**
     * The USB DFU helper.
     */
    protected UsbDfuAdapter mDfuHelper;

    /**
     * The flag to mark the current state
     */
    protected int mState = STATE_INIT;
    protected int mProcessState;

    /**
     * Set only in connectRemoteDevice, and reset to null while a permission request is pending, so
     * a null value makes startOtaProcess refuse to start.
     */
    protected UsbDevice mSelectedDevice;
    protected OtaDeviceInfo mOtaDeviceInfo;

    private DeviceInfoDialogFragment mDeviceInfoDialogFragment;
    /**
     * Kept after its first creation so later calls reuse the same dialog and only replace its
     * list.
     */
    private SelectFileContentTypeFragment mSelectFileContentTypeFragment;

    /**
     * Filled in initialize; the selection listener calls hasPermission and requestPermission on
     * it.
     */
    private UsbManager mUsbManager;
    /**
     * The same action string is used for the PendingIntent and for the receiver's IntentFilter, so
     * the two must stay equal or the permission result is never received.
     */
    private static final String ACTION_USB_PERMISSION = "com.realsil.quality.usb.USB_PERMISSION";

    /**
     * Whether an OTA process is in progress
     */
    @Override
    public boolean isOtaProcessing() {
        // Bitwise test, for example 0x0400 & 0x0400 gives true, while 0x0802 & 0x0400 is 0 and
        // gives false.
        return (this.mState & STATE_OTA_PROCESSING) == STATE_OTA_PROCESSING;
    }

    /**
     * Return the handle of working thread.
     * It should be able to loopback the handle value to handleMessage method,
     * in which carry out the instructions issued by working thread.
     */
    public abstract Handler getHandle();

    /**
     * Notify the process state change.
     * <p/>
     * <p>
     * Note that every process state set here MUST correspond to one in the
     * {@link #getHandle() handler} .
     */
    protected void notifyProcessStateChanged(int processState) {
        // mState is assigned before the message is sent because the handler reads it when the
        // message arrives.
        ZLogger.v(String.format(Locale.US, "mstate= 0x%04X >> 0x%04X", mState, processState));
        this.mState = processState;
        sendMessage(getHandle(), MSG_PROCESS_STATE_CHANGED);
    }

    /**
     * Return the USB DFU adapter
     */
    public abstract UsbDfuAdapter getDfuHelper();

    @Override
    protected DfuConfig getDfuConfig() {
        // Created once and then reused, so the file indicator, work mode and settings written by
        // other methods all accumulate on this one object.
        if (mDfuConfig == null) {
            mDfuConfig = new DfuConfig();
            mDfuConfig.setPrimaryIcType(5);
            mDfuConfig.setAutomaticActiveEnabled(true);
        }
        return mDfuConfig;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbPermissionReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Refresh screen
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Stop logging when the activity is destroyed.
        WriteLog.getInstance().stopLog();

        // unregisterReceiver throws if the receiver is not registered; the exception is only
        // logged so that destruction still completes.
        try {
            unregisterReceiver(mUsbPermissionReceiver);
        } catch (Exception e) {
            ZLogger.e("" + e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked while an update runs; the user gets a warning instead.
        if (isOtaProcessing()) {
            showOtaProcessWarning();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dfu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // Settings cannot be opened during an update, because the settings they hold are
            // copied into the config in startOtaProcess.
            if (isOtaProcessing()) {
                warnOtaProcessing();
            } else {
                SettingsActivity.Companion.newInstance(BaseUsbDfuActivity.this, getSettingsIndicator());
            }
        }
        // Returns true for every item, so each selection counts as handled, including unknown ids.
        return true;
    }

    /**
     * Passed to SettingsActivity when it is opened; subclasses can override it to choose a
     * different value.
     */
    public int getSettingsIndicator() {
        return 0x03;
    }

    @Override
    public void initialize() {
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        ZLogger.v("initialize");
        getDfuHelper();
    }

    /**
     * Get/scan a target devices
     * <p/>
     * <p>
     * A target device selecting dialog will be shown.
     */
    protected void selectTargetDevice() {
        // Any existing connection is dropped before a new device is chosen, so only one device is
        // connected at a time.
        getDfuHelper().disconnect();
        //show dialog
        Bundle args = new Bundle();

        // The dialog lists only devices that match this vendor and product id pair.
        int vendorId = RtkUsbManager.VENDOR_ID_REALTEK, productId = 34675;
        args.putInt(UsbDevicesDialogFragment.EXTRA_KEY_VENDOR_ID, vendorId);
        args.putInt(UsbDevicesDialogFragment.EXTRA_KEY_PRODUCT_ID, productId);

        UsbDevicesDialogFragment usbDevicesDialogFragment = UsbDevicesDialogFragment.getInstance(args,
                new UsbDevicesDialogFragment.OnDeviceSelectedListener() {
                    @Override
                    public void onDeviceSelected(UsbDevice usbDevice) {
                        // The local name is stored before the permission check, so it is set even
                        // when the connection has to wait for permission.
                        getDfuConfig().setLocalName(usbDevice.getDeviceName());
                        if (!mUsbManager.hasPermission(usbDevice)) {
                            ZLogger.d("no permission, start to request permission");
                            // Cleared so that startOtaProcess refuses to start until the
                            // permission receiver connects the device.
                            mSelectedDevice = null;

                            PendingIntent mPermissionIntent;
                            // From Android 12 onward a PendingIntent must declare its mutability,
                            // so FLAG_MUTABLE is used there, letting the system add the device and
                            // grant extras; older versions pass no flags.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // setPackage limits the broadcast to this app's package.
                                mPermissionIntent = PendingIntent.getBroadcast(BaseUsbDfuActivity.this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                mPermissionIntent = PendingIntent.getBroadcast(BaseUsbDfuActivity.this, 0, new Intent(ACTION_USB_PERMISSION), 0);
                            }
                            // The result arrives later as an ACTION_USB_PERMISSION broadcast,
                            // which mUsbPermissionReceiver handles.
                            mUsbManager.requestPermission(usbDevice, mPermissionIntent);
                        } else {
                            connectRemoteDevice(usbDevice);
                        }
                    }
                });

        FragmentManager fm = getSupportFragmentManager();
        /* Open the dialog */
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        usbDevicesDialogFragment.show(ft, "UsbDevicesDialogFragment");
    }

    /**
     * Connect to remote device
     */
    public void connectRemoteDevice(UsbDevice usbDevice) {
        UsbInterface usbInterface;
        UsbEndpoint usbEndpoint;
        // This loop only logs each interface and endpoint; no endpoint is chosen here, because
        // connecting is left to the adapter.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            usbInterface = usbDevice.getInterface(i);
            ZLogger.i(usbInterface.toString());
            for (int i1 = 0; i1 < usbInterface.getEndpointCount(); i1++) {
                usbEndpoint = usbInterface.getEndpoint(i1);
                ZLogger.v(String.format(Locale.US,
                        "type=%d, direction=%d",
                        usbEndpoint.getType(),
                        usbEndpoint.getDirection()
                ));
            }
        }
        // The device is stored and the handler is told a connection is starting before connect is
        // called, so the UI can react before the adapter reports back.
        mSelectedDevice = usbDevice;
        sendMessage(getHandle(), MSG_CONNECTING_DEVICE);
        getDfuHelper().connect(mSelectedDevice.getDeviceName());
    }

    /**
     * Start processing
     */
    @Override
    public void startOtaProcess() {
        // Guards against starting before a device has been connected, for example while permission
        // is still pending.
        if (mSelectedDevice == null) {
            showShortToast(R.string.rtk_toast_no_device);
            return;
        }

        // Start to dump log files
        WriteLog.getInstance().restartLog();

        // Step 1. Cancel the progress bar
        cancelProgressBar();

        // Step 2. Update the OTA process status
        notifyProcessStateChanged(STATE_OTA_PROCESSING);

        // The USB device name serves as the address, the same string that connectRemoteDevice
        // passed to connect.
        getDfuConfig().setAddress(mSelectedDevice.getDeviceName());
        getDfuConfig().setBatteryCheckEnabled(SettingsHelper.Companion.getInstance().isDfuBatteryCheckEnabled());
        getDfuConfig().setLowBatteryThreshold(SettingsHelper.Companion.getInstance().getDfuLowBatteryThreshold());
        getDfuConfig().setBatteryLevelFormat(SettingsHelper.Companion.getInstance().getDfuBatteryLevelFormat());
        getDfuConfig().setVersionCheckEnabled(SettingsHelper.Companion.getInstance().isDfuVersionCheckEnabled());
        getDfuConfig().setVersionCheckMode(SettingsHelper.Companion.getInstance().getDfuVersionCheckMode());
        getDfuConfig().setIcCheckEnabled(SettingsHelper.Companion.getInstance().isDfuChipTypeCheckEnabled());
        getDfuConfig().setSectionSizeCheckEnabled(SettingsHelper.Companion.getInstance().isDfuImageSectionSizeCheckEnabled());
        getDfuConfig().setThroughputEnabled(SettingsHelper.Companion.getInstance().isDfuThroughputEnabled());
        getDfuConfig().setMtuUpdateEnabled(SettingsHelper.Companion.getInstance().isDfuMtuUpdateEnabled());
        // Sets work mode 16 on every start and overwrites any value set earlier through
        // changeWorkMode.
        getDfuConfig().setOtaWorkMode(16);
        getDfuConfig().setFlowControlEnabled(SettingsHelper.Companion.getInstance().isDfuFlowControlEnabled());
        getDfuConfig().setFlowControlInterval(SettingsHelper.Companion.getInstance().getDfuFlowControlInterval());
        // When the adapter refuses to start, the state moves to STATE_OTA_ERROR (0x0802), which
        // clears the processing bit, so back navigation and settings work again.
        if (!getDfuHelper().startOtaProcess(getDfuConfig())) {
            showShortToast(R.string.rtk_toast_operation_failed);

            notifyProcessStateChanged(STATE_OTA_ERROR);
        }
    }

    /**
     * An empty hook that subclasses can override.
     */
    protected void showDeviceInfoDialogFragment() {
    }

    /**
     * When the target image has sub-file, this method will be called
     */
    protected void selectFileContentType(List<FileTypeInfo> fileTypeInfos) {
        if (mSelectFileContentTypeFragment == null) {
            SelectFileContentTypeFragment.OnDialogListener dialogListener = new SelectFileContentTypeFragment.OnDialogListener() {
                @Override
                public void onSubmit(int indicator) {
                    // Only positive indicators are kept; for example 0 or any negative value is
                    // stored as -1.
                    if (indicator > 0) {
                        ZLogger.v(String.format("indicator: 0x%08X", indicator));
                        getDfuConfig().setFileIndicator(indicator);
                    } else {
                        getDfuConfig().setFileIndicator(-1);
                    }
                    // Submitting the dialog starts the update at once with the updated config.
                    startOtaProcess();
                }

                @Override
                public void onCancel() {

                }
            };
            // The raw ArrayList cast requires the caller to pass an ArrayList; any other List type
            // throws ClassCastException here.
            mSelectFileContentTypeFragment = SelectFileContentTypeFragment.getInstance(null, (ArrayList) fileTypeInfos, dialogListener);
        } else {
            // When the dialog is reused, only its list is replaced; the listener made at first
            // creation stays.
            mSelectFileContentTypeFragment.setFileTypeInfos((ArrayList) fileTypeInfos);
        }
        FragmentManager fm = getSupportFragmentManager();
        /* Open the dialog */
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mSelectFileContentTypeFragment.show(ft, "SelectFileContentTypeFragment");
    }

    public void changeWorkMode(int mode) {
        getDfuConfig().setOtaWorkMode(mode);
    }

    /**
     * Select the OTA work mode; the fixed mode 16 is always used.
     *
     * @param isDmaMode whether the image supports DMA-OTA
     */
    protected void selectWorkMode(boolean isDmaMode) {
        changeWorkMode(new OtaModeInfo(16).getWorkmode());
    }


    private final BroadcastReceiver mUsbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver object, so two permission broadcasts are handled one at a
                // time.
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing grant extra is read as false and handled as a denial.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            //call method to set up device communication
                            ZLogger.d("permission granted for device " + device);
                            connectRemoteDevice(device);
                        }
                    } else {
                        // On denial nothing connects and mSelectedDevice stays null, so the user
                        // must pick the device again.
                        ZLogger.w("permission denied for device " + device);
                        showShortToast("permission denied for device " + device);
                    }
                }
            }
        }
    };
}
