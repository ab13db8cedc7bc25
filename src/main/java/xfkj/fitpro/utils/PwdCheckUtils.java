/*
 * Offers three checks on password strings. Each scans the characters to set flags for the classes
 * it requires, then also requires the whole string to match ASCII letters and digits only. A null
 * argument throws at str.length().
 */
package xfkj.fitpro.utils;

public class PwdCheckUtils {

    // 只包含字母数字
    public static boolean isLetterOrDigit(String str) {
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetterOrDigit(str.charAt(i))) {
                isLetter = true;
            }
        }

        // The regex needs at least one ASCII letter or digit and nothing else, so "ab12" passes
        // while "ab_1" and "" fail.
        return (isLetter && str.matches("^[a-zA-Z0-9]+$"));
    }

    // 包含字母和数字
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetterWrite = false;

        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {
                isLetterWrite = true;
            }

        }

        return (isDigit && isLetterWrite && str.matches("^[a-zA-Z0-9]+$"));
    }

    // 包含大小写字母、数字
    public static boolean isContainAll(String str) {
        boolean isDigit = false;
        boolean isLowerCase = false;
        boolean isUpperCase = false;

        for (int i = 0; i < str.length(); i++) {
            // "aB3" passes, while "ab3" fails because it has no uppercase letter.
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLowerCase(str.charAt(i))) {
                isLowerCase = true;
            } else if (Character.isUpperCase(str.charAt(i))) {
                isUpperCase = true;
            }
        }

        return (isDigit && isLowerCase && isUpperCase && str.matches("^[a-zA-Z0-9]+$"));
    }
}
