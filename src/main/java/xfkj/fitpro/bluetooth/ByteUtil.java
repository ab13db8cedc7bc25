/*
 * Static conversions between numbers, hex text, bit strings and big-endian byte arrays, used when
 * frames are built and logged. The hex and short conversions pass on to NumberUtils, and the
 * others shift bits here.
 */
package xfkj.fitpro.bluetooth;

import xfkj.fitpro.utils.NumberUtils;

/**
 * Number, hex and binary conversions used to build the watch's command frames. Multi-byte values
 * are big-endian, the same order as the frame's length fields.
 */
public class ByteUtil {

    /**
     * Hex text of a number, padded with a leading 0 to an even length so that it always parses
     * back into whole bytes: 5 gives "05", 150 gives "96", 360 gives "0168".
     */
    public static String algorismToHEXString(int algorism) {
        String result = Integer.toHexString(algorism).toUpperCase();
        if (result.length() % 2 == 1) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * Value of a string of 0 and 1 digits, the first digit being the highest bit: "0000011" gives 3.
     */
    public static int binaryToAlgorism(String binary) {
        int result = 0;
        for (int i = 0; i < binary.length(); i++) {
            // Each step shifts before adding the next digit, so the first digit ends up highest:
            // "101" goes 1, 10, 101, which is 5. Any character other than '1' counts as 0.
            result <<= 1;
            if (binary.charAt(i) == '1') {
                result |= 1;
            }
        }
        return result;
    }

    public static String bytesToHexString(byte[] bytes) {
        return NumberUtils.bytesToHex(bytes);
    }

    /**
     * Bytes of a hex string, two digits a byte; an empty string gives an empty array.
     */
    public static byte[] hexStringToBytes(String hexString) {
        return NumberUtils.hexToBytes(hexString);
    }

    public static byte[] intToBytes(int value) {
        // Shifts keep the sign, but each byte cast keeps only the low 8 bits. So 0x01020304 gives
        // 01 02 03 04, and -1 gives FF FF FF FF.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] shortToByte(short value) {
        return NumberUtils.shortToBytes(value);
    }

    /**
     * Reads the first two bytes as a big-endian short.
     */
    public static short byteToShort(byte[] bytes) {
        // Masking with 0xFF stops a negative byte from filling the high bits: 0x12 0xFE gives
        // 0x12FE, and 0xFF 0xFE gives -2 after the cast.
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    public static byte[] longToByte(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >> (56 - 8 * i));
        }
        return bytes;
    }
}
