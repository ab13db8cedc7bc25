/*
 * Runs one firmware upgrade from a single screen. onCreate checks the file from getPath and starts
 * a scan. The scan listener fills the device list and selects the device whose address matches
 * getMacAddress. startUpgrade then hands the selected device and the file to OTACore. OTACore's
 * callback redraws the upgrade list and the status, and finishWith sets the result and schedules
 * the close. The running flag is shared by all of these: it blocks taps and a second start during
 * an upgrade, and tells onDestroy whether to stop one.
 */
package com.galnodor.ota_demo.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.ota_demo.PhyOTA;
import com.galnodor.ota_demo.R;
import com.galnodor.ota_demo.adapter.PhyDeviceAdapter;
import com.galnodor.ota_demo.adapter.UpgradeDeviceAdapter;
import com.galnodor.ota_demo.basic.BasicActivity;
import com.galnodor.otalib.ble.OTACore;
import com.galnodor.otalib.callback.OnScanListener;
import com.galnodor.otalib.model.OTAType;
import com.galnodor.otalib.model.PhyDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Upgrade screen of the PHY chips: shows the firmware file (getPath), scans for devices, chooses
 * the one with getMacAddress (or the one the user taps) and sends it the file through OTACore,
 * showing the progress and the result. The caller gets result code 17 after a successful upgrade
 * and 18 after a failed one; the screen closes 2 s after the result.
 */
public abstract class LPScanActivity extends BasicActivity {
    /**
     * Result codes the caller gets back.
     */
    public static final int RESULT_UPGRADED = 17;
    public static final int RESULT_FAILED = 18;
    /**
     * Milliseconds from the result to finish(); the finish is posted on handler so that onDestroy
     * can cancel it.
     */
    private static final long CLOSE_DELAY = 2000;

    private TextView tvFile;
    private TextView tvStatus;
    private Button btnStart;
    /**
     * devices holds every device the scan reported; upgrading holds only the one being upgraded,
     * shown in the second list.
     */
    private final List<PhyDevice> devices = new ArrayList<>();
    private final List<PhyDevice> upgrading = new ArrayList<>();
    private PhyDeviceAdapter deviceAdapter;
    private UpgradeDeviceAdapter upgradeAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OTACore otaCore;
    private File firmware;
    private boolean running;

    /**
     * Address of the device to upgrade.
     */
    protected abstract String getMacAddress();

    /**
     * Path of the firmware file.
     */
    protected abstract String getPath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lp_scan);
        // The OTA core is created on demand, so this screen works even when PhyOTA was not set up
        // before it opened.
        if (PhyOTA.getOtaCore() == null) {
            PhyOTA.init(getApplication());
        }
        otaCore = PhyOTA.getOtaCore();
        tvFile = findViewById(R.id.tv_lp_file);
        tvStatus = findViewById(R.id.tv_lp_status);
        btnStart = findViewById(R.id.btn_lp_start);

        RecyclerView rvDevices = findViewById(R.id.rv_lp_devices);
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new PhyDeviceAdapter(this, devices);
        deviceAdapter.setOnItemClickListener((view, pos) -> {
            // Taps are ignored during an upgrade and for positions outside the list.
            if (running || pos < 0 || pos >= devices.size()) {
                return;
            }
            // Single selection: every device is cleared before the tapped one is marked.
            for (PhyDevice device : devices) {
                device.setSelect(false);
            }
            devices.get(pos).setSelect(true);
            deviceAdapter.notifyDataSetChanged();
        });
        rvDevices.setAdapter(deviceAdapter);
        RecyclerView rvUpgrade = findViewById(R.id.rv_lp_upgrade);
        rvUpgrade.setLayoutManager(new LinearLayoutManager(this));
        upgradeAdapter = new UpgradeDeviceAdapter(upgrading);
        rvUpgrade.setAdapter(upgradeAdapter);
        btnStart.setOnClickListener(v -> startUpgrade());

        String path = getPath();
        firmware = path == null ? null : new File(path);
        // A null path, or a path that is not a regular file (missing, or a directory), fails the
        // screen at once: Start stays disabled, RESULT_FAILED is set and no scan starts.
        if (firmware == null || !firmware.isFile()) {
            // String.valueOf turns a null path into the text "null" for the message.
            tvFile.setText(getString(R.string.fw_file_missing, String.valueOf(path)));
            tvStatus.setText(getString(R.string.fw_status_failed, getString(R.string.fw_file_invalid)));
            btnStart.setEnabled(false);
            setResult(RESULT_FAILED);
            return;
        }
        tvFile.setText(getString(R.string.fw_file_info, firmware.getName(),
                Formatter.formatFileSize(this, firmware.length())));
        scan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed finish() and any other posted work, so nothing runs on a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        PhyOTA.getActivityManager().removeActivity(this);
        otaCore.stopScan();
        // An upgrade is stopped only while running is true, that is, before finishWith has
        // reported a result.
        if (running) {
            otaCore.stopOTA();
        }
    }

    private void scan() {
        tvStatus.setText(R.string.lp_scanning);
        boolean started = otaCore.startScan(new OnScanListener() {
            @Override
            public void onDeviceFound(PhyDevice device) {
                // A device reported again is added only once, as far as PhyDevice's equals
                // recognises it.
                if (!devices.contains(device)) {
                    devices.add(device);
                }
                // String.valueOf turns a null address into the text "null", which no real address
                // matches; the comparison ignores letter case.
                if (!running && device.getMacAddress().equalsIgnoreCase(String.valueOf(getMacAddress()))) {
                    for (PhyDevice d : devices) {
                        // Only the matched device ends up selected, because startUpgrade takes the
                        // selected one.
                        d.setSelect(d == device);
                    }
                    deviceAdapter.notifyDataSetChanged();
                    otaCore.stopScan();
                    startUpgrade();
                    return;
                }
                deviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScanFinished() {
                // The status is replaced only while it still reads the scanning text, so a message
                // set meanwhile, such as the start failure below, is kept.
                if (!running && tvStatus.getText().toString().equals(getString(R.string.lp_scanning))) {
                    tvStatus.setText(devices.isEmpty() ? getString(R.string.fw_not_found)
                            : getString(R.string.lp_choose_device));
                }
            }
        });
        if (!started) {
            tvStatus.setText(getString(R.string.fw_status_failed, getString(R.string.fw_disconnected)));
        }
    }

    private void startUpgrade() {
        if (running) {
            return;
        }
        // The last selected device in the list wins, though the selection code keeps at most one
        // selected anyway.
        PhyDevice chosen = null;
        for (PhyDevice device : devices) {
            if (device.isSelect()) {
                chosen = device;
            }
        }
        if (chosen == null) {
            tvStatus.setText(R.string.lp_choose_device);
            return;
        }
        // running is set before any call into OTACore, so repeated clicks or a later scan match
        // cannot start a second upgrade.
        running = true;
        btnStart.setEnabled(false);
        otaCore.stopScan();
        upgrading.clear();
        upgrading.add(chosen);
        upgradeAdapter.notifyDataSetChanged();
        tvStatus.setText(R.string.fw_status_connecting);
        // firmware is non-null here: when the file check in onCreate fails, Start stays disabled
        // and no scan runs.
        otaCore.startOTA(chosen, firmware.getAbsolutePath(), device -> {
            upgradeAdapter.notifyDataSetChanged();
            OTAType type = device.getOtaType();
            if (type == OTAType.OnOTAUpgrade) {
                // The (int) cast drops any fraction of the progress, so a value of 42.7 would show
                // as 42.
                tvStatus.setText(getString(R.string.fw_status_upgrading, (int) device.getProcess()));
            } else if (type == OTAType.OnOTASuccess) {
                finishWith(true, getString(R.string.fw_status_success));
            } else if (type == OTAType.OnOTAFail) {
                finishWith(false, getString(R.string.fw_status_failed, device.getOtaMsg()));
            }
        });
    }

    private void finishWith(boolean success, String text) {
        // Clearing running before the delay lets onDestroy skip stopOTA, since the upgrade has
        // already ended.
        running = false;
        tvStatus.setText(text);
        setResult(success ? RESULT_UPGRADED : RESULT_FAILED);
        handler.postDelayed(this::finish, CLOSE_DELAY);
    }
}
