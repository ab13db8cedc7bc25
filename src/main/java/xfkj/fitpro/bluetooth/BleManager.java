/*
 * Singleton that keeps the background LeService running and keeps the shared Constant.BleState
 * code current (-2 no adapter, -1 Bluetooth off, 0 not connected, 1 connected), announcing each
 * update as a broadcast. The receiver reacts to adapter, link and bond broadcasts by closing or
 * re-checking the service's GATT link. Scanning runs through the shared Constant.mHandler:
 * scanLeDevice posts ScanThread after a debounce delay, ScanThread starts the scanner and posts
 * AutoCloseThread 30 s later, and that runnable stops the scan. Scan results pass
 * BluetoothFilterTools, are broadcast to the app, and may reconnect the saved address.
 */
package xfkj.fitpro.bluetooth;

import static xfkj.fitpro.utils.Constant.BleState;
import static xfkj.fitpro.utils.Constant.mService;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.ForegroundNotificationClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import xfkj.fitpro.R;
import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.service.LeService;
import xfkj.fitpro.utils.BleUtils;
import xfkj.fitpro.utils.BroadcastHelper;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;

/**
 * The type parameter is used only by getInstance's signature; the single shared instance is
 * created raw.
 */
public class BleManager<T extends BluetoothDevice> {
    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built object.
     */
    private static volatile BleManager instance;
    private static final String TAG = "BleManager";
    /**
     * Bond-state broadcasts are handled on their own and return early. Every other registered
     * action, including ACL connect and disconnect, falls through the switch and then recomputes
     * and broadcasts BleState.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
         if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {  //蓝牙绑定广播
                MyApplication.Logdebug(TAG,"蓝牙绑定广播");

                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if(device == null){
                    MyApplication.Logdebug(TAG,"获取绑定设备为空");
                    return;
                }
            // A missing bond-state extra defaults to BOND_BONDED, so such an intent is treated as
            // a finished bond.
            int states = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
            if (states == BluetoothDevice.BOND_BONDED) {
                        MyApplication.Logdebug(TAG,"开始连接绑定设备");
                        // Only a bond with the saved device triggers a connect attempt, and case
                        // is ignored here.
                        if(StringUtils.equalsIgnoreCase(MySPUtils.getBluetoothAddress(),device.getAddress())){
                            localConnect(device.getAddress());
                        }
                    }

                    return;
                }
                switch(action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        int blueState = intent
                                .getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (blueState) {
                            case BluetoothAdapter.STATE_TURNING_ON:
                                break;
                            case BluetoothAdapter.STATE_ON:
                                MyApplication.Logdebug(TAG, "监听蓝牙状态变化---->蓝牙开启");
                                if (mService != null) {
                                   // The old GATT link is closed before the reconnect check, so
                                   // the check starts from a closed link rather than reusing one
                                   // opened before the adapter went off.
                                   mService.close();
                                    mService.checkConnetGatt();
                                }
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                MyApplication.Logdebug(TAG, "监听蓝牙状态变化---->蓝牙关闭");
                                // -1 is the "Bluetooth off" code, set directly here instead of
                                // waiting for getConnetedBleState.
                                BleState = -1;
                                if (mService != null) {
                                    mService.close();
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

                getConnetedBleState();
                BroadcastHelper.sendBleConnectStatusBroadcast(BleState + "");
            }
    };
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Window in milliseconds: a scan request within 3000 ms of the previous one counts as fast.
     */
    private static int spaceTime = 3*1000;//如果超过3秒钟之内的扫描，则启动延迟扫描机制
    /**
     * Static and updated on every isFastScan call. It starts at 0, so the first call is never
     * fast.
     */
    private static long lastClickTime;
    //如果3秒钟之内来回点击扫描，那么启动延迟扫描机制
    private ScanThread mScanThread= new ScanThread();
    /**
     * ScanThread and this runnable are single reused instances, which lets removeCallbacks in
     * scanLeDevice cancel any pending run of either.
     */
    AutoCloseThread mAutoCloseThread  = new AutoCloseThread();//30秒后自动关闭
    //当前是否正在扫描
    private boolean isStartScan = false;



    private BleManager(){
        // Null on hardware without Bluetooth; getConnetedBleState turns that into -2.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    /**
     * 初始化函数
     */
    public static void init(Context context){
        // Uses the static instance directly, so it relies on getInstance having created it first.
        instance.startService(context);
     }

     //通过app去初始化操作
    public static <T extends BluetoothDevice> BleManager<T> getInstance(){
        if(instance == null){
            synchronized(BleManager.class){
                if(instance == null){
                    instance = new BleManager ();
                }
            }
        }
        // Every getInstance call also re-runs the service check, so fetching the manager restarts
        // LeService if it has stopped.
        init(MyApplication.getContext());
        return instance;
    }

    public LeService getBleService(){
        return mService;
    }

    public void startService(Context context){
        //先查看该服务是否执行正常
    if( !ServiceUtils.isServiceRunning(LeService.class) || mService == null ) {
        Intent intent = new Intent(context, LeService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(AppUtils.getAppPackageName());
        ServiceUtils.startService(intent);
       }
     }

    //通过第三方开源进行开启系统服务进行监听系统前后台加载
    public void startKeepLive(){
        try {
            // Shows a foreground notification with the app name and the "unconnected" text;
            // tapping it relaunches the app. Any exception from the library is printed and
            // ignored.
            KeepLive.startWork(Utils.getApp(), KeepLive.RunMode.ENERGY, new ForegroundNotification(AppUtils.getAppName(), Utils.getApp().getString(R.string.unconnected), AppUtils.getAppIconId(),
                    new ForegroundNotificationClickListener() {
                        @Override
                        public void foregroundNotificationClick(Context context, Intent intent) {
                            Log.i(TAG, "foregroundNotificationClick");
                            // Re-initialises the utility library from the click context when it
                            // holds no application.
                            if (Utils.getApp() == null) {
                                Utils.init((Application) context.getApplicationContext());
                            }
                            AppUtils.launchApp(AppUtils.getAppPackageName());
                        }
                    }), mService);
            KeepLive.useSilenceMusice(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取连接成功的设备
     */
    public BluetoothDevice getConnetedDevice(){
        String address = (String) MySPUtils.getBluetoothAddress();
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so this needs a
        // valid saved MAC.
        return mBluetoothAdapter.getRemoteDevice(address);
    }
    /**
     * 获取连接的状态
     */
    public void getConnetedBleState() {
        //如果版本低于12，并且没有授权，则提示先开启权限
        boolean missingLegacyPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // On versions before Android 12 without the legacy permissions, the method leaves BleState
        // unchanged and sends no broadcast.
        if(missingLegacyPermission){
            ToastUtils.showShort(R.string.open_ble_permission_tips);
            return;
        }
        if (mBluetoothAdapter == null) {
            BleState = -2;
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                BleState = -1;
                if (mService != null) {
                    mService.close();
                }
            } else {
                String address = (String) MySPUtils.getBluetoothAddress();
                if(StringUtils.isTrimEmpty(address)) {
                    BleState = 0;
                }
                else if (BleState < 0 || (BleState == 1 && BleUtils.getInternalConnectionState(address) == BluetoothProfile.STATE_DISCONNECTED)) {
                    BleState = 0;
                }
              }
        }

        // Any state other than connected, including -2 and -1, asks the service to check the GATT
        // link.
        if(mService!=null && BleState != 1) {
            mService.checkConnetGatt();// 转换界面状态时， 检测系统连接状态
        }

        MyApplication.Logdebug(TAG,"蓝牙连接状态----2设备不支持蓝牙, -1蓝牙未打开, 0未连接, 1 已连接----:"+BleState);
        BroadcastHelper.sendBleConnectStatusBroadcast(BleState+"");
    }

    public void registerBleStateReceiver(boolean isRegister){
        if(isRegister){
            MyApplication.getContext().registerReceiver(mReceiver, makeFilter());
        }else {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, so calls must pair with a prior register.
            MyApplication.getContext().unregisterReceiver(mReceiver);
        }
    }
    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        //监听绑定设备状态
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        return intentFilter;
    }



    /**
     * 过滤扫描到的设备
     * 自己设备发送的固定的广播数据
     * 允许自动连接和 只允许手动连接模式
     */
    private void filterScanDevices(ScanResult scanResult, int rssi, byte[] scanRecord) {
        // Devices rejected by the manufacturer-ID filter are neither broadcast nor connected to.
        if(! BluetoothFilterTools.isMyDevice(scanResult)){
            return;
        }
        BluetoothDevice device = scanResult.getDevice();
        // Only named devices are broadcast to the screens, but the auto-connect step below runs
        // for unnamed ones too.
        if( !StringUtils.isTrimEmpty(device.getName())){
            //发送广播扫描到设备
            Map<String, Object> maps = new HashMap ();
            maps.put("action", "find");
            maps.put("what", 1);
            //蓝牙的实体类
            maps.put("device", device);
            maps.put("rssi", rssi);//信号强度
            maps.put("scanRecord", scanRecord);//广播发送的制造商数据
            MyApplication.doSendBroadcast(maps);
        }
        //如果允许自动连接
        if(BleUtils.isCanAutoConnect()){
            // localConnect ignores every address except the saved one, so auto-connect only
            // reconnects the known watch.
            localConnect(device.getAddress());
            Log.i(TAG, "start scan connect");
        }else{
            Log.i(TAG, "cannot scan connect");
        }
    }

    /**
     * 只连接本地蓝牙
     */
    private void localConnect(String address){
        // This comparison is case-sensitive, unlike the bond receiver's comparison.
        if(StringUtils.equals(MySPUtils.getBluetoothAddress(), address)){
            // Scanning stops as soon as the saved device is seen, whatever its connection state.
            stopScan();
            int state  = BleUtils.getConnectionState(address);
            if(state == BluetoothProfile.STATE_CONNECTED){
                Log.e(TAG,"设备已经连接:"+address);
            }else if(state == BluetoothProfile.STATE_CONNECTING){
                Log.e(TAG,"正在重连中......."+address);
            }else if(state == BluetoothProfile.STATE_DISCONNECTED){
                // With no service there is nothing to reconnect through, so a disconnected device
                // is left as it is.
                if (mService == null){
                    return;
                }
                Log.e(TAG,"Constant.mService is empty");
                //重连
                mService.connect(address);
                Log.e(TAG,"开始重连:"+address);
            }

        }
    }

    public void scanLeDevice(final boolean enable) {

        try{

            // 停止之前的操作无论怎样
            Constant.mHandler.removeCallbacks(mAutoCloseThread);
            Constant.mHandler.removeCallbacks(mScanThread);
            if (enable) {
                int sleepTime = 500;
                // 启动快速扫描，启动延迟sleepTime Time后再扫描
                if(isFastScan()){
                    MyApplication.Logdebug(TAG,"扫描过快，启动延迟启动扫描机制");
                    sleepTime = 2500;
                }else{
                    MyApplication.Logdebug(TAG,"正常扫描");
                }
                //延迟sleepTime后开始扫描
                Constant.mHandler.postDelayed(mScanThread, sleepTime);// 开始扫描设备

            } else {
                stopScan();// 关闭本次扫描
            }
            MyApplication.Logdebug(TAG,"=========== scanLeDevice enable:" + enable);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //是否是快速密集刷新
    public static boolean isFastScan(){
        long currentTime = System.currentTimeMillis();
        // Because lastClickTime updates even on fast calls, a steady burst of requests keeps every
        // one delayed.
        boolean isFast = (currentTime - lastClickTime) <= spaceTime;//三秒钟以内
        lastClickTime = currentTime;
        return isFast;
    }

    public void startScan() {
        // The flag tracks only scans started here, so a second call while scanning does nothing.
        if(isStartScan){
            return;
        }
        // Non-legacy mode also reports extended advertisements. Disabling hardware batching
        // delivers each result through onScanResult, while the batch callback only logs.
        ScanSettings settings = new ScanSettings.Builder()
                .setLegacy(false)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setUseHardwareBatchingIfSupported(false).build();
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        //先停止扫描
        scanner.stopScan(scanCallback);
        // No filters are passed, so every nearby device is reported and filterScanDevices does the
        // filtering.
        scanner.startScan(null, settings, scanCallback);
        //设置标志位当前正在扫描
        isStartScan = true;
    }
    public void stopScan() {
        if(!isStartScan){//没有在扫描中，直接退出
            return;
        }
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        isStartScan = false;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            Log.i(TAG, "onScanResult " + result);
            filterScanDevices(result, result.getRssi(), result.getScanRecord().getBytes());
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            Log.i(TAG, "onBatchScanResults");
        }

        @Override
        public void onScanFailed(final int errorCode) {
            Log.i(TAG, "Scanning failed with code " + errorCode);
            if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                // isStartScan is still true here, so stopScan actually stops the scanner and
                // clears the flag, which lets startScan register again.
                stopScan();
                startScan();
            }
        }
    };

    /**
     * Posted 30 s after a scan starts, this stops the scan.
     */
    private class AutoCloseThread implements Runnable {

        @Override
        public void run() {
            MyApplication.Logdebug(TAG,"startLeScan 自动搜索30秒后自动关闭: no find address");
            scanLeDevice(false);
        }
    }

    private class ScanThread implements Runnable {

        @Override
        public void run() {
            try {
                // With Bluetooth or location off, nothing starts and no auto-close is posted.
                if( !BleUtils.isCanScanBle()){
                    MyApplication.Logdebug(TAG,"============蓝牙或者gps没有打开，停止扫描");
                    return;
                }

                startScan();
                // The timer is posted even when startScan returned early because a scan was
                // running, so that scan also stops after 30 s.
                Constant.mHandler.postDelayed(mAutoCloseThread, 30 * 1000);
            }catch(Exception e){
                Log.e(TAG,"ScanThread Exception:"+e);
            }
        }
    }

}
