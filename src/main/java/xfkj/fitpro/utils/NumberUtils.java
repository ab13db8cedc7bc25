/*
 * Static helpers that pack and unpack ints, shorts, floats, doubles and longs to and from byte
 * arrays in either byte order, convert between bytes and lowercase hex text or bit arrays, copy
 * and join byte buffers, and round decimals to a given scale. The methods keep no shared state. A
 * few build on others; for example, bytesToFloat reads big-endian bits with bytesToInt and then
 * rounds with the float keepPrecision. Same-size methods often differ only in byte order, so
 * callers must pick the variant that matches the layout they read or write.
 */
package xfkj.fitpro.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NumberUtils {

    //把一个字节数组转换成 int
    public static int bytesToInt(final byte[] bytes, final int startPos) {
        // Reads four bytes from startPos, big-endian. The masks drop the sign extension each byte
        // gets when shifted, so {0x12,0x34,0x56,0x78} gives 0x12345678. At least four bytes must
        // exist from startPos.
        int n = 0 | (bytes[0 + startPos]<<24 & 0xff000000);
        n = n | (bytes[1 + startPos]<<16 & 0x00ff0000);
        n = n | (bytes[2 + startPos]<<8 &  0x0000ff00);
        return (bytes[3 + startPos] &  0x000000ff) | n;
    }

    /**
     * 将浮点数转换为二进制,返回字节数组
     * @param f 浮点数(float)
     * @return 返回对应的字节数组
     */
    public  static byte[] floatToBytes(final float f) {
        // Takes the raw IEEE 754 bits and writes them big-endian through the int overload, so 1.0f
        // gives {0x3F,0x80,0x00,0x00}.
        int bits = Float.floatToIntBits(f);
        return floatToBytes(bits);
    }


    /**
     * byte 转unsigned byte
     */
    public static short getUnsignedByte(byte b) {
        // Masking widens the byte without its sign, so (byte) 0xFF gives 255 rather than -1.
        return (short) (b & 0xFF);
    }

    /**
     * byte[] convert to String=hex
     *
     * @param bytes byte[]
     * @return hex string
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, so {0x0A,(byte) 0xFF} gives "0aff", and
            // an empty array gives an empty string.
            buffer.append(String.format("%02x", new Integer(b & 0xff)));
        }
        return buffer.toString();
    }

    /**
     * hex convert to byte[]
     *
     * @param hexString the hex string
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        // Null or blank input yields an empty array instead of an exception.
        if (hexString == null || hexString.trim().equals("")) {
            return new byte[0];
        }

        // The length is halved, so a trailing odd character is ignored. Each pair must be valid
        // hex or parseInt throws NumberFormatException. Values above 0x7F wrap to negative on the
        // byte cast, so "ff" gives -1.
        byte[] bytes = new byte[hexString.length() / 2];
        String hexByte;
        for (int i = 0; i < hexString.length() / 2; i++) {
            hexByte = hexString.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) Integer.parseInt(hexByte, 16);
        }
        return bytes;
    }

    /**
     * Writes the int big-endian, most significant byte first; the byte cast cuts off the sign
     * extension that >> adds to the top byte.
     */
    public static byte[] floatToBytes(final int data) {
        byte[] bw = new byte[4];

        bw[0] =(byte) ((data & 0xff000000) >> 24);
        bw[1] =(byte) ((data & 0x00FF0000) >> 16);
        bw[2] =(byte) ((data & 0x0000FF00) >> 8);
        bw[3] =(byte) (data & 0x000000FF);


        return bw;
    }

    public static String keepPrecision(final String input, final int precision) {
        BigDecimal bigDecimal = new BigDecimal(input);
        // Rounds the decimal text half up at the given scale, and toPlainString avoids exponent
        // notation, so "1.005" at scale 2 gives "1.01". Non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        String retval = bigDecimal.setScale(precision, BigDecimal.ROUND_HALF_UP).toPlainString();
        return retval;
    }

    public static String keepPrecision(final String input, final int precision, final int roundWay) {
        BigDecimal bigDecimal = new BigDecimal(input);
        // roundWay is one of the BigDecimal ROUND_ constants; any other value makes setScale throw
        // IllegalArgumentException.
        String retval = bigDecimal.setScale(precision, roundWay).toPlainString();
        return retval;
    }

    public static String keepPrecision(final Number input, final int precision) {
        // Goes through String.valueOf, so the number's decimal text is rounded, not its exact
        // binary value.
        return keepPrecision(String.valueOf(input), precision);
    }

    public static String keepPrecision(final Number input, final int precision, final int roundWay) {
        return keepPrecision(String.valueOf(input), precision, roundWay);
    }

    /**
     * 保留小数位数
     */
    public static double keepPrecision(final double input, final int precision) {
        double retval = 0;
        // Built from the double itself, so its exact binary value is rounded. 2.675 is stored just
        // below 2.675 and gives 2.67 at scale 2, while the String overload gives "2.68".
        BigDecimal bigDecimal = new BigDecimal(input);
        retval = bigDecimal.setScale(precision, BigDecimal.ROUND_HALF_UP).doubleValue();
        return retval;
    }

    /**
     * 保留小数位数
     */
    public static float keepPrecision(final float input, final int precision) {
        float retval = 0f;
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(input));
        // Unlike the double overload, this rounds toward negative infinity, so 1.239f gives 1.23
        // and -1.231f gives -1.24.
        retval = bigDecimal.setScale(precision, BigDecimal.ROUND_FLOOR).floatValue();
        return retval;
    }

    /**
     * 保留小数位数
     */
    public static float keepPrecision(final float input, final int precision, final int roundWay) {
        float retval = 0f;
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(input));
        retval = bigDecimal.setScale(precision, roundWay).floatValue();
        return retval;
    }

    /**
     * 二进制位数组(低位在前)转换成对应的1字节
     * @param binaryStr 二进制位数组
     * @return byte
     */
    public static byte binaryToDecimal(byte[] binaryStr) {
        // Entries are read from last to first, so index 0 becomes the rightmost, lowest bit of the
        // text. Each entry must be 0 or 1 or BigInteger throws. byteValue keeps the low eight
        // bits, so {1,0,1} gives 5 and eight ones give -1.
        String des = "";
        for (int i = binaryStr.length - 1; i >= 0; i--){
            des = des + binaryStr[i];
        }
        // 先去掉两端空格，然后按二进制解析
        return new BigInteger(des.trim(), 2).byteValue();
    }

    /**
     * int转二进制,返回低8位的二进制位数组(低位在前)
     * @param num 要转换的十进制数
     * @return 返回对应二进制位数组
     */
    public static byte[] intToBinary(int num) {
        // The array has 32 entries, but only the first eight are set; the rest stay 0. Bit i goes
        // to index i, so 5 gives {1,0,1,0,...}, and passing that to binaryToDecimal returns (byte)
        // 5.
        byte[] bw = new byte[32];
        for (int i = 0; i < 8; i ++){
            bw[i] = (byte)((num >> i) & 0x1);
        }
        return bw;
    }

    public static int addToBuff(byte[] dest, int destPos, int size, byte[] src)
    {
        // Returns size, so a caller can add it to its write offset. arraycopy throws if either
        // range falls outside its array.
        System.arraycopy(src, 0, dest, destPos, size);
        return size;
    }

    public static byte[] getFromBuff(byte[] src, int pos, int size)
    {
        byte[] result = new byte[size];
        System.arraycopy(src, pos, result, 0, size);
        return result;
    }

    public static byte[] doubleToBytes_Little(double d){
        // Little-endian: the lowest byte of the IEEE 754 bits goes to index 0, the reverse of
        // doubleToBytes_Big.
        byte[] bytes = new byte[8];
        long value = Double.doubleToLongBits(d);
        bytes[7] = (byte) (  (value >>  56) & 0xFF);
        bytes[6] = (byte) (  (value >>  48) & 0xFF);
        bytes[5] = (byte) (  (value >>  40) & 0xFF);
        bytes[4] = (byte) (  (value >>  32) & 0xFF);
        bytes[3] = (byte) (  (value >>  24) & 0xFF);
        bytes[2] = (byte) (  (value >>  16) & 0xFF);
        bytes[1] = (byte) (  (value >>  8) & 0xFF);
        bytes[0] = (byte) ((value >>  0) & 0xFF);
        return bytes;
    }

    /**
     * byte[] ——> float<br>
     * 原理是利用IEEE 754协议的规定的数据存储方式
     **/
    public static float bytesToFloat(byte[] arr, int index) {
        int value = bytesToInt(arr, index);
        // Reads the bits big-endian from index, then floors to two decimals, so a stored 3.14159f
        // comes back as 3.14.
        return keepPrecision(Float.intBitsToFloat(value), 2);
    }

    public static byte[] combineBytes(byte[]... data){
        // Runs two passes: it first sums the lengths to size the result, then copies each array in
        // argument order. Called with no arguments, it returns an empty array.
        int size = 0;
        for (byte[] bytes : data){
            size += bytes.length;
        }

        byte[] temp = new byte[size];
        int index = 0;
        for (byte[] bytes : data){
            for (byte aByte : bytes) {
                temp[index] = aByte;
                index++;
            }
        }

        return temp;
    }

    public static byte[] doubleToBytes_Big(double d){
        long value = Double.doubleToLongBits(d);
        byte[] byteRet = new byte[8];
        byteRet[0] = (byte) ((value >> 56) & 0xFF);
        byteRet[1] = (byte) ((value >> 48) & 0xFF);
        byteRet[2] = (byte) ((value >> 40) & 0xFF);
        byteRet[3] = (byte) ((value >> 32) & 0xFF);
        byteRet[4] = (byte) ((value >> 24) & 0xFF);
        byteRet[5] = (byte) ((value >> 16) & 0xFF);
        byteRet[6] = (byte) ((value >> 8) & 0xFF);
        byteRet[7] = (byte) (value & 0xFF);
        return byteRet;
    }

    public static double bytesToDouble(byte[] buf, boolean isLittleOrder) {
        // Reads only the first eight bytes. A ByteBuffer defaults to big-endian, so the order is
        // switched only for little-endian. A buffer shorter than eight bytes makes wrap throw
        // IndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(buf, 0, 8);
        if(isLittleOrder) {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        return Double.longBitsToDouble(buffer.getLong());
    }

    public static long bytesToLong(byte[] buf, boolean isLittleOrder) throws Exception {
        // Unlike bytesToDouble, this requires exactly eight bytes and otherwise throws a checked
        // Exception.
        if(buf.length != 8) {
            throw new Exception("参数错误，无法解析。");
        }

        ByteBuffer buffer = ByteBuffer.wrap(buf, 0, 8);
        if(isLittleOrder) {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        return buffer.getLong();
    }


    //小端
    public static int bytesToInt_Little(byte[] bytes) {
        // Any length other than four returns 0 rather than throwing, so a result of 0 can also
        // mean an array of the wrong length.
        if(bytes.length == 4) {
            return 0 | (bytes[0] & 0xff) << 0 | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }
        return 0;
    }

    //大端
    public static int bytesToInt_Big(byte[] bytes) {
        if(bytes.length == 4) {
            return 0 | (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | (bytes[3] & 0xff) << 0;
        }
        return 0;
    }

    /**
     * 大端模式
     */
    public static byte[] intToBytes_Big(int res) {
        // 一个 byte 数据左移 24 位变成 0xaa000000，再右移 8 位变成 0x00aa0000
        byte[] targets = new byte[4];
        targets[0] = (byte) (res >>> 24 & 0xFF);// 最高位
        targets[1] = (byte) (res >>> 16 & 0xFF);// 次高位
        targets[2] = (byte) (res >>> 8 & 0xFF); // 次低位
        targets[3] = (byte) (res >>> 0 & 0xFF); // 最低位
        return targets;
    }

    /**
     * 小端模式
     *
     */
    public static byte[] intToBytes_Little(int res) {
        // 一个 byte 数据左移 24 位变成 0xaa000000，再右移 8 位变成 0x00aa0000
        byte[] targets = new byte[4];
        targets[0] = (byte) (res >>> 0 & 0xFF);// 最低位
        targets[1] = (byte) (res >>> 8 & 0xFF);// 次低位
        targets[2] = (byte) (res >>> 16 & 0xFF); // 次高位
        targets[3] = (byte) (res >>> 24 & 0xFF); // 最高位,无符号右移。
        return targets;
    }

    public static byte[] longToBytes_Big(long x) {
        byte[] byteRet = new byte[8];
        byteRet[0] = (byte) ((x >> 56) & 0xFF);
        byteRet[1] = (byte) ((x >> 48) & 0xFF);
        byteRet[2] = (byte) ((x >> 40) & 0xFF);
        byteRet[3] = (byte) ((x >> 32) & 0xFF);
        byteRet[4] = (byte) ((x >> 24) & 0xFF);
        byteRet[5] = (byte) ((x >> 16) & 0xFF);
        byteRet[6] = (byte) ((x >> 8) & 0xFF);
        byteRet[7] = (byte) (x & 0xFF);
        return byteRet;
    }

    public static byte[] longToBytes_Little(long value) {
        byte[] bytes = new byte[8];
        bytes[7] = (byte) ((value >> 56) & 0xFF);
        bytes[6] = (byte) ((value >> 48) & 0xFF);
        bytes[5] = (byte) ((value >> 40) & 0xFF);
        bytes[4] = (byte) ((value >> 32) & 0xFF);
        bytes[3] = (byte) ((value >> 24) & 0xFF);
        bytes[2] = (byte) ((value >> 16) & 0xFF);
        bytes[1] = (byte) ((value >> 8) & 0xFF);
        bytes[0] = (byte) ((value >> 0) & 0xFF);
        return bytes;
    }
    /**
     * byte[] 到long 由低位到高位
     * @param buff 要转的数组
     */
    public static long byteToLongOfLarge(byte[] buff)
    {
        long result = 0;
        // buff[0] is the least significant byte. Shifts of 24 and more cast to long first, because
        // an int shifted by 24 can turn negative and sign-extend across the upper 32 bits, and an
        // int shift of 32 or more wraps. At least eight bytes are needed.
        result = (buff[0]&0xff);
        result |= (buff[1]&0xff)<<8;
        result |= (buff[2]&0xff)<<16;
        result |= (long)(buff[3]&0xff)<<24;
        result |= (long)(buff[4]&0xff)<<32;
        result |= (long)(buff[5]&0xff)<<40;
        result |= (long)(buff[6]&0xff)<<48;
        result |= (long)(buff[7]&0xff)<<56;
        return result;
    }

    /**
     * byte[] 到long 由高位到低位
     * @param buff 要转的数组
     */
    public static long byteToLongOfLittile(byte[] buff)
    {
        long result = 0;
        // buff[0] is the most significant byte here, so this reads the layout that longToBytes_Big
        // writes.
        result = (buff[7]&0xff);
        result |= (buff[6]&0xff)<<8;
        result |= (buff[5]&0xff)<<16;
        result |= (long)(buff[4]&0xff)<<24;
        result |= (long)(buff[3]&0xff)<<32;
        result |= (long)(buff[2]&0xff)<<40;
        result |= (long)(buff[1]&0xff)<<48;
        result |= (long)(buff[0]&0xff)<<56;
        return result;
    }

    /**
     * long到byte[] 由低到高
     */
    public static byte[] longToByte(long value)
    {
        byte[] result = new byte[8];
        // Takes the low byte eight times, shifting right after each, so result[0] is the least
        // significant byte, the same layout as longToBytes_Little.
        for(int i=0; i<8; i++)
        {
            result[i] = new Long(value&0xff).byteValue();
            value = value>>8;
        }
        return result;
    }

    // 小端字节序的4字节转 int
    public static int bytesToInt(byte[] b) {
        int b0 = b[0] & 0xff;
        int b1 = b[1] & 0xff;
        int b2 = b[2] & 0xff;
        // Little-endian over b[0..3], with b[0] as the low byte, so {0x78,0x56,0x34,0x12} gives
        // 0x12345678.
        return (b[3] & 0xff) << 24 | (b0 | b1 << 8 | b2 << 16);
    }

    public static short bytesToShort(byte[] b) {
        // Big-endian. The short cast drops the sign-extended upper bits of b[0], and masking b[1]
        // keeps its sign out of the high byte, so {0x12,0x34} gives 0x1234.
        return (short) (((b[0] << 8) | b[1] & 0xff));
    }

    public static byte[] intToBytes( int value )
    {
        byte[] bs = new byte[ 4 ];
        for(int i=0;i<4;i++) {
            // Index i takes the value shifted right by 24, 16, 8 and then 0, which gives
            // big-endian order; bytes2int reads it back.
            bs[i] = (byte) (value >>> 8 * (3 - i));//移位补零
        }
        return bs;
    }
    public static int bytes2int(byte[] b) {
        int re = 0;
        for (int i = 0; i < 4; i++) {
            // Each step shifts the running value up one byte and ORs in the next masked byte,
            // reading b[0..3] big-endian.
            re = re << 8 | b[i] & 0xFF;
        }
        return re;
    }


    public static byte[] longToBytes( long value )
    {
        byte[] bs = new byte[ 8 ];
        for(int i=0;i<8;i++) {
            // Big-endian: bs[0] holds the top eight bits, the same layout as longToBytes_Big.
            bs[i] = (byte) (value >>> 8 * (7 - i));//移位补零
        }
        return bs;
    }

    public static byte[] shortToBytes(short value) {
        byte[] bs = new byte[2];
        // Big-endian; shortToBytesLittle below swaps the two bytes.
        bs[1] = (byte) (value & 0xFF);
        bs[0] = (byte) ((value >> 8) & 0xFF);
        return bs;
    }

    public static byte[] shortToBytesLittle(short value) {
        byte[] bs = new byte[2];
        bs[0] = (byte) (value & 0xFF);
        bs[1] = (byte) ((value >> 8) & 0xFF);
        return bs;
    }

}
