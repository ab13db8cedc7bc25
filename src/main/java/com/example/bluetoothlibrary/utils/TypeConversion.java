/*
 * Converts between hex text and byte arrays in both directions, using no state of its own.
 */
package com.example.bluetoothlibrary.utils;

import java.util.Locale;

/**
 * Conversions between bytes and their hex text.
 */
public class TypeConversion {

    /**
     * "01FFa0" gives {0x01, 0xFF, 0xA0}; spaces are ignored and an odd last digit stands alone
     * ("ABC" gives {0xAB, 0x0C}). Null or empty text gives an empty array.
     */
    public static byte[] hexString2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // Only ordinary spaces are removed; tabs or separators such as ':' stay in, and parseInt
        // then throws NumberFormatException.
        String clean = hex.replace(" ", "");
        // The length rounds up, so an odd last digit still gets a byte: "ABC" has 3 digits and
        // gives (3+1)/2 = 2 bytes.
        byte[] result = new byte[(clean.length() + 1) / 2];
        for (int i = 0; i < result.length; i++) {
            // The end is clipped to the text length: for "ABC" at i = 1 the slice is substring(2,
            // 3) = "C", which gives 0x0C.
            int end = Math.min(clean.length(), i * 2 + 2);
            // Values from 0x80 to 0xFF wrap on the cast, so "FF" parses to 255 and is stored as
            // (byte) -1.
            result[i] = (byte) Integer.parseInt(clean.substring(i * 2, end), 16);
        }
        return result;
    }

    /**
     * Upper-case hex, two digits a byte, no separators; null gives "".
     */
    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension: byte -1 would otherwise format as FFFFFFFF
            // instead of FF.
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
