/*
 * Wraps the Android Bluetooth adapter for the watch. Every device-level helper first turns a MAC
 * into a BluetoothDevice through getBluetoothDeviceByMac, so a blank MAC, a malformed MAC or a
 * phone without Bluetooth becomes null, and each caller then returns early or falls back. Bonding
 * and unbonding go through removeBond and invokeHidden, which check the bond state again before
 * acting. The system clean-ups read private fields of the adapter with getField and call the
 * Bluetooth manager service by reflection. Every failure is caught, so callers get a log line and
 * a quiet return or false instead of an exception. Nothing is cached; each call reads the adapter
 * anew.
 */
package xfkj.fitpro.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Bluetooth helpers: adapter and location state, device lookup by MAC, connection state, bonding
 * and unbonding of the watch's BLE and classic (BR/EDR) sides, and two clean-ups of the system's
 * Bluetooth bookkeeping for this app. The hidden framework calls are made by reflection; where the
 * system refuses them they do nothing and say so in the log.
 */
public class BleUtils {
    private static final String TAG = "BleUtils";

    /**
     * getDefaultAdapter returns null on a phone without Bluetooth, so every caller checks for
     * null.
     */
    private static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * True when the phone has Bluetooth and it is switched on.
     */
    public static boolean isEnable() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * True when location is switched on (GPS or network), which BLE scanning needs.
     */
    public static boolean isEnableGps() {
        LocationManager lm = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * A BLE scan can find devices only with Bluetooth and location both on.
     */
    public static boolean isCanScanBle() {
        return isEnable() && isEnableGps();
    }

    /**
     * Scanning may connect by itself when a watch is bound and not connected yet.
     */
    public static boolean isCanAutoConnect() {
        // Any BleState other than 1 counts as not connected here, including -1 and -2, so
        // Bluetooth being off does not by itself make this return false.
        return !StringUtils.isTrimEmpty(MySPUtils.getBluetoothAddress()) && Constant.BleState != 1;
    }

    /**
     * The device with this MAC, or null when the MAC is blank or not valid or there is no
     * Bluetooth.
     */
    public static BluetoothDevice getBluetoothDeviceByMac(String mac) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || StringUtils.isTrimEmpty(mac)) {
            return null;
        }
        // checkBluetoothAddress accepts only upper-case hex digits, so a lower-case MAC is
        // upper-cased first instead of being rejected; the same upper-cased form goes to
        // getRemoteDevice.
        String upper = mac.toUpperCase();
        if (!BluetoothAdapter.checkBluetoothAddress(upper)) {
            return null;
        }
        return adapter.getRemoteDevice(upper);
    }

    /**
     * GATT connection state of the device with this address, one of BluetoothProfile.STATE_*.
     */
    public static int getConnectionState(String address) {
        BluetoothDevice device = getBluetoothDeviceByMac(address);
        BluetoothManager manager = (BluetoothManager) Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE);
        // BluetoothManager.getConnectionState needs both the device and the manager; if either is
        // missing the answer is disconnected rather than an error.
        if (device == null || manager == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return manager.getConnectionState(device, BluetoothProfile.GATT);
    }

    /**
     * Whether the system holds any link to the device with this address (BluetoothDevice's hidden
     * isConnected), as STATE_CONNECTED or STATE_DISCONNECTED; falls back to getConnectionState
     * where that call is not allowed.
     */
    public static int getInternalConnectionState(String address) {
        BluetoothDevice device = getBluetoothDeviceByMac(address);
        if (device == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        try {
            // The lookup, the call or the Boolean cast may each fail, and any failure lands in the
            // catch. The fallback there reports GATT state only, which can also be
            // STATE_CONNECTING or STATE_DISCONNECTING.
            Method isConnected = BluetoothDevice.class.getMethod("isConnected");
            boolean connected = (Boolean) isConnected.invoke(device);
            return connected ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
        } catch (Exception e) {
            Log.w(TAG, "isConnected not available: " + e);
            return getConnectionState(address);
        }
    }

    /**
     * Name of the bound watch.
     */
    public static String getCurBleName() {
        return MySPUtils.getBleBluetoothName();
    }

    /**
     * True for a device that is classic Bluetooth only.
     */
    public static boolean isBR(BluetoothDevice device) {
        // A dual-mode device reports DEVICE_TYPE_DUAL and an unknown one reports
        // DEVICE_TYPE_UNKNOWN, so both give false here.
        return device != null && device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC;
    }

    /**
     * BOND_BONDING counts as not bonded. A null device gives false, so callers can pass a lookup
     * result straight in.
     */
    public static boolean isOnbond(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * Starts bonding with the device unless it is bonded or bonding already.
     */
    public static void checkAndBondDevice(BluetoothDevice device) {
        // Only BOND_NONE starts a bond, so calling this again while pairing runs or after it has
        // finished does nothing; the result of createBond is not checked.
        if (device != null && device.getBondState() == BluetoothDevice.BOND_NONE) {
            Log.i(TAG, "createBond " + device.getAddress());
            device.createBond();
        }
    }

    /**
     * A MAC that does not resolve to a device makes this do nothing, through the null check of the
     * overload above.
     */
    public static void checkAndBondDevice(String mac) {
        checkAndBondDevice(getBluetoothDeviceByMac(mac));
    }

    /**
     * Like checkAndBondDevice, but bonds over classic Bluetooth (BR/EDR) for a dual-mode watch
     * whose BLE and classic sides share one address.
     */
    public static void checkAndBondDeviceBR(String mac) {
        BluetoothDevice device = getBluetoothDeviceByMac(mac);
        if (device == null || device.getBondState() != BluetoothDevice.BOND_NONE) {
            return;
        }
        try {
            // createBond(int) is looked up by reflection and given TRANSPORT_BREDR, so the bond is
            // made on the classic transport. If it cannot be reached, plain createBond() runs
            // instead and the system picks the transport.
            Method createBond = BluetoothDevice.class.getMethod("createBond", int.class);
            createBond.invoke(device, BluetoothDevice.TRANSPORT_BREDR);
            Log.i(TAG, "createBond BR/EDR " + mac);
        } catch (Exception e) {
            Log.w(TAG, "createBond(transport) not available: " + e);
            device.createBond();
        }
    }

    /**
     * Removes the bond with the classic side of the watch.
     */
    public static void unPairBRDevice(String mac) {
        removeBond(getBluetoothDeviceByMac(mac));
    }

    /**
     * Removes the bond with the BLE side of the watch.
     */
    public static void unPairLeDevice(String mac) {
        removeBond(getBluetoothDeviceByMac(mac));
    }

    /**
     * Stops a bonding still in progress and then removes the bond.
     */
    public static void unpairDevice2(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        // cancelBondProcess is tried only while bonding is in progress. removeBond then reads the
        // bond state again, so if it already reads BOND_NONE nothing more is done.
        if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            invokeHidden(device, "cancelBondProcess");
        }
        removeBond(device);
    }

    public static void cancelDiscovery() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * Tells the system that this app no longer uses BLE (IBluetoothManager.updateBleAppCount), so
     * a BLE-only adapter state kept for it is released.
     */
    public static void refreshBleAppFromSystem(Context context, String packageName) {
        BluetoothAdapter adapter = getAdapter();
        // With Bluetooth off there is nothing to release, so the call ends here.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        try {
            // Both values come from private fields of the adapter's runtime class. A missing field
            // throws inside getField and is logged by the catch, while a null value ends the call
            // quietly.
            Object managerService = getField(adapter, "mManagerService");
            Object token = getField(adapter, "mToken");
            if (managerService == null || token == null) {
                return;
            }
            Method isBleAppPresent = managerService.getClass().getMethod("isBleAppPresent");
            boolean present = (Boolean) isBleAppPresent.invoke(managerService);
            // The count is lowered only when the service reports a BLE app present; passing false
            // asks the service to drop the registration under this token and package name.
            if (present) {
                Method update = managerService.getClass().getMethod("updateBleAppCount",
                        IBinder.class, boolean.class, String.class);
                update.invoke(managerService, token, false, packageName);
                Log.i(TAG, "released BLE app count of " + packageName);
            }
        } catch (Exception e) {
            Log.w(TAG, "refreshBleAppFromSystem not available: " + e);
        }
    }

    /**
     * Stops and unregisters every BLE scan client the system may still hold for this app
     * (IBluetoothGatt.stopScan/unregisterClient over the client ids), so new scans are not refused
     * for too many clients.
     */
    public static boolean releaseAllScanClient() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return false;
        }
        try {
            Object managerService = getField(adapter, "mManagerService");
            if (managerService == null) {
                return false;
            }
            Method getGatt = managerService.getClass().getMethod("getBluetoothGatt");
            Object gatt = getGatt.invoke(managerService);
            // A null GATT service means the GATT side is not up, and that is reported as false.
            if (gatt == null) {
                return false;
            }
            Method unregisterClient = gatt.getClass().getMethod("unregisterClient", int.class);
            Method stopScan = null;
            boolean stopScanHasFlag = false;
            // The two-argument stopScan is tried first, and the flag records which form was found
            // so the loop passes the right arguments; if neither form exists, the loop only
            // unregisters clients.
            try {
                stopScan = gatt.getClass().getMethod("stopScan", int.class, boolean.class);
                stopScanHasFlag = true;
            } catch (NoSuchMethodException e) {
                try {
                    stopScan = gatt.getClass().getMethod("stopScan", int.class);
                } catch (NoSuchMethodException ignored) {
                    // Newer systems stop scans only through the scanner object.
                }
            }
            // Every id from 0 through 40 is tried, 41 in all, since the ids in use are not known.
            // Each call has its own catch, so an id with no scan or no client does not end the
            // loop.
            for (int clientIf = 0; clientIf <= 40; clientIf++) {
                if (stopScan != null) {
                    try {
                        if (stopScanHasFlag) {
                            stopScan.invoke(gatt, clientIf, false);
                        } else {
                            stopScan.invoke(gatt, clientIf);
                        }
                    } catch (Exception ignored) {
                        // No scan under this id.
                    }
                }
                try {
                    unregisterClient.invoke(gatt, clientIf);
                } catch (Exception ignored) {
                    // No client under this id.
                }
            }
            // true means only that the loop ran, not that any client was found or released; false
            // means the manager service, the GATT service or unregisterClient could not be
            // reached.
            return true;
        } catch (Exception e) {
            Log.w(TAG, "releaseAllScanClient not available: " + e);
            return false;
        }
    }

    private static void removeBond(BluetoothDevice device) {
        // A device already at BOND_NONE is skipped, so unpairing it twice logs and calls only
        // once.
        if (device != null && device.getBondState() != BluetoothDevice.BOND_NONE) {
            Log.i(TAG, "removeBond " + device.getAddress());
            invokeHidden(device, "removeBond");
        }
    }

    private static void invokeHidden(BluetoothDevice device, String methodName) {
        try {
            // getMethod finds only public methods with no parameters; a method that is missing or
            // refused is logged under its name and the caller carries on.
            Method method = BluetoothDevice.class.getMethod(methodName);
            method.invoke(device);
        } catch (Exception e) {
            Log.w(TAG, methodName + " not available: " + e);
        }
    }

    private static Object getField(Object target, String name) throws Exception {
        // getDeclaredField looks only at the exact runtime class, not at its superclasses.
        // NoSuchFieldException or an access failure propagates to the caller's catch.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
