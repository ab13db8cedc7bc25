/*
 * Runs the phone as a BLE peripheral: it advertises configurable packets and hosts a GATT server
 * with one primary service that holds a read/notify characteristic and a write characteristic.
 * initBluetooth must run first, because it takes the manager, adapter and advertiser from
 * SystemBleCheck, builds both callbacks and opens the server, and every later call depends on
 * those fields. startAdvertising turns AdSetting and AdDataModel into platform objects, and the
 * advertise callback reports to the stored AdvertiseStateListener, posting an end report when a
 * timeout was set. Each client write is acknowledged and then answered as a notification on the
 * read characteristic, carrying the written bytes with FFFFFFFF appended to their hex form.
 */
package com.example.bluetoothlibrary.bluetooth4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import com.example.bluetoothlibrary.utils.LogUtil;
import com.example.bluetoothlibrary.utils.TypeConversion;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * ble广播
 **/
public class BLEAdvertiseManager implements IBLEAdvertiseManager {
    private static final String TAG = "BLEAdvertiseManager";

    /**
     * Kept from initBluetooth, where it is handed to SystemBleCheck and to openGattServer; it
     * stays null until then.
     */
    private Context mContext;

    /** 广播超时时间 */
    private int advertiseTimeout;

    /** 系统蓝牙相关操作 */
    private SystemBleCheck systemBleCheck;
    /** 蓝牙管理对象 */
    private BluetoothManager bluetoothManager;
    /** Ble蓝牙适配器 */
    private BluetoothAdapter bluetooth4Adapter;
    /** 广播数据 */
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;
    /** 广播数据监听 */
    private AdvertiseCallback advertiseCallback;

    /** Ble服务 */
    private BluetoothGattService bluetoothGattService;
    /** 特征 */
    private BluetoothGattCharacteristic characteristicRead;
    /** 特征 */
    private BluetoothGattCharacteristic characteristicWrite;
    /** 服务器 */
    private BluetoothGattServer bluetoothGattServer;
    /** 服务器事件回调 */
    private BluetoothGattServerCallback bluetoothGattServerCallback;

    /** 广播状态接口 */
    private AdvertiseStateListener advertiseStateListener;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first calls
     * getInstance, so that thread must have a Looper and advertiseStopRunnable runs on it.
     * handleMessage adds nothing to the default; the handler is used only for postDelayed and
     * removeCallbacks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * 广播结束运行
     */
    private Runnable advertiseStopRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted by onStartSuccess when advertiseTimeout is non-zero, so it fires about when
            // the requested advertising duration has passed. It only logs and passes the current
            // time to the listener, and it calls nothing on the advertiser.
            String nowDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            LogUtil.showLogW(TAG, "广播已结束：" + nowDateTime);
            if (advertiseStateListener != null) {
                advertiseStateListener.onStopAdvertise(nowDateTime);
            }
        }
    };

    /**
     * The JVM initializes this nested class on the first getInstance call, so the single instance
     * is created lazily and only once, even with concurrent callers.
     */
    private static class BLEAdvertiseManagerHolder {
        private static BLEAdvertiseManager bleAdvertiseManager = new BLEAdvertiseManager();
    }

    /**
     * Every caller gets the same instance, so all of them share its fields, its listener and its
     * callbacks.
     */
    public static BLEAdvertiseManager getInstance() {
        return BLEAdvertiseManagerHolder.bleAdvertiseManager;
    }



    /**
     * 初始化操作
     * @param context
     */
    @Override
    public void initBluetooth(Context context) {
        // Must be called before any other method: until it runs, the adapter, advertiser and
        // server stay null, so getBluetoothState returns false and both advertising methods only
        // log and return.
        this.mContext = context;
        systemBleCheck = SystemBleCheck.getInstance();
        systemBleCheck.initBle(mContext);
        //创建BLE蓝牙管理器
        bluetoothManager = systemBleCheck.bluetoothManager;
        //创建BLE蓝牙适配器
        bluetooth4Adapter = systemBleCheck.bluetooth4Adapter;


        //判断设备是否支持蓝牙外围模式
        if (systemBleCheck.checkBleAdvertiser() == null) {
            // Without an advertiser, neither callback is defined and no GATT server is opened, so
            // startBLEServer later builds the service but cannot add it.
            LogUtil.showLogE(TAG, "当前设备不支持BLE蓝牙外围模式--作为从设备通讯");
        }
        else
        {
            //创建BLE广播对象
            bluetoothLeAdvertiser = systemBleCheck.checkBleAdvertiser();
            if (bluetoothLeAdvertiser != null) {
                defineAdvertiseCallback();
            }
            // The server callback has to exist before openGattServer registers it, and its read
            // and write handlers call bluetoothGattServer, which is only assigned here.
            defineBluetoothGattServerCallback();
            if (bluetoothManager != null) {
                bluetoothGattServer = bluetoothManager.openGattServer(mContext, bluetoothGattServerCallback);
            }
        }
        // Reached whether or not peripheral mode is supported.
        systemBleCheck.openBluetooth(mContext, false);
    }



    /**
     * 获取蓝牙状态
     * @return
     */
    @Override
    public boolean getBluetoothState() {
        // Before initBluetooth, or when SystemBleCheck gave no adapter, this returns false, the
        // same answer as for a disabled adapter.
        if (bluetooth4Adapter == null) {
            LogUtil.showLogE(TAG, "getBluetoothState-->bluetooth4Adapter == null");
            return false;
        }
        return bluetooth4Adapter.isEnabled();
    }

    /** 创建广播设置参数
     *  设置广播模式，质量，持续时间
     * @param adSetting
     * @return
     */
    private AdvertiseSettings createAdvSettings(AdSetting adSetting) {
        // The timeout is also remembered so that onStartSuccess can schedule the end report. For
        // example, 30000 posts advertiseStopRunnable 30 s after a successful start, while 0 posts
        // nothing.
        advertiseTimeout = adSetting.getTimeout();

        AdvertiseSettings.Builder builder = new AdvertiseSettings.Builder();
        //广播的模式
        //ADVERTISE_MODE_LOW_LATENCY  	高功耗率。以高占空比连续发送广播。建议在应用程序在前台运行以执行用户可感知的操作时使用。
        //ADVERTISE_MODE_BALANCED       中等功耗模式
        //ADVERTISE_MODE_LOW_POWER      低功率下进行广播。这是默认的广播模式，也是最慢的传播速度。
        builder.setAdvertiseMode(adSetting.getAdvertiseMode());
        //设置广播包是否可连接的
        builder.setConnectable(adSetting.isConnectable());
        //设置广播持续时间，毫秒为单位。当设置为0时，广播无时间限制持续进行广播。最大为179999毫秒！
        builder.setTimeout(adSetting.getTimeout());
        //广播强度
        //ADVERTISE_TX_POWER_HIGH     	使用高TX功率级别广播
        //ADVERTISE_TX_POWER_LOW      	使用低TX功率级别广播
        //ADVERTISE_TX_POWER_MEDIUM     使用中等TX功率级别广播
        //ADVERTISE_TX_POWER_ULTRA_LOW  使用极低的TX功率级别广播
        builder.setTxPowerLevel(adSetting.getTxPowerLevel());
        return builder.build();
    }

    /**
     * 创建广播数据包格式
     * @param adDataModel
     * @return
     */
    private AdvertiseData createAdvertiseData(AdDataModel adDataModel) {
        AdvertiseData.Builder builder = new AdvertiseData.Builder();
        // A null or empty list adds no data entries, so the packet then carries at most the device
        // name and the TX power level.
        if (adDataModel.getAdDataList() != null && adDataModel.getAdDataList().size() > 0) {
            //类型0：添加厂商自定义数据
            //类型1：添加服务数据
            for (AdDataModel.AdData data : adDataModel.getAdDataList()) {
                // Type 0 reads the id as hexadecimal, so "01A2" becomes manufacturer id 418. An id
                // that is not hex makes parseInt throw NumberFormatException out of
                // startAdvertising.
                if (data.getType() == 0) {
                    builder.addManufacturerData(Integer.parseInt(data.getId(),16), TypeConversion.hexString2Bytes(data.getData()));
                } else if (data.getType() == 1) {
                    // Type 1 needs the id as a full UUID string, or ParcelUuid.fromString throws.
                    // Entries of any other type are skipped without a log.
                    builder.addServiceData(ParcelUuid.fromString(data.getId()), TypeConversion.hexString2Bytes(data.getData()));
                }
            }
        }

        //添加设备名称
        builder.setIncludeDeviceName(adDataModel.isIncludeDeviceName());
        //设置tx标记
        builder.setIncludeTxPowerLevel(adDataModel.isIncludeTxPowerLevel());

        return builder.build();

    }


    /** 广播回调
     */
    private void defineAdvertiseCallback() {
        // One callback object is kept for the manager's lifetime, because the platform's
        // stopAdvertising identifies the advertisement by the same callback that started it.
        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                super.onStartSuccess(settingsInEffect);

                String showLog = "";
                // Both branches report success to the listener; only the text differs.
                if (settingsInEffect != null) {
                    showLog = "ble广播打开成功！"
                            + "\n 广播模式 = " + settingsInEffect.getMode()
                            + "\n,信号强度 = " + settingsInEffect.getTxPowerLevel()
                            + "\n,广播可否连接 = " + settingsInEffect.isConnectable()
                            + "\n,广播时间 = " + settingsInEffect.getTimeout() + "ms";
                    LogUtil.showLogW(TAG, showLog);
                    if (advertiseStateListener != null) {
                        advertiseStateListener.onStartSuccess(showLog);
                    }
                } else {
                    LogUtil.showLogE(TAG, "onStartSuccess()-->settingsInEffect == null");
                    if (advertiseStateListener != null) {
                        advertiseStateListener.onStartSuccess("ble广播打开成功！但广播设置AdvertiseSettings == null");
                    }
                }

                String nowDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                LogUtil.showLogW(TAG, "广播已开始：" + nowDateTime);

                // advertiseTimeout holds the value from the latest createAdvSettings call, which
                // is the startAdvertising call that led to this success.
                if (advertiseTimeout != 0) {
                    mHandler.postDelayed(advertiseStopRunnable, advertiseTimeout);//在多少毫秒后执行
                }

                if (advertiseStateListener != null) {
                    // This runs after onStartSuccess, so the listener gets the settings text first
                    // and the start time second.
                    advertiseStateListener.onStartAdvertise(nowDateTime);
                }
            }

            @Override
            public void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);

                String showLog = "";
                showLog = "ble广播打开失败！errorCode = " + errorCode;

                LogUtil.showLogE(TAG, showLog);

                // Known error codes get an explanation appended to the message. Any other code
                // leaves only the base text with its number.
                if (errorCode ==  AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR) {
                    LogUtil.showLogE(TAG, "由于内部错误操作失败");
                    showLog += "由于内部错误操作失败";
                } else if (errorCode ==  AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED) {
                    LogUtil.showLogE(TAG, "正在连接的，无法再次连接");
                    showLog += "正在连接的，无法再次连接";
                } else if (errorCode ==  AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
                    LogUtil.showLogE(TAG, "广播开启错误，数据大于31字节");
                    showLog += "广播开启错误，数据大于31字节";
                } else if (errorCode ==  AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                    LogUtil.showLogE(TAG, "在这个平台上不支持此功能");
                    showLog += "在这个平台上不支持此功能";
                } else if (errorCode ==  AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
                    LogUtil.showLogE(TAG, "广播广播泄露");
                    showLog += "广播广播泄露";
                }

                // This is the listener stored by startAdvertising. If a later call passed null,
                // the earlier listener is still stored and gets the failure.
                if (advertiseStateListener != null) {
                    advertiseStateListener.onStartFailure(showLog);
                }

            }
        };
    }

    //启动广播
    //每次广播的数据包大小最大为31字节
    //广播相关参数设置
    @Override
    public void startAdvertising(AdSetting adSetting, AdDataModel adDataModel, AdvertiseStateListener advertiseStateListener) {
        // These checks run in order and each one returns early. Only the Bluetooth-off case tells
        // the passed listener; the others just log, so the caller gets no callback when the
        // advertiser or an argument is missing.
        if (bluetoothLeAdvertiser == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->bluetoothLeAdvertiser == null");
            return;
        }

        if (getBluetoothState() == false) {
            LogUtil.showLogE(TAG, "startAdvertising()-->当前蓝牙状态未开启");
            if (advertiseStateListener != null) {
                advertiseStateListener.onStartFailure("当前蓝牙已关闭!");
            }
            return;
        }

        if (adSetting == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->adSetting == null");
            return;
        }

        if (adDataModel == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->adData == null");
            return;
        }

        //广播设置
        AdvertiseSettings advertiseSettings = createAdvSettings(adSetting);

        //广播数据
        AdvertiseData advertiseData = createAdvertiseData(adDataModel);

        if (advertiseSettings == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->advertiseSettings == null");
            return;
        }

        if (advertiseData == null) {
            LogUtil.showLogE(TAG, "startAdvertising()-->advertiseData == null");
            return;
        }

        // A null listener keeps the one stored earlier instead of clearing it. The listener is
        // stored before advertising starts so that the platform callbacks can reach it.
        if (advertiseStateListener != null) {
            this.advertiseStateListener = advertiseStateListener;
        }

        //开启广播
        bluetoothLeAdvertiser.startAdvertising(advertiseSettings, advertiseData, advertiseCallback);

    }

    /**
     * 停止广播
     */
    @Override
    public void stopAdvertising() {
        // Returns without effect before initBluetooth or on a device without peripheral mode.
        if (bluetoothLeAdvertiser == null) {
            LogUtil.showLogE(TAG, "stopAdvertising()-->bluetoothLeAdvertiser == null");
            return;
        }

        // Cancels any pending end report first, so stopping by hand before the timeout produces no
        // onStopAdvertise.
        mHandler.removeCallbacks(advertiseStopRunnable);
        //关闭广播
        bluetoothLeAdvertiser.stopAdvertising(advertiseCallback);
    }

    /**
     * 蓝牙服务器
     */
    @Override
    public void startBLEServer(String serviceUUID, String readCharacteristicUUID, String writeCharacteristicUUID) {
        //UUID
        UUID uuidService = UUID.fromString(serviceUUID);
        // UUID.fromString throws IllegalArgumentException for a malformed string, before any
        // service is built.
        UUID uuidRead = UUID.fromString(readCharacteristicUUID);
        UUID uuidWrite = UUID.fromString(writeCharacteristicUUID);

        //创建新服务
        bluetoothGattService = new BluetoothGattService(uuidService, BluetoothGattService.SERVICE_TYPE_PRIMARY);

        //对服务数据特征设置
        //read
        characteristicRead = new BluetoothGattCharacteristic(uuidRead,BluetoothGattCharacteristic.PROPERTY_NOTIFY|BluetoothGattCharacteristic.PROPERTY_READ,BluetoothGattCharacteristic.PERMISSION_READ);
        // The read characteristic allows read and notify, which onResponseToClient uses to push
        // replies. The write characteristic below sets only PROPERTY_WRITE, so it only accepts
        // writes.
        bluetoothGattService.addCharacteristic(characteristicRead);
        //write
        characteristicWrite = new BluetoothGattCharacteristic(uuidWrite,BluetoothGattCharacteristic.PROPERTY_WRITE,BluetoothGattCharacteristic.PERMISSION_WRITE);
        bluetoothGattService.addCharacteristic(characteristicWrite);
        // With no server (initBluetooth not run, or peripheral mode unsupported) the service and
        // characteristic fields are still set, but nothing is published.
        if (bluetoothGattServer != null) {
            bluetoothGattServer.addService(bluetoothGattService);
        }
    }


    /**
     * 服务器回调
     */
    private void defineBluetoothGattServerCallback() {
        bluetoothGattServerCallback = new BluetoothGattServerCallback() {
            @Override
            public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
                // Only logs: states other than connected and disconnected fall through both
                // branches, and nothing is tracked per device.
                super.onConnectionStateChange(device, status, newState);
                //BluetoothGatt.GATT_SUCCESS表示连接成功，BluetoothProfile.STATE_CONNECTED表示已经连接
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.w(TAG, String.format("BLE服务器端--已连接：device name = %s, address = %s", device.getName(), device.getAddress()));
                    Log.w(TAG, String.format("BLE服务器端--已连接：status = %s, newState =%s ", status, newState));
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.w(TAG, String.format("BLE服务器端--已断开：device name = %s, address = %s", device.getName(), device.getAddress()));
                    Log.w(TAG, String.format("BLE服务器端--已断开：status = %s, newState =%s ", status, newState));
                }
            }

            @Override
            public void onServiceAdded(int status, BluetoothGattService service) {
                super.onServiceAdded(status, service);
                //BluetoothGatt.GATT_SUCCESS表示添加成功
                Log.w(TAG, String.format("BLE服务器端--已添加服务：status = %s", status));
            }

            @Override
            public void onCharacteristicReadRequest(BluetoothDevice device,
                                                    int requestId,
                                                    int offset,
                                                    BluetoothGattCharacteristic characteristic) {
                // Answers every read with success and the characteristic's current value, which is
                // whatever onResponseToClient last set. The whole value is sent along with the
                // requested offset.
                super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
                Log.w(TAG, String.format("BLE服务器端--发送数据：device name = %s, address = %s", device.getName(), device.getAddress()));
                Log.w(TAG, String.format("BLE服务器端--发送数据：requestId = %s, offset = %s", requestId, offset));
                //BluetoothGatt.GATT_SUCCESS 表示发送成功
                //客户端会先调用mBluetoothGatt.readCharacteristic
                //然后会响应到BluetoothGattCallback的onCharacteristicRead函数中
                bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.getValue());
            }

            @Override
            public void onCharacteristicWriteRequest(BluetoothDevice device,
                                                     int requestId,
                                                     BluetoothGattCharacteristic characteristic,
                                                     boolean preparedWrite,
                                                     boolean responseNeeded,
                                                     int offset,
                                                     byte[] value) {
                super.onCharacteristicWriteRequest(device,
                        requestId,
                        characteristic,
                        preparedWrite,
                        responseNeeded,
                        offset,
                        value);

                Log.w(TAG, String.format("BLE服务器端--接收数据：device name = %s, address = %s", device.getName(), device.getAddress()));
                Log.w(TAG, String.format("BLE服务器端--接收数据：requestId = %s, preparedWrite=%s, responseNeeded=%s, offset=%s, value=%s",
                        requestId,
                        preparedWrite,
                        responseNeeded,
                        offset,
                        value.toString()));
                // Acknowledges the write with success and echoes the received bytes, whatever
                // characteristic was written and whatever responseNeeded says. The value is not
                // stored on the written characteristic.
                bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);

                // After the acknowledgement, the reply goes back to the same device as a
                // notification on the read characteristic.
                onResponseToClient(value, device, requestId, characteristic);
            }

            @Override
            public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
                super.onDescriptorReadRequest(device, requestId, offset, descriptor);

                Log.w(TAG, String.format("BLE服务器端--发送描述符：device name = %s, address = %s", device.getName(), device.getAddress()));
                Log.w(TAG, String.format("BLE服务器端--发送描述符：requestId = %s", requestId));
                // Descriptor reads get success with a null value.
                bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null);
            }

            @Override
            public void onDescriptorWriteRequest(BluetoothDevice device,
                                                 int requestId,
                                                 BluetoothGattDescriptor descriptor,
                                                 boolean preparedWrite,
                                                 boolean responseNeeded,
                                                 int offset,
                                                 byte[] value) {
                super.onDescriptorWriteRequest(device,
                        requestId,
                        descriptor,
                        preparedWrite,
                        responseNeeded,
                        offset,
                        value);
                Log.w(TAG, String.format("BLE服务器端--接收描述符：device name = %s, address = %s", device.getName(), device.getAddress()));
                Log.w(TAG, String.format("BLE服务器端--接收描述符：requestId = %s, preparedWrite = %s, responseNeeded = %s, offset = %s, value = %s,",
                        requestId,
                        preparedWrite,
                        responseNeeded,
                        offset,
                        value.toString()));
                // Descriptor writes are acknowledged by echoing the value, and nothing records
                // what was written.
                bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
            }

            @Override
            public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
                super.onExecuteWrite(device, requestId, execute);
                // Prepared writes are neither queued nor applied; this only logs.
                Log.w(TAG, String.format("BLE服务器端--执行写操作：device name = %s,requestId = %s",
                        device.getName(),
                        requestId));
            }

            @Override
            public void onNotificationSent(BluetoothDevice device, int status) {
                super.onNotificationSent(device, status);
                Log.w(TAG, String.format("BLE服务器端--发送通知或指示：device name = %s, address = %s", device.getName(), device.getAddress()));
                Log.w(TAG, String.format("BLE服务器端--发送通知或指示：status = %s", status));
            }

            @Override
            public void onMtuChanged(BluetoothDevice device, int mtu) {
                super.onMtuChanged(device, mtu);
                Log.w(TAG, String.format("BLE服务器端--MTU已更改：device name = %s, mtu = %s", device.getName(), mtu));
            }

            @Override
            public void onPhyUpdate(BluetoothDevice device, int txPhy, int rxPhy, int status) {
                // The PHY callbacks only call the default implementations, which do nothing.
                super.onPhyUpdate(device, txPhy, rxPhy, status);
            }

            @Override
            public void onPhyRead(BluetoothDevice device, int txPhy, int rxPhy, int status) {
                super.onPhyRead(device, txPhy, rxPhy, status);
            }
        };
    }

    /**
     * 收到数据包，并响应回复给客户端
     * @param value
     * @param device
     * @param requestId
     * @param characteristic
     */
    private void onResponseToClient(byte[] value, BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic) {
        // Called right after the write response is sent, with the raw bytes the client wrote.
        Log.w(TAG, String.format("BLE服务器端--接收数据回应客户端：device name = %s, address = %s", device.getName(), device.getAddress()));
        Log.w(TAG, String.format("BLE服务器端--接收数据回应客户端：requestId = %s", requestId));
        Log.w(TAG, "4.收到：" + TypeConversion.bytes2HexString(value));

        // The reply is built as hex text: the hex form of the received bytes with FFFFFFFF
        // appended, then converted back to bytes. For example, a write whose hex form is 0A0B
        // gives the text 0A0BFFFFFFFF.
        String buffer = TypeConversion.bytes2HexString(value) + "FFFFFFFF";


        // The reply is stored on the shared read characteristic, so a later read from any client
        // returns this last reply. The false argument in the next call sends a notification rather
        // than an indication, so the client sends no confirmation.
        characteristicRead.setValue(TypeConversion.hexString2Bytes(buffer));
        //通过读特征通知客户端
        bluetoothGattServer.notifyCharacteristicChanged(device, characteristicRead, false);

        Log.i(TAG, "4.响应：" + buffer);
    }








}
