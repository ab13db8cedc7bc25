/*
 * Runs a singleton Nordic BleManager connection to a device that exposes an ISP service and an OTA
 * service, and prepares firmware images for upload. During service discovery,
 * isRequiredServiceSupported caches the characteristics and tells the registered callback which
 * services are complete. initialize then subscribes to the receive characteristics, and the three
 * write methods send outgoing bytes. Each sent or received packet goes to the one
 * Dfu6620ManagerCallBacks with a channel index: 0 for ISP, 1 for OTA commands, 2 for OTA data.
 * getDfuDatas unpacks a firmware archive into a temp directory and returns its .bin images keyed
 * by type.
 */
package com.brabevan.omtoolbox.dfu6620;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brabevan.omtoolbox.Constant;
import com.brabevan.omtoolbox.util.CloseUtils;
import com.brabevan.omtoolbox.util.FileUtils;
import com.brabevan.omtoolbox.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.UnzipParameters;
import net.lingala.zip4j.model.ZipParameters;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.data.Data;

public class Dfu6620Manager extends BleManager {
    private static final String TAG = "Dfu6620Manager";
    /**
     * Characteristic handles are filled during discovery and cleared on disconnect. Each stays
     * null when the peer lacks it, and every method that uses one checks for null first.
     */
    private BluetoothGattCharacteristic otaTxCmdCharacteristic;
    private BluetoothGattCharacteristic otaTxDatCharacteristic;
    private BluetoothGattCharacteristic otaRxCmdCharacteristic;
    private BluetoothGattCharacteristic otaRxDatCharacteristic;
    private BluetoothGattCharacteristic ispTxCharacteristic;
    private BluetoothGattCharacteristic ispRxCharacteristic;
    /**
     * Single listener for all channels, null-checked at each event; it must be set before service
     * discovery to receive the isRequiredServiceSupported report.
     */
    private Dfu6620ManagerCallBacks dfu6620ManagerCallBacks;
    /**
     * Lazily created shared instance; getInstance stores the application context, so the singleton
     * does not keep an Activity alive.
     */
    private static Dfu6620Manager instance;

    private Dfu6620Manager(Context context) {
        super(context);
    }

    /**
     * Synchronized so that concurrent first calls create only one manager; once the instance
     * exists, the context argument is ignored.
     */
    public static synchronized Dfu6620Manager getInstance(Context context) {
        if (instance == null)
            instance = new Dfu6620Manager(context.getApplicationContext());
        return instance;
    }

    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new BleManagerGattCallback() {
            @Override
            protected void initialize() {
                super.initialize();
                LogUtils.i(TAG,"initialize");
                if (ispRxCharacteristic != null) {
                    setNotificationCallback(ispRxCharacteristic)
                            .with(new DataReceivedCallback() {
                                @Override
                                public void onDataReceived(BluetoothDevice device, Data data) {
                                    if (dfu6620ManagerCallBacks!=null)
                                        dfu6620ManagerCallBacks.onDataReceived(device,data,0);
                                }
                            });
                    enableNotifications(ispRxCharacteristic).enqueue();
                }
                if (otaRxCmdCharacteristic != null) {
                    setNotificationCallback(otaRxCmdCharacteristic)
                            .with(new DataReceivedCallback() {
                                @Override
                                public void onDataReceived(BluetoothDevice device, Data data) {
                                    if (dfu6620ManagerCallBacks!=null)
                                        dfu6620ManagerCallBacks.onDataReceived(device,data,1);
                                }
                            });
                    enableNotifications(otaRxCmdCharacteristic).enqueue();
                }
                if (otaRxDatCharacteristic != null) {
                    setNotificationCallback(otaRxDatCharacteristic)
                            .with(new DataReceivedCallback() {
                                @Override
                                public void onDataReceived(BluetoothDevice device, Data data) {
                                    if (dfu6620ManagerCallBacks!=null)
                                        dfu6620ManagerCallBacks.onDataReceived(device,data,2);
                                }
                            });
                    enableNotifications(otaRxDatCharacteristic).enqueue();
                }
            }

            // Looks up both services independently, so a device with only one of them still fills
            // that service's handles and leaves the other's null.
            @Override
            protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
                LogUtils.i(TAG,"isRequiredServiceSupported");
                BluetoothGattService ispService = gatt.getService(Constant.UUID.ISP_SERVICE_UUID);
                if (ispService != null) {
                    ispTxCharacteristic = ispService.getCharacteristic(Constant.UUID.ISP_TX_UUID);
                    ispRxCharacteristic = ispService.getCharacteristic(Constant.UUID.ISP_RX_UUID);
                }
                BluetoothGattService otaService = gatt.getService(Constant.UUID.OTA_SERVICE_UUID);
                if (otaService != null) {
                    otaTxCmdCharacteristic = otaService.getCharacteristic(Constant.UUID.OTA_TX_CMD_UUID);
                    otaTxDatCharacteristic = otaService.getCharacteristic(Constant.UUID.OTA_TX_DAT_UUID);
                    otaRxCmdCharacteristic = otaService.getCharacteristic(Constant.UUID.OTA_RX_CMD_UUID);
                    otaRxDatCharacteristic = otaService.getCharacteristic(Constant.UUID.OTA_RX_DAT_UUID);
                }
                // The OTA flag needs all four OTA characteristics, while the ISP flag checks only
                // the receive one, so a device missing ISP TX still reports ISP as supported.
                if (dfu6620ManagerCallBacks != null)
                    dfu6620ManagerCallBacks.isRequiredServiceSupported(otaTxCmdCharacteristic != null &&
                                    otaTxDatCharacteristic != null &&
                                    otaRxCmdCharacteristic != null &&
                                    otaRxDatCharacteristic != null,
                            ispRxCharacteristic != null);
                // Returning true lets the library finish connecting and call initialize even when
                // neither service was found.
                return true;
            }

            @Override
            protected void onDeviceDisconnected() {
                // Clearing the cached handles makes writes after a disconnect return early instead
                // of using characteristics from the old GATT session.
                ispTxCharacteristic = null;
                ispRxCharacteristic = null;
                otaTxCmdCharacteristic = null;
                otaTxDatCharacteristic = null;
                otaRxCmdCharacteristic = null;
                otaRxDatCharacteristic = null;
            }
        };
    }

    @Override
    public void log(int priority, String message) {
        super.log(priority, message);
        LogUtils.i(TAG, "priority:" + priority + ",message:" + message);
    }

    /**
     * Sends raw bytes on the ISP TX characteristic and reports them on channel 0; does nothing
     * when the ISP service was not found.
     */
    public void writeData(byte[] data) {
        if (ispTxCharacteristic == null)
            return;
        // Write without response, so the peer sends no acknowledgement for each packet.
        ispTxCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        WriteRequest writeRequest =writeCharacteristic(ispTxCharacteristic, data)
                .with(
                (device, data1) -> {
                    if (dfu6620ManagerCallBacks!=null)
                        dfu6620ManagerCallBacks.onDataSent(device,data1,0);
                });
        // 20 bytes is the payload of the default 23-byte ATT MTU; longer data is handed to the
        // library's default splitter to be sent in several packets.
        if (data.length > 20)
            writeRequest.split();
        writeRequest.enqueue();
    }

    public void writeOtaCmd(byte[] data) {
        // Null or empty commands are dropped; channel 1 is used both for the send report here and
        // for command notifications.
        if (data == null || data.length == 0)
            return;
        if (otaTxCmdCharacteristic == null)
            return;
        otaTxCmdCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        WriteRequest writeRequest =writeCharacteristic(otaTxCmdCharacteristic, data)
                .with((device, data1) -> {
                    if (dfu6620ManagerCallBacks!=null)
                        dfu6620ManagerCallBacks.onDataSent(device,data1,1);
                });
        if (data.length > 20)
            writeRequest.split();
        writeRequest.enqueue();
    }

    /**
     * Same flow as writeOtaCmd, but on the OTA data characteristic and reported on channel 2.
     */
    public void writeOtaData(byte[] data) {
        if (data == null || data.length == 0)
            return;
        if (otaTxDatCharacteristic == null)
            return;
        otaTxDatCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        WriteRequest writeRequest = writeCharacteristic(otaTxDatCharacteristic, data)
                .with(new DataSentCallback() {
                    @Override
                    public void onDataSent(BluetoothDevice device, Data data) {
                        if (dfu6620ManagerCallBacks!=null)
                            dfu6620ManagerCallBacks.onDataSent(device,data,2);
                    }
                });
        if (data.length > 20)
            writeRequest.split();
        writeRequest.enqueue();
    }

    /**
     * Returns the firmware images from the archive at uri, or at path_local when uri is null,
     * keyed as in getDfuDatas(String). Returns null when neither source is given, when any step
     * throws, or when the copied archive is not a valid zip.
     */
    public Map<Integer, byte[]> getDfuDatas(Context context, String path_add, String path_local, Uri uri) {
        if (uri == null && TextUtils.isEmpty(path_local))
            return null;
        Map<Integer, byte[]> rdMap = null;
        InputStream input=null;
        try {
            if (uri!=null)
                input = context.getContentResolver().openInputStream(uri);
            else
                input = new FileInputStream(new File(path_local));
            // The raw input is added as entry ota_6620.zip inside dfu_6620.zip and then extracted
            // again, leaving a file copy of the stream at tmpPath/ota_6620.zip for the second
            // ZipFile to open.
            String tmpPath = FileUtils.createTmpDir(context,path_add);
            File zipFile = new File(tmpPath, "dfu_6620.zip");
            ZipFile zipDFU = new ZipFile(zipFile);
            ZipParameters parameters = new ZipParameters();
            parameters.setFileNameInZip("ota_6620.zip");
            zipDFU.addStream(input, parameters);
            if (zipDFU.isValidZipFile())
                zipDFU.extractFile("ota_6620.zip", tmpPath);

            ZipFile zipOTA = new ZipFile(tmpPath+"/ota_6620.zip");
            if (zipOTA.isValidZipFile()) {
                // extractAll writes the entries under tmpPath, but getDfuDatas(String) reads only
                // files one directory level down, so the .bin images must sit inside a folder in
                // the archive.
                zipOTA.extractAll(tmpPath,new UnzipParameters());
                rdMap = getDfuDatas(tmpPath);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "exception:" + e.getMessage());
        } finally {
            // The stream is closed whether extraction succeeded or threw.
            CloseUtils.closeIO(input);
        }
        return rdMap;
    }

    /**
     * Scans each immediate subdirectory of tmpPath for .bin images and maps them by name prefix:
     * app_ to 3, cfg_ or config_ to 4, patch_ to 5, user_ to 0; other files are ignored. Returns
     * an empty map, not null, when nothing matches.
     */
    public Map<Integer, byte[]> getDfuDatas(String tmpPath) {
        Map<Integer, byte[]> rdMap = new HashMap<>();
        File dirOneFolder = new File(tmpPath);
        if (dirOneFolder.isDirectory()) {
            File[] dirSubs = dirOneFolder.listFiles();
            if (dirSubs != null && dirSubs.length != 0) {
                for (File fileSub : dirSubs) {
                    if (fileSub.isDirectory()) {
                        File[] fileSubs = fileSub.listFiles();
                        if (fileSubs != null && fileSubs.length != 0) {
                            for (File file : fileSubs) {
                                String value = file.getName();
                                LogUtils.i(TAG,"fileName:"+value);
                                // For example, user_fw.bin is stored under key 0. If two files
                                // share a prefix, the later one in listFiles order overwrites the
                                // earlier, and that order is not specified.
                                if (value.endsWith(".bin")) {
                                    if (value.startsWith("app_"))
                                        rdMap.put(3, FileUtils.readFile2Bytes(file));
                                    if (value.startsWith("cfg_") || value.startsWith("config_"))
                                        rdMap.put(4, FileUtils.readFile2Bytes(file));
                                    if (value.startsWith("patch_"))
                                        rdMap.put(5, FileUtils.readFile2Bytes(file));
                                    if (value.startsWith("user_"))
                                        rdMap.put(0, FileUtils.readFile2Bytes(file));
                                }
                                // Every scanned file is deleted after reading, .bin or not, so a
                                // second call finds nothing. Files directly in tmpPath, such as
                                // the two zip copies, are left in place.
                                file.delete();
                            }
                        }
                        // File.delete removes a directory only once it is empty, so a subdirectory
                        // holding nested folders stays behind.
                        fileSub.delete();
                    }
                }
            }
        }
        return rdMap;
    }

    /**
     * Replaces any previous listener; only one receives events.
     */
    public void setDfu6620ManagerCallBacks(Dfu6620ManagerCallBacks dfu6620ManagerCallBacks) {
        this.dfu6620ManagerCallBacks = dfu6620ManagerCallBacks;
    }
}
