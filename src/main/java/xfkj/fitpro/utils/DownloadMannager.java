/*
 * Downloads one URL to a file through a shared OkHttpClient. startDownLoad reports the start,
 * builds the request and enqueues it, and OkHttp's background thread then streams the body to
 * disk. Every outcome is posted to the main thread through ThreadUtils.runOnUiThread, so the
 * listener is not called on the network thread. Each call stands alone and reads the listener
 * once.
 */
package xfkj.fitpro.utils;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over HTTP to a local path. The listener hears, on the main thread, when the
 * download starts and whether it ended well; a download that breaks off deletes what it wrote.
 */
public class DownloadMannager {
    private static final String TAG = "DownloadMannager";
    /**
     * Created lazily by getClient and shared by all instances, so their calls share one connection
     * pool.
     */
    private static OkHttpClient sClient;

    private DownLoadListener mDownLoadListener;

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        mDownLoadListener = downLoadListener;
    }

    /**
     * Starts downloading url to the file at path; the folders of path are made as needed and an
     * existing file is replaced.
     */
    public void startDownLoad(final String url, final String path) {
        // Captured now, so changing the listener later does not redirect a download already
        // running. Null means nobody hears.
        final DownLoadListener listener = mDownLoadListener;
        ThreadUtils.runOnUiThread(() -> {
            if (listener != null) {
                listener.onStartDownload(url);
            }
        });
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            notifyFailed(listener, "bad url: " + url, url);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed: " + url, e);
                notifyFailed(listener, e.toString(), url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early returns,
                // which releases the connection.
                try (ResponseBody body = response.body()) {
                    // A 404 answer arrives here, not in onFailure, and reports "HTTP 404"; nothing
                    // is written to disk.
                    if (!response.isSuccessful() || body == null) {
                        notifyFailed(listener, "HTTP " + response.code(), url);
                        return;
                    }
                    File target = new File(path);
                    // Deletes any old file first and creates missing folders. When it returns
                    // false, e.g. for a path in a read-only folder, the download fails before the
                    // body is read.
                    if (!FileUtils.createFileByDeleteOldFile(target)) {
                        notifyFailed(listener, "cannot create " + path, url);
                        return;
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        // Copies 8 KB at a time, so a large file is never held whole in memory.
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    Log.i(TAG, "downloaded " + url + " to " + path);
                    ThreadUtils.runOnUiThread(() -> {
                        if (listener != null) {
                            listener.onSuccess(path, url);
                        }
                    });
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                    // A read or write error mid-copy leaves a partial file, which is deleted so a
                    // truncated file is not left at path.
                    FileUtils.delete(path);
                    notifyFailed(listener, e.toString(), url);
                }
            }
        });
    }

    private static void notifyFailed(DownLoadListener listener, String error, String url) {
        ThreadUtils.runOnUiThread(() -> {
            if (listener != null) {
                listener.onFailed(error, url);
            }
        });
    }

    /**
     * synchronized so that two first calls from different threads cannot create two clients.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /**
     * Hears about a download, always on the main thread.
     */
    public interface DownLoadListener {
        void onStartDownload(String url);

        /**
         * @param filePath the downloaded file
         * @param url      where it came from
         */
        void onSuccess(String filePath, String url);

        /**
         * @param error what went wrong
         * @param url   what was being downloaded
         */
        void onFailed(String error, String url);
    }
}
