/*
 * Base activity that subclasses extend for common Android chores: runtime permissions, progress
 * dialogs with a timeout, toasts, alerts, and jumps to system Bluetooth or app settings. The
 * permission flow is requestPermissions, then onRequestPermissionsResult, then
 * onPermissionsGranted or onPermissionsInsufficient. From onPermissionsInsufficient, the user can
 * go to app details settings, and returning from there re-runs requestPermissions through
 * onActivityResult. The system services cached in onCreate are used by isDisplayOn,
 * isLocationEnabled and closeInputMethod, so those need onCreate to have run. A single
 * progressDialog, alertDialog and toast are created lazily and reused across calls.
 */
package com.realsil.sdk.support.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.realsil.sdk.core.RtkCore;
import com.realsil.sdk.core.bluetooth.scanner.SpecScanRecord;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.support.R;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Has the same value as REQUEST_CODE_ANDROID_DETAILS_SETTINGS, so a result for either lands in
     * the same onActivityResult case.
     */
    @Deprecated
    public static final int REQUEST_CODE_ANDROID_SETTINGS = 32;
    public static final int REQUEST_CODE_ANDROID_DETAILS_SETTINGS = 32;
    public static final int REQUEST_CODE_ANDROID_BLUETOOTH_SETTINGS = 33;
    public static final int REQUEST_CODE_PERMISSIONS = 34;
    public static final int REQUEST_CODE_ENABLE_BT = 35;
    public static final int REQUEST_CODE_BT_SCANNER = 36;
    public static final int REQUEST_CODE_BT_SCANNER_FILTER = 37;

    public static final boolean D = false;

    public static final boolean verboseDebug = RtkCore.VDBG;

    public ProgressDialog progressDialog = null;
    /**
     * Created with no arguments, so it is bound to the looper of the thread that constructs the
     * activity. Progress timeouts run there.
     */
    public Handler handler = new Handler();
    public InputMethodManager inputMethodManager;
    public DisplayManager displayManager;
    public LocationManager locationManager;
    public AlertDialog alertDialog;
    public Toast toast;

    /**
     * A single shared instance, so handler.removeCallbacks in cancelProgressBar can remove every
     * pending timeout posted by showProgressBar.
     */
    public Runnable progressBarTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onProgressBarTimeout();
        }
    };

    @SuppressLint("InlinedApi")
    public boolean isDisplayOn() {
        // Returns true as soon as any display reports STATE_ON. Returns false when there are no
        // displays or none are on.
        boolean screenOn = false;
        Display[] displays = displayManager.getDisplays();
        if (displays == null) {
            return false;
        }
        for (Display display : displays) {
            if (display.getState() == Display.STATE_ON) {
                screenOn = true;
                break;
            }
        }
        return screenOn;
    }

    @SuppressWarnings("deprecation")
    public boolean isLocationEnabled() {
        boolean enabled;
        // From API 28 the manager reports a single location switch. Before that, location counts
        // as on if either the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            enabled = locationManager.isLocationEnabled();
        } else {
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            enabled = gps || network;
        }
        return enabled;
    }

    /**
     * Whether a BLE scan finds nothing while location is off, so a tip to turn it on is worth
     * showing: Android 6 to 11 (from 12 on, scanning has its own permission).
     */
    public boolean isLocationTipRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    /**
     * Dismisses the dialog if it is showing, and also drops any pending timeout so
     * onProgressBarTimeout cannot fire later.
     */
    public void cancelProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        if (handler != null) {
            handler.removeCallbacks(progressBarTimeoutRunnable);
        }
    }

    public void closeInputMethod() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null && inputMethodManager != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Activity 默认权限
     *
     * @return Permissions
     */
    public ArrayList<String> getRequestPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    /**
     * Subclasses return true to make the back key ask for confirmation before finishing. See
     * onKeyDown.
     */
    public boolean isBackpressInterrupted() {
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Coming back from app details settings re-checks permissions, which closes the loop
            // started by onPermissionsInsufficient.
            case REQUEST_CODE_ANDROID_DETAILS_SETTINGS:
                requestPermissions();
                break;
            case REQUEST_CODE_BT_SCANNER:
                // The scanner result carries the "device" and "scanRecord" extras. The parsed
                // record is handed on only when a device is present.
                if (resultCode == RESULT_OK) {
                    @SuppressLint("MissingPermission")
                    BluetoothDevice d = data.getParcelableExtra("device");
                    byte[] scanRecord = data.getByteArrayExtra("scanRecord");
                    SpecScanRecord scanRecord1 = SpecScanRecord.parseFromBytes(scanRecord);
                    if (d != null) {
                        onBtScannerCallback(d, scanRecord1);
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is kept on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        displayManager = (DisplayManager) getSystemService(Activity.DISPLAY_SERVICE);
        locationManager = (LocationManager) getSystemService(Activity.LOCATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZLogger.v(verboseDebug, "onDestroy()");
        // Removes the progress dialog and any pending timeout so nothing runs against a destroyed
        // activity.
        cancelProgressBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only a back key press is intercepted, and only when isBackpressInterrupted returns true.
        // The dialog's OK button finishes the activity, and Cancel just closes the dialog.
        if (isBackpressInterrupted() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.rtk_message_exit_app);
            builder.setPositiveButton(R.string.rtk_ok, (dialog, which) -> finish());
            builder.setNegativeButton(R.string.rtk_cancel, null);
            builder.create();
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        ZLogger.v(verboseDebug, "onPause()");
    }

    /**
     * Hook called when every requested permission is granted, or when none needed asking.
     */
    public void onPermissionsGranted() {
    }

    public void onPermissionsInsufficient() {
        // OK sends the user to this app's details settings, whose result re-runs
        // requestPermissions. Cancel finishes the activity.
        new AlertDialog.Builder(this).setMessage(getString(R.string.rtksdk_permission_denied, ""))
                .setPositiveButton(R.string.rtksdk_permission_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        redirect2AndroidDetailsSettings();
                    }
                })
                .setNegativeButton(R.string.rtksdk_permission_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    public void onProgressBarTimeout() {
        ZLogger.v(verboseDebug, "Wait Progress Timeout");
        cancelProgressBar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Any denied permission, or an empty result, counts as insufficient.
            if (verifyPermissions(grantResults)) {
                onPermissionsGranted();
            } else {
                onPermissionsInsufficient();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Hook for a device picked in the scanner activity. scanRecord may be null.
     */
    public void onBtScannerCallback(@NonNull BluetoothDevice device, @Nullable SpecScanRecord scanRecord) {
    }

    @Override
    public void onResume() {
        super.onResume();
        ZLogger.v(verboseDebug, "onResume()");
    }

    @Override
    public void onStop() {
        super.onStop();
        ZLogger.v(verboseDebug, "onStop()");
    }

    /**
     * 查看系统设置蓝牙设置
     */
    public void redirect2AndroidBluetoothSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            // Started for a result, but onActivityResult has no case for this code, so returning
            // from Bluetooth settings falls to default.
            startActivityForResult(intent, REQUEST_CODE_ANDROID_BLUETOOTH_SETTINGS);
        } catch (Exception e) {
            ZLogger.e(e.toString());
        }
    }

    /**
     * 查看系统设置应用程序详情
     * <p>
     * 直接修改可以权限<br>
     * 相当于“设置”--->“应用”点击对应app
     */
    public void redirect2AndroidDetailsSettings() {
        redirect2AndroidDetailsSettings(getPackageName());
    }

    /**
     * 打开蓝牙
     */
    public void redirect2EnableBT() {
        // Ensures Bluetooth is enabled on the device. If Bluetooth is not
        // currently enabled,
        // fire an intent to display a dialog asking the user to grant
        // permission to enable it.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BT);
    }

    public void requestPermissions() {
        // Only permissions not yet granted are requested. For example, if both location
        // permissions are granted but the storage ones are not, only the storage permissions are
        // asked for.
        ArrayList<String> permissionItems = getRequestPermissions();
        List<String> permissions = new ArrayList<>();
        for (String permission : permissionItems) {
            if (ActivityCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ZLogger.v(verboseDebug, String.format("[%s] denied", permission));
                permissions.add(permission);
            }
        }

        final int result = permissions.size();

        // When nothing is missing, the grant hook is called directly, with no system prompt and no
        // callback.
        if (result > 0) {
            String[] PERMISSION_ALL = new String[result];
            for (int i = 0; i < result; i++) {
                PERMISSION_ALL[i] = permissions.get(i);
            }
            ActivityCompat.requestPermissions(this, PERMISSION_ALL, REQUEST_CODE_PERMISSIONS);
        } else {
            onPermissionsGranted();
        }
    }

    public void showAlertMessage(String message) {
        // Built once and reused. Later calls only replace the message and show the dialog if it is
        // hidden.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setPositiveButton(R.string.rtk_ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        alertDialog.setMessage(message);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void showLongToast(int resId) {
        // Shared with the other toast methods. Its duration is fixed by whichever toast method
        // first creates it, and later calls only change the text.
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        toast.setText(resId);
        toast.show();
    }

    public void showProgressBar(int resId) {
        showProgressBar(getResources().getString(resId));
    }

    public void showShortToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(resId);
        toast.show();
    }

    /**
     * 权限
     *
     * @return true 【拥有】
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty array, as delivered when the request is interrupted, returns false rather than
        // true.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void redirect2AndroidDetailsSettings(String packageName) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI opens the settings page of the named app, where its permissions
            // can be changed.
            intent.setData(Uri.parse("package:" + packageName));
            startActivityForResult(intent, REQUEST_CODE_ANDROID_DETAILS_SETTINGS);
        } catch (Exception e) {
            ZLogger.e(e.toString());
        }
    }

    public void showProgressBar(String message) {
        // Default timeout of 30000 ms, which is 30 seconds.
        showProgressBar(message, 30000);
    }

    public void showProgressBar(String message, long timeout) {
        try {
            if (progressDialog == null) {
                // The first call creates and shows an indeterminate, non-cancelable dialog. Later
                // calls reuse it and only update the message.
                progressDialog = ProgressDialog.show(this, null,
                        message, true, false);
            } else {
                progressDialog.setMessage(message);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            if (handler != null) {
                // Each call posts another timeout. When one fires, onProgressBarTimeout cancels
                // the dialog and removes the rest.
                handler.postDelayed(progressBarTimeoutRunnable, timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZLogger.e(e.toString());
        }

    }

    public void showLongToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        toast.setText(message);
        toast.show();
    }

    public void showShortToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }
}
