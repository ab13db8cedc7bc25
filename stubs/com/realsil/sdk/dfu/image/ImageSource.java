/*
 * Part of the stand-in for the Realtek DFU SDK's image loading (com.realsil.sdk.dfu, which no
 * registry serves): where a firmware file's bytes come from.
 */
package com.realsil.sdk.dfu.image;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A firmware file: a path on the file system, or (location 1) a path in the app's assets.
 */
public final class ImageSource {
    private final Context context;
    private final int fileLocation;
    private final String path;

    public ImageSource(Context context, int fileLocation, String path) {
        this.context = context == null ? null : context.getApplicationContext();
        this.fileLocation = fileLocation;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getFileLocation() {
        return fileLocation;
    }

    public String getFileName() {
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public InputStream open() throws IOException {
        if (fileLocation == 1) {
            if (context == null) {
                throw new IOException("no context to open an asset");
            }
            return context.getAssets().open(path);
        }
        return new FileInputStream(path);
    }

    /**
     * A stream positioned at offset.
     */
    public InputStream openAt(long offset) throws IOException {
        InputStream in = open();
        long left = offset;
        while (left > 0) {
            long skipped = in.skip(left);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    in.close();
                    throw new IOException("file ends before offset " + offset);
                }
                skipped = 1;
            }
            left -= skipped;
        }
        return in;
    }
}
