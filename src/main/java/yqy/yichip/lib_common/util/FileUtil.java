/*
 * Makes sure a cache directory or file exists, creating missing parent directories first. It
 * reports false instead of throwing when the path is blank, when the path is already taken by the
 * other kind of entry, or when the entry cannot be made.
 */
package yqy.yichip.lib_common.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the cache files.
 */
public class FileUtil {

    /**
     * True when the directory exists or was made (with its parents); false when the path is a
     * file or cannot be made.
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null || dirPath.trim().isEmpty()) {
            return false;
        }
        File dir = new File(dirPath);
        // An existing path counts only if it is a directory. Otherwise mkdirs creates it along
        // with every missing parent and returns false if any level fails.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * True when the file exists or was made (its directory too); false when the path is a
     * directory or cannot be made.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        // A bare name with no parent skips the directory step. Otherwise the parent must exist or
        // be created first, or createNewFile could not succeed.
        File parent = file.getParentFile();
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        try {
            // Returns false if the file appeared between the exists check and this call. I/O
            // errors also become false rather than propagating.
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }
}
