/*
 * Stand-in for FileUtils of the Realtek SDK (com.realsil.sdk.core, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.core.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * File names, folders and paths behind content URIs.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The extension after the last dot, without the dot; null when the name has none.
     */
    public static String getSuffix(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        return fileName.substring(dot + 1);
    }

    public static String getSuffix(File file) {
        return file == null ? null : getSuffix(file.getName());
    }

    /**
     * The folder of that name on the shared storage, made if missing.
     */
    public static File getSaveFolder(String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory(), folderName == null ? "" : folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * The file path a URI stands for: the path of a file URI, the data column of a content URI
     * when its provider has one; null otherwise.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
                // a provider without a data column
            }
        }
        return null;
    }
}
