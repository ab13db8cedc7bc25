/*
 * Callbacks for a firmware pick: first the chosen server file's label, then the local path of its
 * download, or null on failure.
 */
package yqy.yichip.lib_pro_common.listener;

/**
 * Hears which firmware file the user picked from the server's list (its label) and, once it is
 * downloaded, where the file is.
 */
public interface OnFileSelectedListener {
    void onServiceFileSelected(String fileName);

    /**
     * The chosen file is downloaded to filePath; null when the download failed.
     */
    void onFileDownloaded(String filePath);
}
