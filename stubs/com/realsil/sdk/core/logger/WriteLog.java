/*
 * Stand-in for WriteLog of the Realtek SDK (com.realsil.sdk.core, which no registry serves): only
 * the members this app calls.
 */
package com.realsil.sdk.core.logger;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies ZLogger's lines into a text file under the app's files folder ("logs/TAG_time.log").
 * restartLog starts a new file, stopLog closes it; with a retention of N days, files older than
 * that are removed when a new one starts (-1 keeps them all).
 */
public final class WriteLog {
    private static volatile WriteLog instance;

    private final File mFolder;
    private final String mTag;
    private final int mLevel;
    private int mRetentionDays = -1;
    private Writer mWriter;
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    private WriteLog(Context context, String tag, int level) {
        mFolder = new File(context.getFilesDir(), "logs");
        mTag = tag;
        mLevel = level;
    }

    public static WriteLog getInstance() {
        return instance;
    }

    public static void install(Context context) {
        install(context, "Realtek", 2);
    }

    /**
     * level: the lowest android.util.Log priority copied into the file.
     */
    public static synchronized void install(Context context, String tag, int level) {
        if (instance == null) {
            instance = new WriteLog(context.getApplicationContext(), tag, level);
        }
    }

    public void setRetentionDays(int days) {
        mRetentionDays = days;
    }

    public synchronized void restartLog() {
        stopLog();
        mFolder.mkdirs();
        removeOldFiles();
        String name = mTag + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".log";
        try {
            mWriter = new FileWriter(new File(mFolder, name), true);
        } catch (IOException e) {
            mWriter = null;
        }
    }

    public synchronized void stopLog() {
        if (mWriter != null) {
            try {
                mWriter.close();
            } catch (IOException ignored) {
            }
            mWriter = null;
        }
    }

    synchronized void write(int priority, String line) {
        if (mWriter == null || priority < mLevel) {
            return;
        }
        try {
            mWriter.write(mTimeFormat.format(new Date()) + " " + line + "\n");
            mWriter.flush();
        } catch (IOException e) {
            stopLog();
        }
    }

    private void removeOldFiles() {
        if (mRetentionDays < 0) {
            return;
        }
        File[] files = mFolder.listFiles();
        if (files == null) {
            return;
        }
        long limit = System.currentTimeMillis() - mRetentionDays * 24L * 3600 * 1000;
        for (File file : files) {
            if (file.lastModified() < limit) {
                file.delete();
            }
        }
    }
}
