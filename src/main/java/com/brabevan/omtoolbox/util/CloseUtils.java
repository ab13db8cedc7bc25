/*
 * Closes any number of Closeable objects in one call. Null arguments are skipped, and each
 * IOException is written to the log, so one failed close neither stops the others nor reaches the
 * caller.
 */
package com.brabevan.omtoolbox.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and files without letting a failure to close reach the caller.
 */
public class CloseUtils {

    /**
     * Closes each non-null argument in order; an IOException from one is logged and the rest are
     * still closed.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // Only IOException is caught: a RuntimeException from close() still leaves the
                    // method, and the remaining arguments stay open.
                    LogUtils.e("CloseUtils", "close failed: " + e.getMessage());
                }
            }
        }
    }
}
