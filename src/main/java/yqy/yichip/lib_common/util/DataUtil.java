/*
 * Sums a hex string two digits at a time, for example "0A1F" gives 10+31=41; null or empty input
 * returns -1.
 */
package yqy.yichip.lib_common.util;

public class DataUtil {

    //累加求和校验
    public static int makeChecksum(String data) {

        if (data == null || data.equals("")) {
            return -1;
        }
        int total = 0;
        int len = data.length();
        int num = 0;
        while (num < len) {
            // An odd-length string makes the last substring run past the end and throw.
            String s = data.substring(num, num + 2);
            total += Integer.parseInt(s, 16);
            num = num + 2;
        }
        return total;
    }
}
