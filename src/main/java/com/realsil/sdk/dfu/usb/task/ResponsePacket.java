/*
 * Turns one raw frame received from the USB device into a numeric type plus an optional payload,
 * reading the first four bytes as a little-endian int.
 */
package com.realsil.sdk.dfu.usb.task;

public class ResponsePacket {
    public int type;
    public byte[] payload;

    public static ResponsePacket parse(byte[] value) {

        if (value == null || value.length <= 0) {
            return null;
        }

        ResponsePacket responsePacket = new ResponsePacket();
        // Bytes 0..3 form the type little-endian, e.g. 0A 00 00 00 gives 10; payload stays null
        // when exactly four bytes arrive.
        responsePacket.type = ((value[3] << 24) & 0xFF000000
                | (value[2] << 16) & 0xFF0000
                | (value[1] << 8) & 0xFF00
                | (value[0] & 0xFF));

        if(value.length > 4) {
            responsePacket.payload = new byte[value.length - 4];
            System.arraycopy(value, 4, responsePacket.payload, 0, value.length - 4);
        }

        return responsePacket;
    }
}
