/*
 * A test screen whose buttons each try a different sequence for dropping the pairing with one
 * fixed classic Bluetooth address. The steps combine the library BluetoothManager unpair calls,
 * BleUtils helpers, closing the shared Constant.mService, and disconnecting the SPP link. Buttons
 * 1 and 2 use the device resolved once in initData, while the other buttons look the device up
 * again by address on every tap.
 */
package xfkj.fitpro.activity.debug;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;
import com.jieli.bluetooth_connect.impl.BluetoothManager;

import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityLocalFunctionTestBinding;
import xfkj.fitpro.utils.BleUtils;
import xfkj.fitpro.utils.BluetoothJieLiTools;
import xfkj.fitpro.utils.Constant;

public class LocalFunctionTestActivity extends NewBaseActivity<ActivityLocalFunctionTestBinding> {

    BluetoothManager bluetoothManager;
    BluetoothDevice device;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The manager and the device are resolved once here. The first two unbond buttons need
        // initData to have run before they are tapped.
        bluetoothManager = new BluetoothManager(mContext, null);
        device = BleUtils.getBluetoothDeviceByMac(getClassicMac());
    }

    @Override
    public void initListener() {

    }



    public void onClickUnbondDevice1(View view) {
        bluetoothManager.unPair(device);
    }

    public void onClickUnbondDevice2(View view) {
        bluetoothManager.tryToUnPair(device);
    }


    public void onClickUnbondDevice3(View view) {
        BleUtils.unPairBRDevice(getClassicMac());
        BleUtils.refreshBleAppFromSystem(mContext, mContext.getPackageName());
        BleUtils.releaseAllScanClient();
    }

    public void onClickUnbondDevice4(View view) {
        BleUtils.unPairBRDevice(getClassicMac());
        if (Constant.mService != null) {
            Constant.mService.close();
        }
    }

    public void onClickUnbondDevice5(View view) {
        BleUtils.unPairBRDevice(getClassicMac());
        BleUtils.refreshBleAppFromSystem(mContext, mContext.getPackageName());
        BleUtils.releaseAllScanClient();
        if (Constant.mService != null) {
            Constant.mService.close();
        }
    }

    public void onClickUnbondDevice6(View view) {
        // Closes the app's shared service before the SPP disconnect and the unpair; the null check
        // covers the case where no service exists.
        if (Constant.mService != null) {
            Constant.mService.close();
        }
        BluetoothJieLiTools.getInstance().getBluetoothManager().disconnectSPPDevice(getMyRemoteDevice());
        BleUtils.unpairDevice2(getMyRemoteDevice());
    }

    private BluetoothDevice getMyRemoteDevice() {
        DeviceUtils.getSDKVersionCode();
        return BleUtils.getBluetoothDeviceByMac(getClassicMac());
    }

    /**
     * Every action on this screen targets this one address; changing it here retargets all of
     * them.
     */
    private String getClassicMac() {
        return "92:E0:06:92:92:5C";
    }
}
