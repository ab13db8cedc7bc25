/*
 * Supplies the LP scan screen with the stored BLE address and with the firmware path taken from
 * the launching intent's "path" extra.
 */
package xfkj.fitpro.activity.ota;

import com.galnodor.ota_demo.ui.LPScanActivity;

import xfkj.fitpro.utils.MySPUtils;

public class LPOTAActivity extends LPScanActivity {

    @Override
    protected String getMacAddress() {
        return MySPUtils.getBluetoothAddress();
    }

    @Override
    protected String getPath() {
        return getIntent().getStringExtra("path");
    }
}
