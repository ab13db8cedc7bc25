/*
 * Computes a 16-bit CRC over the low byte of each int, starting from 0xFFFF and folding in one
 * byte at a time with byte-swap, shift and xor steps.
 */
package yqy.yichip.lib_common.util;

public class CRCUtil {

    //根据数据计算CRC16校验码
    public static int calculateCRC(int[] data,int length){
        // -1 signals empty input and cannot collide with a real result, which is always masked to
        // 0..0xFFFF.
        if(length <= 0)
            return -1;

        int i,crc = 0xFFFF;

        for(i=0;i<length;i++)
        {
            crc = crc16_ccitt(crc, data[i]);
        }

        return crc;
    }

    //CRC16迭代计算
    private static int crc16_ccitt(int crc,int c)
    {
        crc = (crc>>8) |(crc<<8);
        crc = (crc & 0xffff);

        crc ^= c & 0xff;
        crc ^= (crc & 0xff) >> 4;
        crc ^= (crc << 12);
        crc ^= ((crc & 0xff) << 5);

        return (crc & 0xffff);
    }
}
