/*
 * Stand-in for the watch itself (the device, not code of the app). It plays a watch on
 * Robolectric's Bluetooth shadows, so it lives with the tests: it needs ShadowBluetoothDevice,
 * ShadowBluetoothGatt and the other shadows, which the main code's class path does not have.
 */
package watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBluetoothManager;
import org.robolectric.shadows.ShadowLooper;

import xfkj.fitpro.bluetooth.Profile;

/**
 * A watch for the tests. attach() puts it on the shadows: the phone's Bluetooth is on, the watch
 * advertises (a BLE scan finds it under its name) and accepts the GATT connection the app opens to
 * its address, offering the serial service of bluetooth.Profile. It takes the frames the app
 * writes, keeps them (getFrames), and answers in the app's own protocol with frames built from the
 * values it is given; the layouts are those BaseReceiveData describes:
 * <ul>
 * <li>every setting (command 18) and switch (command 21) that has no data answer is acknowledged
 * (0xDC ack; settings are refused after refuseSettings(true)); a setting is remembered, so that a
 * read (command 26) gives back what was last set, or what setSetting gave;</li>
 * <li>the phone's platform (18/0xFF, sent when the link is up) is answered with the watch's info:
 * battery, platform, classic address, firmware version, notification sources, product, parts;</li>
 * <li>a measurement (18/36 or 18/24) is answered with the heart rate, blood pressure and SpO2 it
 * was given (each one left at 0 is not measured); an ECG start (18/26, 1) with a running and a
 * finished frame carrying the ECG heart rate, an ECG stop with a stopped frame;</li>
 * <li>the sync request (21/13) is answered with the records not synced yet (steps, sleep, heart
 * rate, blood pressure, SpO2, temperature), then today's totals; the records then count as
 * synced;</li>
 * <li>switching real-time steps on (21/6) sends today's totals;</li>
 * <li>the watch-face info query (32/2) is answered when setClockDialInfo gave one;</li>
 * <li>a watch-face transfer (31/2 start, 31/1 numbered packets, 31/3 finish with length and sum) and
 * a file transfer (34/2 start with length and sum, 34/1 packets, 34/3 finish) are taken in: each
 * packet's checksum is checked and acknowledged (1000 + its number, on 31/1 or 34/1), the file is
 * kept (getReceivedFile) and the finish answered with 2 (success) or 1 (check failed); a status
 * read (32/1, 35/1) repeats the last acknowledgement.</li>
 * </ul>
 * onCommand scripts other answers. pressKey, sendBattery, sendRealTimeTotals, sendMeasure,
 * sendFrame and disconnect act from the watch's side.
 * <p>
 * A test binds the watch in the app (the scan screen MiBandReaderActivity, or
 * MySPUtils.setBluetoothAddress), starts the Bluetooth service
 * (Robolectric.buildService(LeService.class).create()) and calls idle(), which runs the main looper
 * and the app's command thread until the link is quiet; after every further step
 * (SDKCmdMannager.getTotalSportData(), a measurement, ...) idle() again.
 */
public class FakeWatch {
    /**
     * A scripted answer to one command of the app.
     */
    public interface Responder {
        void onCommand(FakeWatch watch, byte[] data);
    }

    /**
     * First byte of every data frame, in both directions; onPacket skips any byte until it finds
     * this head or HEAD_ACK.
     */
    private static final byte HEAD_DATA = (byte) 0xCD;
    /**
     * First byte of an acknowledgement frame; such frames from the app are kept in mAcks and never
     * answered.
     */
    private static final byte HEAD_ACK = (byte) 0xDC;
    /**
     * A setting key of command 18, by the key that reads it back with command 26.
     */
    private static final Map<Integer, Integer> READ_TO_SETTING = new HashMap<>();

    static {
        // A read of command 26 with key 1 gives back what mSettings holds under setting key 4, and
        // so on; a read key that is not in this map gets no answer at all.
        READ_TO_SETTING.put(1, 4);
        READ_TO_SETTING.put(2, 3);
        READ_TO_SETTING.put(3, 5);
        READ_TO_SETTING.put(5, 15);
        READ_TO_SETTING.put(7, 9);
        READ_TO_SETTING.put(8, 22);
        READ_TO_SETTING.put(9, 20);
    }

    private final String mAddress;
    private final String mName;
    /**
     * Every notification to the app, gatt.connect() and disconnect() are posted here, so none of
     * them happens until idle() runs the main looper.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // What the watch reports.
    private int mBattery = 100;
    private int mPlatform;
    private byte[] mClassicMac = new byte[6];
    /**
     * Sent as a single byte of the device info that answers the phone's platform frame.
     */
    private int mClassicNameCode = 0xFF;
    private String mFirmware = "V1.0.0";
    private String mPushSources = "";
    private String mProductId = "";
    private String mCustomerId = "";
    private String mLed = "";
    private String mGsensor = "";
    private String mHeartSensor = "";
    /**
     * Today's totals; totals() sends each of the three as four big-endian bytes.
     */
    private int mSteps;
    private int mMetres;
    private int mKcal;
    /**
     * The measurement results; onSetting sends no frame for a kind whose value is 0.
     */
    private int mHeartRate;
    private int mSystolic;
    private int mDiastolic;
    private int mSpo;
    private int mEcgHeartRate;
    /**
     * Null until setClockDialInfo; while null, the query 32/2 goes unanswered.
     */
    private byte[] mClockDialInfo;
    /**
     * Collects the payloads of accepted packets of one transfer; a start (key 2) empties it.
     */
    private final ByteArrayOutputStream mFileIn = new ByteArrayOutputStream();
    private byte[] mReceivedFile;
    /**
     * 1000 plus the number of the last accepted packet, or 2 or 1 after a finish. Starting at 1000
     * makes the first packet expected number 1.
     */
    private int mLastFileAnswer = 1000;
    /**
     * -1 until a file transfer's start gives it, so a finish of command 34 with no start never
     * matches a file's length and is answered with 1.
     */
    private int mFileLength = -1;
    /**
     * The plain int sum of all file bytes, compared whole at the finish, unlike the 16-bit packet
     * checks.
     */
    private int mFileSum;
    private boolean mRefuseSettings;
    /**
     * Setting data by command 18 key, as the app last sent it or as setSetting gave it.
     */
    private final Map<Integer, byte[]> mSettings = new HashMap<>();
    /**
     * Each stream holds its records back to back; sendRecords empties it once sent, so a second
     * sync sends only today's totals.
     */
    private final ByteArrayOutputStream mStepRecords = new ByteArrayOutputStream();
    private final ByteArrayOutputStream mSleepRecords = new ByteArrayOutputStream();
    private final ByteArrayOutputStream mHeartRecords = new ByteArrayOutputStream();
    private final ByteArrayOutputStream mBloodRecords = new ByteArrayOutputStream();
    private final ByteArrayOutputStream mSpoRecords = new ByteArrayOutputStream();
    private final ByteArrayOutputStream mTempRecords = new ByteArrayOutputStream();
    /**
     * Keyed by (cmd << 8) | key, so cmd 21 key 13 is 5376 + 13 = 5389.
     */
    private final Map<Integer, Responder> mResponders = new HashMap<>();
    /**
     * Every connection offers a fresh service from each of these next to the serial service.
     */
    private final List<OtaService> mOtaServices = new ArrayList<>();

    // The link.
    private BluetoothDevice mDevice;
    /**
     * The app's current BluetoothGatt; onLinkState ignores state changes that come from any other
     * one.
     */
    private BluetoothGatt mGatt;
    /**
     * The app's own callback, taken from the shadow before WatchSide replaces it; all
     * notifications go straight to it.
     */
    private BluetoothGattCallback mAppCallback;
    private BluetoothGattCharacteristic mNotifyChar;
    /**
     * Read on the main thread by sendBytes and by the test through isConnected, so it is volatile.
     */
    private volatile boolean mConnected;
    private boolean mInRange = true;
    /**
     * The default ATT MTU; each notification carries at most mMtu - 3 bytes, 20 at this value.
     */
    private int mMtu = 23;
    /**
     * Bytes of a frame not yet complete, kept across writes until the rest arrives.
     */
    private byte[] mInBuffer = new byte[0];
    private final List<byte[]> mFrames = new ArrayList<>();
    private final List<byte[]> mAcks = new ArrayList<>();
    /**
     * Bumped by touch() on every event on the link; idle() only checks whether it changed.
     */
    private volatile long mLastActivity;

    /**
     * The address goes to BluetoothAdapter.getRemoteDevice in attach(), which accepts only the
     * upper-case "AA:BB:CC:DD:EE:FF" form.
     */
    public FakeWatch(String address, String name) {
        mAddress = address;
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    // ------------------------------------------------------------------ values it reports

    public FakeWatch setBattery(int percent) {
        mBattery = percent;
        return this;
    }

    public FakeWatch setPlatform(int platform) {
        mPlatform = platform;
        return this;
    }

    /**
     * Address of the watch's classic (BR/EDR) side, as "AA:BB:CC:DD:EE:FF".
     */
    public FakeWatch setClassicMac(String mac) {
        // Needs at least six parts, each hexadecimal: "0A:..." gives 10 as the first byte. Fewer
        // parts throw ArrayIndexOutOfBoundsException, and a part that is not hex throws
        // NumberFormatException.
        String[] parts = mac.split(":");
        for (int i = 0; i < 6; i++) {
            mClassicMac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return this;
    }

    public FakeWatch setClassicNameCode(int code) {
        mClassicNameCode = code;
        return this;
    }

    public FakeWatch setFirmware(String version) {
        mFirmware = version;
        return this;
    }

    /**
     * Notification sources the watch supports, one character each.
     */
    public FakeWatch setPushSources(String sources) {
        // deviceInfo sends this as one length byte followed by its UTF-8 bytes.
        mPushSources = sources;
        return this;
    }

    public FakeWatch setProduct(String productId, String customerId) {
        mProductId = productId;
        mCustomerId = customerId;
        return this;
    }

    public FakeWatch setParts(String led, String gsensor, String heartSensor) {
        mLed = led;
        mGsensor = gsensor;
        mHeartSensor = heartSensor;
        return this;
    }

    /**
     * Today's totals: steps, distance in metres and kcal.
     */
    public FakeWatch setTodayTotals(int steps, int metres, int kcal) {
        // Sent in the sync answer and in real-time frames as three four-byte big-endian values, 12
        // bytes in all.
        mSteps = steps;
        mMetres = metres;
        mKcal = kcal;
        return this;
    }

    /**
     * Result of the next measurements; 0 leaves a kind unmeasured.
     */
    public FakeWatch setMeasureResult(int heartRate, int systolic, int diastolic, int spo) {
        mHeartRate = heartRate;
        mSystolic = systolic;
        mDiastolic = diastolic;
        mSpo = spo;
        return this;
    }

    public FakeWatch setEcgHeartRate(int heartRate) {
        mEcgHeartRate = heartRate;
        return this;
    }

    /**
     * Watch-face info: config, screen type, version, algorithm, width, height, thumbnail width and
     * height, pictures.
     */
    public FakeWatch setClockDialInfo(int config, int screenType, int version, int algorithm, int width,
                                      int height, int thumbWidth, int thumbHeight, int pictures) {
        // 13 bytes: four single bytes, then four big-endian 16-bit sizes, then one byte. A width
        // of 240 becomes 0x00 0xF0; a value above 255 in a one-byte field keeps only its low 8
        // bits.
        mClockDialInfo = concat(new byte[]{(byte) config, (byte) screenType, (byte) version, (byte) algorithm},
                u16(width), u16(height), u16(thumbWidth), u16(thumbHeight), new byte[]{(byte) pictures});
        return this;
    }

    /**
     * The data of a setting (command 18 key settingKey, laid out as SendData sends it) as the
     * watch holds it before the app sets it.
     */
    public FakeWatch setSetting(int settingKey, byte[] data) {
        // The array is stored as given; a later setting of the same key from the app replaces it,
        // unless settings are refused.
        mSettings.put(settingKey, data);
        return this;
    }

    /**
     * An upgrade service of a chip's OTA that the watch offers besides its own (RtkOtaTarget,
     * VendorOtaTarget).
     */
    public interface OtaService {
        /** A new instance of the service for one connection. */
        BluetoothGattService newService();

        /** A write of the app; false when it is not for this service. */
        boolean onWrite(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic characteristic);

        /** What the watch does to restart after an upgrade: drop the link. */
        default void onRestart(Runnable restart) {
        }
    }

    /**
     * The watch also offers this upgrade service and takes updates through it.
     */
    public FakeWatch acceptOta(OtaService service) {
        // The service is handed disconnect() as its way to restart. It only appears on connections
        // opened after this call, because services are added in onNewGattConnection.
        mOtaServices.add(service);
        service.onRestart(this::disconnect);
        return this;
    }

    /**
     * From now on settings are acknowledged as refused.
     */
    public FakeWatch refuseSettings(boolean refuse) {
        mRefuseSettings = refuse;
        return this;
    }

    public FakeWatch addSteps(Date time, int steps, int metres, int kcal) {
        // One step record is 10 bytes: the packed time, then steps, metres and kcal as 16-bit
        // big-endian values.
        write(mStepRecords, packTime(time), u16(steps), u16(metres), u16(kcal));
        return this;
    }

    /**
     * A sleep state from this time on: 1 deep, 2 light, 3 awake.
     */
    public FakeWatch addSleep(Date time, int state) {
        // Sleep, heart rate and SpO2 records are 5 bytes each: the packed time and one value byte.
        write(mSleepRecords, packTime(time), new byte[]{(byte) state});
        return this;
    }

    public FakeWatch addHeartRate(Date time, int bpm) {
        write(mHeartRecords, packTime(time), new byte[]{(byte) bpm});
        return this;
    }

    public FakeWatch addBloodPressure(Date time, int systolic, int diastolic) {
        // A blood pressure record is 6 bytes: the time, then systolic, then diastolic.
        write(mBloodRecords, packTime(time), new byte[]{(byte) systolic, (byte) diastolic});
        return this;
    }

    public FakeWatch addSpo(Date time, int spo) {
        write(mSpoRecords, packTime(time), new byte[]{(byte) spo});
        return this;
    }

    /**
     * A body temperature in tenths of a degree Celsius (365 is 36.5).
     */
    public FakeWatch addTemperature(Date time, int tenths) {
        // 6 bytes: the time and the tenths as a 16-bit value, so 365 is 0x01 0x6D.
        write(mTempRecords, packTime(time), u16(tenths));
        return this;
    }

    /**
     * Answers command cmd key key with the responder instead of the watch's own answer.
     */
    public FakeWatch onCommand(int cmd, int key, Responder responder) {
        // A responder replaces the built-in answer for exactly this pair. A key above 255 would
        // overlap the command's bits in the map key.
        mResponders.put((cmd << 8) | key, responder);
        return this;
    }

    /**
     * Out of range the watch neither advertises nor accepts connections.
     */
    public FakeWatch setInRange(boolean inRange) {
        // Read by attach() and by each new GATT connection. Changing it after attach() does not
        // withdraw a scan result that has already been added.
        mInRange = inRange;
        return this;
    }

    // ------------------------------------------------------------------ on the shadows

    /**
     * Switches the phone's Bluetooth and location on and puts the watch in reach: its device has
     * its name and type, a scan finds it, and a GATT connection to it reaches this watch.
     */
    public FakeWatch attach() {
        Context context = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Both switches are set before the device is set up, so the app finds Bluetooth on as soon
        // as it checks.
        shadowOf(adapter).setEnabled(true);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        mDevice = adapter.getRemoteDevice(mAddress);
        ShadowBluetoothDevice device = shadowOf(mDevice);
        device.setName(mName);
        device.setType(BluetoothDevice.DEVICE_TYPE_LE);
        device.setBluetoothClass(wearableClass());
        // Every connectGatt the app makes to this address now reaches onNewGattConnection with the
        // app's new BluetoothGatt.
        device.setGattConnectionInterceptor(this::onNewGattConnection);
        // The LE scanner is null on an adapter without LE support. Out of range, the watch is not
        // added to the scan results.
        if (mInRange && adapter.getBluetoothLeScanner() != null) {
            ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
            // A fixed RSSI of -50 and the current clock as the time the result was seen.
            ScanResult result = new ScanResult(mDevice, ScanRecord.parseFromBytes(advertisement()), -50,
                    SystemClock.elapsedRealtimeNanos());
            scanner.addScanResult(result);
            // A scan already running hears of it at once.
            for (android.bluetooth.le.ScanCallback callback : scanner.getScanCallbacks()) {
                callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        return this;
    }

    /**
     * The class of device of a wrist watch (major class wearable, 0x0704); BluetoothClass has no
     * public constructor, so it is read from a parcel.
     */
    private static android.bluetooth.BluetoothClass wearableClass() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeInt(0x0704);
        // Rewinds the parcel so that createFromParcel reads back the int just written.
        parcel.setDataPosition(0);
        android.bluetooth.BluetoothClass bluetoothClass = android.bluetooth.BluetoothClass.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return bluetoothClass;
    }

    /**
     * Flags, complete local name and the manufacturer data of the watch's advertisement.
     */
    private byte[] advertisement() {
        byte[] name = mName.getBytes(StandardCharsets.UTF_8);
        // Each advertising structure is a length byte, counting the type byte, then a type and its
        // data: the name "W1" becomes 3, 0x09, 'W', '1'. Flags 0x06 mark LE general discoverable
        // with BR/EDR not supported.
        return concat(new byte[]{2, 0x01, 0x06}, new byte[]{(byte) (name.length + 1), 0x09}, name,
                new byte[]{5, (byte) 0xFF, 0x00, 0x00, 0x01, 0x02});
    }

    /**
     * Out of range, the connection gets no services and is never connected, so the app sees no
     * state change at all.
     */
    private void onNewGattConnection(BluetoothGatt gatt) {
        if (!mInRange) {
            return;
        }
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        // The serial service under the UUIDs of Profile: the app writes frames to the TX
        // characteristic and hears the watch on the RX one.
        BluetoothGattService service = new BluetoothGattService(Profile.uartServiceUUID2,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic writeChar = new BluetoothGattCharacteristic(Profile.uartTxCharUUID2,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notifyChar = new BluetoothGattCharacteristic(Profile.uartRxCharUUID2,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The client configuration descriptor, which the app writes to switch notifications on.
        notifyChar.addDescriptor(new BluetoothGattDescriptor(Profile.clientCharConfigUUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(writeChar);
        service.addCharacteristic(notifyChar);
        shadowGatt.addDiscoverableService(service);
        // Lets the shadow accept the app's request for notifications on RX; each OTA
        // characteristic that notifies is allowed the same way below.
        shadowGatt.allowCharacteristicNotification(notifyChar);
        for (OtaService ota : mOtaServices) {
            BluetoothGattService otaService = ota.newService();
            shadowGatt.addDiscoverableService(otaService);
            for (BluetoothGattCharacteristic characteristic : otaService.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
        }
        // onPacket and the send methods read these fields from other threads. The buffer and the
        // MTU are reset here, so nothing left over from a previous link joins the new one.
        synchronized (this) {
            mGatt = gatt;
            mNotifyChar = notifyChar;
            mAppCallback = shadowGatt.getGattCallback();
            mInBuffer = new byte[0];
            mMtu = 23;
        }
        // From here on, the app's writes and the link's state pass through WatchSide before they
        // reach the app's callback.
        shadowGatt.setGattCallback(new WatchSide(mAppCallback));
        // The watch accepts once the app holds its BluetoothGatt.
        mMainHandler.post(gatt::connect);
        // Counts as activity, so idle() keeps running until the posted connect has taken effect.
        touch();
    }

    /**
     * Sits between the shadow and the app's callback: sees the app's writes and the link's state,
     * and passes everything on to the app.
     */
    private class WatchSide extends BluetoothGattCallback {
        private final BluetoothGattCallback mApp;

        WatchSide(BluetoothGattCallback app) {
            mApp = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The watch updates its state first, so the device already shows as connected, or not,
            // when the app handles the change.
            onLinkState(gatt, newState == BluetoothProfile.STATE_CONNECTED);
            mApp.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mApp.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // An OTA service that claims the write consumes it, so OTA data is never parsed as a
            // frame of the serial protocol.
            for (OtaService ota : mOtaServices) {
                if (ota.onWrite(gatt, mApp, characteristic)) {
                    touch();
                    mApp.onCharacteristicWrite(gatt, characteristic, status);
                    return;
                }
            }
            // Copies the value, because the characteristic is reused for the app's next write.
            onPacket(characteristic.getValue().clone());
            mApp.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mApp.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            mApp.onCharacteristicRead(gatt, characteristic, value, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mApp.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mApp.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only a successful change is kept; sendBytes cuts notifications to this size.
                mMtu = mtu;
            }
            mApp.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            mApp.onReadRemoteRssi(gatt, rssi, status);
        }
    }

    private void onLinkState(BluetoothGatt gatt, boolean connected) {
        // A late callback from an older connection must not change the state of the current one.
        if (gatt != mGatt) {
            return;
        }
        mConnected = connected;
        shadowOf(mDevice).setConnected(connected);
        if (connected) {
            BluetoothManager manager = (BluetoothManager) ApplicationProvider.getApplicationContext()
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            ShadowBluetoothManager shadowManager = Shadow.extract(manager);
            // Lets a query of connected GATT devices through BluetoothManager find the watch.
            shadowManager.addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, mDevice);
        } else {
            // The watch is the only device the shadows know of.
            ShadowBluetoothManager.reset();
        }
        // Counts as activity for idle().
        touch();
    }

    /**
     * The watch drops the link, as when it goes out of range.
     */
    public void disconnect() {
        // Read once, so the posted task uses the connection current at the time of the call;
        // before any connection there is nothing to drop.
        BluetoothGatt gatt = mGatt;
        if (gatt == null) {
            return;
        }
        // Goes through the callback now set on the shadow, that is WatchSide, so onLinkState marks
        // the link down before the app hears of it. It happens at the next idle().
        mMainHandler.post(() -> {
            ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
            shadowGatt.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
                    BluetoothProfile.STATE_DISCONNECTED);
        });
    }

    public boolean isConnected() {
        return mConnected;
    }

    // ------------------------------------------------------------------ from the app

    /**
     * One packet the app wrote; called on the app's command thread.
     */
    private synchronized void onPacket(byte[] packet) {
        // A frame may be split over several writes, and one write may hold several frames, so
        // bytes gather in mInBuffer and whole frames are taken off its front.
        touch();
        mInBuffer = concat(mInBuffer, packet);
        while (mInBuffer.length >= 3) {
            if (mInBuffer[0] != HEAD_DATA && mInBuffer[0] != HEAD_ACK) {
                // A byte that cannot start a frame is dropped alone, and the search goes on from
                // the next byte.
                mInBuffer = Arrays.copyOfRange(mInBuffer, 1, mInBuffer.length);
                continue;
            }
            // Bytes 1 and 2 count what follows the three-byte head. A data frame with 2 data bytes
            // has 7 there and is 10 bytes long; an acknowledgement has 5 there and is 8 bytes
            // long.
            int total = 3 + (((mInBuffer[1] & 0xFF) << 8) | (mInBuffer[2] & 0xFF));
            if (mInBuffer.length < total) {
                // The frame is incomplete; what has arrived stays in the buffer for the next
                // write.
                return;
            }
            byte[] frame = Arrays.copyOf(mInBuffer, total);
            mInBuffer = Arrays.copyOfRange(mInBuffer, total, mInBuffer.length);
            if (frame[0] == HEAD_ACK) {
                mAcks.add(frame);
            } else {
                mFrames.add(frame);
                // The command is at byte 3 and the key at byte 5; the watch answers while the
                // app's write is still being delivered.
                onAppFrame(frame[3] & 0xFF, frame[5] & 0xFF, dataOf(frame));
            }
        }
    }

    private void onAppFrame(int cmd, int key, byte[] data) {
        // A scripted responder wins over every built-in case below.
        Responder responder = mResponders.get((cmd << 8) | key);
        if (responder != null) {
            responder.onCommand(this, data);
            return;
        }
        switch (cmd) {
            case 18:
                onSetting(key, data);
                break;
            case 21:
                // The sync request is not acknowledged; the records and totals are its answer.
                if (key == 13) {
                    sendUnsyncedRecords();
                    break;
                }
                sendAck(cmd, key, true);
                // Real-time steps switched on (first data byte 1) also get today's totals at once,
                // after the acknowledgement.
                if (key == 6 && data.length > 0 && data[0] == 1) {
                    sendRealTimeTotals();
                }
                break;
            case 26: {
                Integer settingKey = READ_TO_SETTING.get(key);
                byte[] setting = settingKey == null ? null : mSettings.get(settingKey);
                if (setting != null) {
                    // A mapped key with nothing stored is silent, so the app sees no answer rather
                    // than an empty one.
                    sendFrame(26, key, setting);
                }
                break;
            }
            case 32:
                if (key == 2 && mClockDialInfo != null) {
                    sendFrame(32, 2, mClockDialInfo);
                } else if (key == 1) {
                    // The status of a watch-face transfer is answered on 31/1 with the last
                    // acknowledgement, as if it came from the transfer itself.
                    sendFrame(31, 1, u16(mLastFileAnswer));
                }
                break;
            case 31:
            case 34:
                onFileTransfer(cmd, key, data);
                break;
            case 35:
                // The file transfer's status read is answered on 34/1 in the same way.
                sendFrame(34, 1, u16(mLastFileAnswer));
                break;
            default:
                break;
        }
    }

    private void onSetting(int key, byte[] data) {
        switch (key) {
            case 0xFF:
                sendFrame(18, 0xFF, deviceInfo());
                break;
            case 24:
            case 36:
                // Each kind that is set goes out as its own frame with state 1 on the key that
                // asked, in the order heart rate, blood pressure, SpO2. With all three at 0, a
                // request gets no answer.
                if (mHeartRate > 0) {
                    sendMeasure(key, 1, 1, mHeartRate);
                }
                if (mSystolic > 0) {
                    sendMeasure(key, 2, 1, mSystolic, mDiastolic);
                }
                if (mSpo > 0) {
                    sendMeasure(key, 3, 1, mSpo);
                }
                break;
            case 26:
                // A start (first byte 1) gets a running frame and then a finished frame, both
                // carrying the ECG heart rate. Any other data, empty data too, gets the stopped
                // frame 0, 0.
                if (data.length > 0 && data[0] == 1) {
                    sendFrame(18, 26, new byte[]{1, (byte) mEcgHeartRate});
                    sendFrame(18, 26, new byte[]{2, (byte) mEcgHeartRate});
                } else {
                    sendFrame(18, 26, new byte[]{0, 0});
                }
                break;
            default:
                // A refused setting is not stored, so a later read still gives the value held
                // before.
                if (!mRefuseSettings) {
                    mSettings.put(key, data);
                }
                sendAck(18, key, !mRefuseSettings);
                break;
        }
    }

    /**
     * One step of a watch-face (31) or file (34) transfer; answers on key 1 of the same command.
     */
    private void onFileTransfer(int cmd, int key, byte[] data) {
        if (key == 2) {
            // A new start drops any half-received file and restarts the packet count at 1.
            mFileIn.reset();
            // A file transfer names its length and sum at the start, a watch face at the finish.
            mFileLength = cmd == 34 ? readU32(data, 0) : -1;
            mFileSum = cmd == 34 ? readU32(data, 4) : 0;
            mLastFileAnswer = 1000;
        } else if (key == 1 && data.length >= 4) {
            // Packet data is the packet number (2 bytes), the payload, then a 16-bit check equal
            // to the low 16 bits of the sum of every byte before it, the number included. Packet 1
            // with payload 0x10 0x20 is 00 01 10 20 00 31, since 0 + 1 + 0x10 + 0x20 = 0x31.
            int number = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            int sum = 0;
            for (int i = 0; i < data.length - 2; i++) {
                sum += data[i] & 0xFF;
            }
            int check = ((data[data.length - 2] & 0xFF) << 8) | (data[data.length - 1] & 0xFF);
            // A bad check or a packet out of order is dropped with no answer, and the count stays
            // where it was, so the app can send that packet again.
            if ((sum & 0xFFFF) != check || number != mLastFileAnswer - 1000 + 1) {
                return;
            }
            // Only the payload is kept: the two number bytes and the two check bytes are left out.
            mFileIn.write(data, 2, data.length - 4);
            mLastFileAnswer = 1000 + number;
        } else if (key == 3) {
            if (cmd == 31) {
                mFileLength = readU32(data, 0);
                mFileSum = readU32(data, 4);
            }
            byte[] file = mFileIn.toByteArray();
            int sum = 0;
            for (byte b : file) {
                sum += b & 0xFF;
            }
            // Both the length and the full sum must match; only then is the file kept.
            boolean ok = file.length == mFileLength && sum == mFileSum;
            if (ok) {
                mReceivedFile = file;
            }
            mLastFileAnswer = ok ? 2 : 1;
        } else {
            // Any other key is ignored without an answer.
            return;
        }
        // Every handled step is answered on key 1: after packet 3 the data is 0x03 0xEB (1003);
        // after a finish it is 2 or 1.
        sendFrame(cmd, 1, u16(mLastFileAnswer));
    }

    /**
     * The last watch-face or file transfer that ended well, as the watch took it in; null before.
     */
    public synchronized byte[] getReceivedFile() {
        return mReceivedFile;
    }

    private static int readU32(byte[] data, int at) {
        // Big-endian, and needs four bytes from at, so a start of command 34 must bring at least 8
        // bytes of data.
        return (data[at] & 0xFF) << 24 | (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | (data[at + 3] & 0xFF);
    }

    private byte[] deviceInfo() {
        // Battery and platform as one byte each, the six classic address bytes, the name code
        // byte, then seven strings, each one length byte and its UTF-8 bytes.
        return concat(new byte[]{(byte) mBattery, (byte) mPlatform}, mClassicMac,
                new byte[]{(byte) mClassicNameCode}, text(mFirmware), text(mPushSources), text(mProductId),
                text(mCustomerId), text(mLed), text(mGsensor), text(mHeartSensor));
    }

    private synchronized void sendUnsyncedRecords() {
        // Kinds go out in this fixed key order, each only when it holds records. The totals frame
        // on 21/13 always comes last, even when nothing was recorded.
        sendRecords(2, mStepRecords);
        sendRecords(3, mSleepRecords);
        sendRecords(4, mHeartRecords);
        sendRecords(5, mBloodRecords);
        sendRecords(7, mSpoRecords);
        sendRecords(8, mTempRecords);
        sendFrame(21, 13, totals());
    }

    private void sendRecords(int key, ByteArrayOutputStream records) {
        if (records.size() > 0) {
            sendFrame(21, key, records.toByteArray());
            records.reset();
        }
    }

    private byte[] totals() {
        // 12 bytes: steps, metres, kcal, each four bytes big-endian.
        return concat(u32(mSteps), u32(mMetres), u32(mKcal));
    }

    // ------------------------------------------------------------------ from the watch

    /**
     * Today's totals, as the watch sends them while real-time steps are on.
     */
    public void sendRealTimeTotals() {
        sendFrame(21, 6, totals());
    }

    public void sendBattery(int percent) {
        // Also stored, so that a later device info reports the same level.
        mBattery = percent;
        sendFrame(21, 9, new byte[]{(byte) percent});
    }

    /**
     * A key pressed on the watch: 1 find the phone, 2 take a photo, 3 hang up the call.
     */
    public void pressKey(int action) {
        sendFrame(21, 1, new byte[]{(byte) action});
    }

    /**
     * A measurement frame: kind 1 heart rate, 2 blood pressure, 3 SpO2; state 0 failed, 1 result,
     * 2 stopped; then the values (bpm, systolic and diastolic, or %).
     */
    public void sendMeasure(int key, int kind, int state, int... values) {
        // Data always has room for at least one value: with no values it is kind, state, 0. Each
        // value keeps only its low 8 bits.
        byte[] data = new byte[2 + Math.max(values.length, 1)];
        data[0] = (byte) kind;
        data[1] = (byte) state;
        for (int i = 0; i < values.length; i++) {
            data[2 + i] = (byte) values[i];
        }
        sendFrame(18, key, data);
    }

    /**
     * Sends a data frame, cut into notifications the link carries, on the main thread.
     */
    public void sendFrame(int cmd, int key, byte[] data) {
        sendBytes(frame(cmd, key, data));
    }

    public void sendAck(int cmd, int key, boolean ok) {
        // An 8-byte acknowledgement: head, length 5, the command, 0x01, the key, 0x00, then 1 for
        // accepted or 0 for refused.
        sendBytes(new byte[]{HEAD_ACK, 0x00, 0x05, (byte) cmd, 0x01, (byte) key, 0x00, (byte) (ok ? 1 : 0)});
    }

    /**
     * Runs when the main looper next runs, and is dropped if the link is down by then. A 30-byte
     * frame at MTU 23 goes out as two notifications of 20 and 10 bytes.
     */
    private void sendBytes(byte[] bytes) {
        touch();
        mMainHandler.post(() -> {
            BluetoothGattCallback app = mAppCallback;
            BluetoothGatt gatt = mGatt;
            if (!mConnected || app == null) {
                return;
            }
            int size = mMtu - 3;
            for (int offset = 0; offset < bytes.length; offset += size) {
                byte[] chunk = Arrays.copyOfRange(bytes, offset, Math.min(bytes.length, offset + size));
                // setValue also updates the characteristic, for app code that reads the value from
                // it rather than from the chunk.
                mNotifyChar.setValue(chunk);
                app.onCharacteristicChanged(gatt, mNotifyChar, chunk);
            }
            // A second touch after delivery, since the app's handling of the notification may take
            // until this point.
            touch();
        });
    }

    // ------------------------------------------------------------------ what it received

    /**
     * Every whole data frame the app wrote, in order.
     */
    public synchronized List<byte[]> getFrames() {
        // A new list, though its arrays are the stored frames themselves.
        return new ArrayList<>(mFrames);
    }

    /**
     * The data of each frame the app wrote with this command and key, in order.
     */
    public synchronized List<byte[]> getFrames(int cmd, int key) {
        List<byte[]> result = new ArrayList<>();
        for (byte[] frame : mFrames) {
            // Only frames whose command and key both match; the frame head is left out of each
            // entry.
            if ((frame[3] & 0xFF) == cmd && (frame[5] & 0xFF) == key) {
                result.add(dataOf(frame));
            }
        }
        return result;
    }

    /**
     * The acknowledgements (0xDC frames) the app sent for the watch's data frames.
     */
    public synchronized List<byte[]> getAcks() {
        return new ArrayList<>(mAcks);
    }

    // ------------------------------------------------------------------ running

    /**
     * Lets the app and the watch work until the link has been quiet for a second of the looper's
     * clock, or at most 60 seconds of it: runs the main looper in steps of 50 ms and gives the app's
     * command thread time to write.
     */
    public void idle() {
        idle(0);
    }

    /**
     * Like idle(), but runs at least atLeastMillis of the looper's clock first, for what the app
     * does after a delay (a reconnection is tried 30 s after a lost link).
     */
    public void idle(long atLeastMillis) {
        long quietNeeded = 1000;
        long quiet = 0;
        // Each step runs 50 ms of the looper's clock. The loop ends once atLeastMillis has passed
        // and 1000 ms (20 quiet steps) went by with no activity, or after atLeastMillis + 60 s at
        // most.
        for (long elapsed = 0; elapsed < atLeastMillis + 60_000 && (elapsed < atLeastMillis || quiet < quietNeeded);
                elapsed += 50) {
            long before = mLastActivity;
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // Real time for the app's command thread to write; the looper's clock does not
                // move that thread.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, so the test thread's interruption
                // is not lost.
                Thread.currentThread().interrupt();
                return;
            }
            // Runs what the command thread posted during the sleep, without moving the clock.
            ShadowLooper.idleMainLooper();
            // Any activity during the step starts the quiet count again from 0.
            quiet = mLastActivity == before ? quiet + 50 : 0;
        }
    }

    private void touch() {
        // Only whether the value changed matters to idle(), not how large it is.
        mLastActivity++;
    }

    // ------------------------------------------------------------------ frames

    /**
     * A data frame as SendData.getProtocol builds it.
     */
    public static byte[] frame(int cmd, int key, byte[] data) {
        // An 8-byte header before the data; bytes 1 and 2 hold the length minus 3, bytes 6 and 7
        // the data length. Data {1} with command c and key k gives CD 00 06 c 01 k 00 01 01.
        int length = 8 + data.length;
        byte[] frame = new byte[length];
        frame[0] = HEAD_DATA;
        frame[1] = (byte) ((length - 3) >> 8);
        frame[2] = (byte) (length - 3);
        frame[3] = (byte) cmd;
        frame[4] = 0x01;
        frame[5] = (byte) key;
        frame[6] = (byte) (data.length >> 8);
        frame[7] = (byte) data.length;
        System.arraycopy(data, 0, frame, 8, data.length);
        return frame;
    }

    private static byte[] dataOf(byte[] frame) {
        // A frame too short for a header has no data.
        if (frame.length < 8) {
            return new byte[0];
        }
        int length = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
        // The data length is bounded by the bytes actually present, so a length field larger than
        // the frame cuts the data short instead of throwing.
        return Arrays.copyOfRange(frame, 8, Math.min(frame.length, 8 + length));
    }

    /**
     * A time in 4 bytes as SendData.getSetTimesValue packs it.
     */
    public static byte[] packTime(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // From the top: year minus 2000 (6 bits), month (4 bits, Calendar months counting from 0,
        // hence the + 1), day (5), hour (5), minute (6), second (6); read in the default time
        // zone.
        int packed = (calendar.get(Calendar.YEAR) - 2000) << 26 | (calendar.get(Calendar.MONTH) + 1) << 22
                | calendar.get(Calendar.DAY_OF_MONTH) << 17 | calendar.get(Calendar.HOUR_OF_DAY) << 12
                | calendar.get(Calendar.MINUTE) << 6 | calendar.get(Calendar.SECOND);
        return u32(packed);
    }

    /**
     * Minutes of the day in 2 bytes, as the switch settings carry their times.
     */
    public static byte[] minutes(int hour, int minute) {
        // 7:30 is 450 minutes, sent as 0x01 0xC2.
        return u16(hour * 60 + minute);
    }

    public static byte[] u16(int value) {
        // Big-endian; only the low 16 bits of value are kept.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] u32(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    private static byte[] text(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // One length byte, then the bytes; an empty string is the single byte 0.
        return concat(new byte[]{(byte) bytes.length}, bytes);
    }

    public static byte[] concat(byte[]... parts) {
        // Parts are joined in the order given; an empty part adds nothing.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[]... parts) {
        // Appends to the stream in order; the sync answer sends it whole and then empties it.
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
    }
}
