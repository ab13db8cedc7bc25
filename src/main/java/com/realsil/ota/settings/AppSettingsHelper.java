/*
 * Reads the OTA app's settings from the application's default preferences file (package name plus
 * "_preferences") through one process-wide instance. initialize must run first and keeps the
 * application context. getInstance and the Companion forwards both return the same static field.
 * List and text preferences are stored as strings, so numeric settings go through getIntOfString,
 * which falls back to the given default when the text is missing, blank or unparsable.
 */
package com.realsil.ota.settings;

import android.content.Context;
import android.text.TextUtils;


import com.realsil.sdk.core.preference.BaseSharedPrefes;
import com.realsil.sdk.support.file.RxFiles;

/**
 * The OTA app's own settings (pref_function, edited in FunctionSettingsFragment), read from the
 * app's default preferences where that screen stores them. One instance per process, made by
 * initialize; reached from Java as getInstance() or Companion.getInstance(), as its Kotlin callers'
 * companion style has it.
 */
public class AppSettingsHelper extends BaseSharedPrefes {
    public static final String KEY_FILE_LOCATION = "rtk_app_file_location";
    public static final String KEY_SELECT_FILE_TYPE = "rtk_app_select_file_type";
    public static final String KEY_DFU_BANK_LINK = "switch_dfu_bank_link";
    public static final String KEY_DFU_SUCCESS_HINT = "switch_dfu_success_hint";
    public static final String KEY_PROGRESS_TYPE = "rtk_app_progress_type";

    /**
     * The Kotlin-style companion: Companion.getInstance() is getInstance().
     */
    public static final Companion Companion = new Companion();

    /**
     * Volatile, so a reader on another thread sees the instance written inside initialize's
     * synchronized block without taking the lock.
     */
    private static volatile AppSettingsHelper instance;

    public static final class Companion {
        private Companion() {
        }

        public AppSettingsHelper getInstance() {
            return instance;
        }

        public void initialize(Context context) {
            AppSettingsHelper.initialize(context);
        }
    }

    /**
     * The application context this instance was made for; initialize compares it by reference to
     * decide whether to rebuild.
     */
    private final Context mContext;

    private AppSettingsHelper(Context context) {
        super(context, context.getPackageName() + "_preferences");
        mContext = context;
    }

    /**
     * Makes the instance for the application of the context; a later call for another application
     * (a new process's, or a test's) replaces it, so the settings always belong to the running one.
     */
    public static void initialize(Context context) {
        // Taking the application context keeps the instance from holding an Activity, and gives
        // the identity check below one stable value for every screen of the process.
        Context application = context.getApplicationContext();
        synchronized (AppSettingsHelper.class) {
            if (instance == null || instance.mContext != application) {
                instance = new AppSettingsHelper(application);
            }
        }
    }

    /**
     * Null until initialize has run.
     */
    public static AppSettingsHelper getInstance() {
        return instance;
    }

    /**
     * Parses a string preference as an int. Null or empty gives defValue, and surrounding spaces
     * are trimmed, so " 1 " gives 1. Text such as "abc" gives defValue rather than throwing.
     */
    private int getIntOfString(String key, int defValue) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * Where firmware files are picked: 0 the phone's files (system picker), 1 the app's assets.
     */
    public int getFileLocation() {
        return getIntOfString(KEY_FILE_LOCATION, 0);
    }

    /**
     * The MIME type the system picker shows; all files when unset.
     */
    public String getSelectFileType() {
        String value = getString(KEY_SELECT_FILE_TYPE, null);
        return TextUtils.isEmpty(value) ? RxFiles.RX_FILE_TYPE_ALL : value;
    }

    /**
     * Whether the screen links to the device again after an update (bank link).
     */
    public boolean isDfuBankLinkEnabled() {
        return getBoolean(KEY_DFU_BANK_LINK, false);
    }

    /**
     * Whether a finished update is shown in a dialog.
     */
    public boolean isDfuSuccessHintEnabled() {
        return getBoolean(KEY_DFU_SUCCESS_HINT, false);
    }

    /**
     * How ProgressView draws progress: 0 a bar with percent, 1 percent only.
     */
    public int getProgressType() {
        return getIntOfString(KEY_PROGRESS_TYPE, 0);
    }
}
