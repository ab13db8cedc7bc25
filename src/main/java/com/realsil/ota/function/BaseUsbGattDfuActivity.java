/*
 * Adds the USB GATT update screen's toolbar menu to the shared DFU screen. The subclass's
 * getDfuHelper supplies the typed adapter, and the settings action opens the DFU settings screen
 * only while no update is running.
 */
package com.realsil.ota.function;

import android.view.Menu;
import android.view.MenuItem;

import com.realsil.ota.R;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;
import com.realsil.sdk.dfu.utils.UsbGattDfuAdapter;

/**
 * Base of the update screen for devices reached through a USB dongle that speaks GATT: the
 * subclass supplies the adapter; the settings action opens the DFU settings with their USB GATT
 * tab.
 */
public abstract class BaseUsbGattDfuActivity<T extends UsbGattDfuAdapter> extends BaseDfuActivity {

    /**
     * Typed by T, so each subclass returns its own adapter kind without casts.
     */
    public abstract T getDfuHelper();

    /**
     * The tabs of the DFU settings screen: main, advanced and USB GATT.
     */
    public int getSettingsIndicator() {
        return 0x13;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dfu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // While an update runs, the settings screen is not opened and a warning is shown
            // instead.
            if (isOtaProcessing()) {
                warnOtaProcessing();
            } else {
                SettingsActivity.Companion.newInstance(this, getSettingsIndicator());
            }
            // The settings item is consumed in both branches, so the base class never handles it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
