/*
 * Stand-in for ScannerCallback of the Realtek SDK (com.realsil.sdk.core, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.core.bluetooth.scanner;

/**
 * What a scanner presenter reports; override the events of interest. Called on the thread the
 * platform reports on, which may not be the main thread.
 */
public abstract class ScannerCallback {
    /**
     * A device that passed the filters was heard (again).
     */
    public void onNewDevice(ExtendedBluetoothDevice device) {
    }

    /**
     * state: ScannerPresenter.STATE_IDLE (0) or STATE_SCANNING (2).
     */
    public void onScanStateChanged(int state) {
    }

    /**
     * A scan that the presenter restarted on its own begins.
     */
    public void onAutoScanTrigger() {
    }
}
