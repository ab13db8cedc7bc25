package xfkj.fitpro.bluetooth;

import java.util.UUID;

/**
 * GATT identifiers of the watch's serial (UART) service: the phone writes command frames to the TX
 * characteristic and the watch notifies its frames on the RX characteristic.
 */
public class Profile {

    /**
     * The watch's own serial service.
     */
    public static final UUID uartServiceUUID2 = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Phone to watch: command frames are written here.
     */
    public static final UUID uartTxCharUUID2 = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Watch to phone: frames arrive here as notifications.
     */
    public static final UUID uartRxCharUUID2 = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Client characteristic configuration descriptor, written to switch notifications on.
     */
    public static final UUID clientCharConfigUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
