/*
 * Builds a checksum by adding each byte after converting it with NumberUtils.getUnsignedByte; an
 * empty array gives 0.
 */
package xfkj.fitpro.utils.chat;

import xfkj.fitpro.utils.NumberUtils;

public class ChatHelper {
    /**
     * 计算校验和
     */
    public static int calCheckCode(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += NumberUtils.getUnsignedByte(b);
        }
        return sum;
    }
}
