/*
 * Produces random strings: serial-style codes drawn from a fixed 35-character alphabet, and arrays
 * of two-digit lowercase hex strings made by repeating one random 255-entry table.
 */
package yqy.yichip.lib_common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 生成随机数的工具类
 */
public class GenerateRandomUtil {

    /**
     * 生成randomStringLength位SN码
     * @param randomStringLength  生成SN码的长度
     * @return randomStringLength位SN码,首位为大写字母或数字，其他为小写字母或数字
     */
    public static String getRandomString(int randomStringLength) {
        //随机数序列
        Random random = new Random();
        //可选字符
        final String BASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456789";
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < randomStringLength; i++){
            // nextInt(35) covers indexes 0..34, exactly the length of BASE; the alphabet has
            // digits 1-9 but no 0. Only the first character keeps uppercase letters; later letters
            // are lowercased and digits are unchanged, giving codes like "K7f3".
            int number = random.nextInt(35);
            if(i==0) {
                buffer.append(BASE.toUpperCase().charAt(number));
            }else {
                buffer.append(BASE.toLowerCase().charAt(number));
            }
        }
        return buffer.toString();
    }

    /**
     * 生成length个随机十六进制字符串
     * @param length  生成数组的长度
     * @return length个随机十六进制字符串
     */
    public static String[] getRandomHexArrByInput(int length) {
        // One table is generated per call, so the returned values repeat every 255 entries.
        List<String> random256 = Arrays.asList(getRandomHexNumber());
        List<String> randomLength = new ArrayList<String>();

        // For length 600, two full copies give 510 entries, then the remaining 90 come from the
        // start of the same table.
        for (int i = 0; i < length / 255; i++) {
            randomLength.addAll(random256.subList(0, random256.size()));
        }
        if (length / 255 * 255 <length) {
            randomLength.addAll(random256.subList(0, length - length / 255 * 255));
        }

        // The list holds exactly length entries, so toArray fills the presized array completely.
        return randomLength.toArray(new String[length]);
    }

    private static String[] getRandomHexNumber() {
        Random rand = new Random();
        String[] Hex = new String[255];

        for (int i = 0; i < 255; i++) {
            // nextInt(255) yields 0..254, so entries range from "00" to "fe".
            String hexString = Integer.toHexString(rand.nextInt(255));
            // If randomInt is one digit, append a zero to make it two digits.
            // (0x0F becomes 0x0F , but 0x3 becomes 0x03).
            if (hexString.length() <= 1)
                hexString = 0 + hexString;
            Hex[i] = hexString;
        }
        return Hex;
    }
}
