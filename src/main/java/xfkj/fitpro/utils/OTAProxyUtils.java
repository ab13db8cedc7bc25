/*
 * Routes a firmware update to the OTA screen that matches the platform type stored by MySPUtils.
 * It passes the firmware path and, for some types, the stored Bluetooth device. startOTAPage first
 * closes Constant.mService and sets Constant.otaState to 1, so this also happens for a type that
 * has no branch. Every screen opens with request code 2001, so the calling activity gets the
 * outcome under that code. isLocServiceEnable gates type 2: it checks GPS and, when GPS is off,
 * offers to open the location settings.
 */
package xfkj.fitpro.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.realsil.ota.function.mupdate.MuilGattDfuActivity;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.ota.BKOTAActivity;
import xfkj.fitpro.activity.ota.JliOTAActivity;
import xfkj.fitpro.activity.ota.LPOTAActivity;
import xfkj.fitpro.activity.ota.LyOTActivity;
import xfkj.fitpro.activity.ota.OMOTAActivity;

public class OTAProxyUtils {



    public static void startOTAPage(Activity activity, String path) {
        Constant.mService.close();
        Constant.otaState = 1;
        int plarmType = MySPUtils.getPlarmType();
        // The device is resolved from the stored address before branching, but only types 2 and 5
        // pass it on. getRemoteDevice throws IllegalArgumentException if the stored address is not
        // a valid Bluetooth address.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MySPUtils.getBluetoothAddress());
        if (plarmType == 2) {
            // Type 2 asks for BLE scan and location permissions first. The update screen opens
            // only if they are granted and location is on; otherwise a toast or the location
            // prompt appears and nothing opens.
            PermissionUtils.permission(PermissionUtil.getBleScanLocationPermissions())
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (OTAProxyUtils.isLocServiceEnable(activity)) {
                                Intent intent = new Intent(activity, MuilGattDfuActivity.class);
                                intent.putExtra("path", path);
                                intent.putExtra("device", device);
                                ActivityUtils.startActivityForResult(activity, intent, 2001);
                            }
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_refuse_tips);
                        }
                    }).request();
        } else if (plarmType == 3) {
            // Type 3 needs a stored classic address; if that is blank, only a toast is shown.
            if (!StringUtils.isTrimEmpty(MySPUtils.getClassicMac())) {
                Intent intent = new Intent(activity, BKOTAActivity.class);
                intent.putExtra("path", path);
                ActivityUtils.startActivityForResult(activity, intent, 2001);
            } else {
                ToastUtils.showShort(R.string.class_address_no_exist_tips);
            }
        } else if (plarmType == 4) {
            Intent intent = new Intent(activity, OMOTAActivity.class);
            intent.putExtra("path", path);
            ActivityUtils.startActivityForResult(activity, intent, 2001);
        } else if (plarmType == 5) {
            // Type 5 unpairs the device at the stored classic address before opening its screen.
            BleUtils.unPairBRDevice(MySPUtils.getClassicMac());
            Intent intent = new Intent(activity, LyOTActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("device", device);
            ActivityUtils.startActivityForResult(activity, intent, 2001);
        } else if (plarmType == 6) {
            Intent intent = new Intent(activity, LPOTAActivity.class);
            intent.putExtra("path", path);
            ActivityUtils.startActivityForResult(activity, intent, 2001);
        } else if (plarmType == 7) {
            Intent intent = new Intent(activity, JliOTAActivity.class);
            intent.putExtra("path", path);
            ActivityUtils.startActivityForResult(activity, intent, 2001);
        }

    }
    public static boolean isLocServiceEnable(Context mContext) {
        // Returns true at once when GPS is on. Otherwise it shows a dialog the user cannot cancel;
        // its OK button opens the system location settings in a new task. It returns false without
        // waiting, so the caller has to run again after the user comes back.
        boolean gps = BleUtils.isEnableGps();
        if (gps) {
            return true;
        }
        AlertDialog.Builder ar = new AlertDialog.Builder(mContext);
        ar.setMessage(R.string.open_location_tips);
        ar.setCancelable(false);
        ar.setPositiveButton(R.string.ok, (dialog, id) -> {
            Intent locIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(locIntent);
            dialog.dismiss();
        });
        ar.show();
        return false;
    }
}
