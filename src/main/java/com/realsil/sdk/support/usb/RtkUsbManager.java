/*
 * Lists attached USB devices through the system UsbManager, optionally filtered by vendor and
 * product ID. getInstance creates one shared instance lazily, using double-checked locking on the
 * volatile field. That instance holds the application context, so no Activity is kept alive.
 * parseClass turns a device class code into a short label for display.
 */
package com.realsil.sdk.support.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.realsil.sdk.core.logger.ZLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RtkUsbManager {

    public static final int VENDOR_ID_REALTEK = 0x0bda;

    /**
     * Wildcard for the vendor filter. Real USB IDs are unsigned 16-bit values, so -1 never matches
     * a device.
     */
    public static final int VENDOR_NA = -1;

    public static final int PRODUCT_NA = -1;

    public volatile static RtkUsbManager instance;

    public UsbManager usbManager;

    public Context context;

    public RtkUsbManager(Context context) {
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public static RtkUsbManager getInstance(Context context) {

        if (instance == null) {

            synchronized (RtkUsbManager.class) {

                if (instance == null) {

                    instance = new RtkUsbManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public List<UsbDevice> getDeviceList() {
        return getDeviceList(VENDOR_NA, PRODUCT_NA);
    }

    public List<UsbDevice> getDeviceList(int vendorId, int productId) {

        // Null means the USB service is unavailable, which differs from an empty list meaning no
        // device matched.
        if (usbManager == null) {
            return null;
        }

        List<UsbDevice> result = new ArrayList<>();

        HashMap<String, UsbDevice> deviceDatas = usbManager.getDeviceList();

        for (String key : deviceDatas.keySet()) {

            UsbDevice usbDevice = deviceDatas.get(key);
            if (usbDevice == null) {
                continue;
            }

            // Each filter that is not a wildcard must match. For example, (VENDOR_ID_REALTEK,
            // PRODUCT_NA) keeps every device with vendor 0x0bda, whatever its product. Rejected
            // devices are logged at verbose level and kept ones at debug level.
            if (vendorId != VENDOR_NA && usbDevice.getVendorId() != vendorId) {
                ZLogger.v(usbDevice.toString());
                continue;
            }

            if (productId != PRODUCT_NA && usbDevice.getProductId() != productId) {
                ZLogger.v(usbDevice.toString());
                continue;
            }

            ZLogger.d(usbDevice.toString());

            result.add(usbDevice);
        }

        return result;
    }

    public static String parseClass(int deviceClass) {

        switch (deviceClass) {

            case UsbConstants.USB_CLASS_PER_INTERFACE:
                return "PER_INTERFACE";

            case UsbConstants.USB_CLASS_HID:
                return "HID";

            case UsbConstants.USB_CLASS_HUB:
                return "HUB";

            // Any other class code, including vendor-specific ones, shows "--".
            default:
                return "--";
        }
    }
}
