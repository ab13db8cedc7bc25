/*
 * Maps a language code to its index in a fixed table, which serves as the app's number for it, and
 * falls back to English. It also compares the default Locale's language with Chinese and Arabic.
 */
package xfkj.fitpro.utils;

import java.util.Locale;

/**
 * Language helpers: tells the phone's current language and maps a language to the app's number
 * for it.
 */
public class LanguageUtils {

    /** English, used for languages the table does not hold. */
    private static final int CODE_ENGLISH = 1;

    /** ISO 639 language codes, each at the index that is its number (Indonesian is 20). */
    private static final String[] LANGUAGES = {
            "zh", "en", "ja", "ko", "de", "fr", "es", "it", "pt", "ru",
            "ar", "tr", "pl", "nl", "th", "vi", "uk", "cs", "ro", "hu",
            "in"
    };

    /**
     * Returns the number of the given language code (e.g. "in" gives 20), or English's number
     * when the language is not in the table.
     */
    public static int getLanguageCode(String language) {
        // Newer Java returns "id" for Indonesian where Android keeps the old "in".
        if ("id".equals(language)) {
            language = "in";
        }
        // Linear search where the first match is the number, e.g. "de" gives 4, while "sv" or null
        // gives 1.
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return i;
            }
        }
        return CODE_ENGLISH;
    }

    /** Whether the current language is Chinese. */
    public static boolean isZh() {
        // Compares only the language part, so zh-CN and zh-TW both count.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** Whether the current language is Arabic. */
    public static boolean isArabic() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }
}
