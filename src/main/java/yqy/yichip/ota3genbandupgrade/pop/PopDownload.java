/*
 * Downloads one firmware URL on OkHttp's worker thread while a full-screen popup shows percent
 * progress. The constructor builds the views, and showPop displays them and starts the call. Each
 * chunk read posts a progress update to the main thread, and finish posts closing the popup and
 * handing the path or null to the listener. Dismissing the popup, whether through close or by the
 * user, cancels the call kept in the call field.
 */
package yqy.yichip.ota3genbandupgrade.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import yqy.yichip.lib_common.constant._3GenBandOtaFileCons_HF;
import yqy.yichip.lib_common.util.FileUtil;
import yqy.yichip.lib_pro_common.listener.OnFileSelectedListener;

/**
 * Popup that downloads one firmware file from the server into the band upgrade's file cache
 * (_3GenBandOtaFileCons_HF.CACHE_SAVE_FILE), showing how much has arrived; when done it closes and
 * gives the listener the file's path (null after a failure). The download starts with showPop.
 */
public class PopDownload {
    private static final String TAG = "PopDownload";

    private final Context context;
    private final String url;
    private final OnFileSelectedListener listener;
    private final PopupWindow popupWindow;
    private final ProgressBar progressBar;
    private final TextView tvProgress;
    /**
     * OkHttp callbacks run on a worker thread, so every view change and listener call goes through
     * this main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned by download and read by the dismiss listener. It stays null until showPop has run.
     */
    private Call call;

    public PopDownload(Context context, String url, OnFileSelectedListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        // 24 dp of padding converted to pixels, for example 48 px on a screen with density 2.0.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        // The horizontal style makes the bar determinate, so with a maximum of 100 it takes the
        // percent directly.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.WHITE);
        tvProgress.setGravity(Gravity.CENTER);
        tvProgress.setText("0%");
        root.addView(tvProgress);
        // The last argument makes the popup focusable, so it takes key input and the back key
        // dismisses it, which cancels the download through the listener below.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(() -> {
            if (call != null) {
                call.cancel();
            }
        });
    }

    /**
     * Shows the popup over the activity (context must be one) and starts the download.
     */
    public void showPop() {
        // The cast throws ClassCastException unless the constructor was given an Activity. The
        // decor view only serves as the anchor for the window.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        download();
    }

    public void close() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private void download() {
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "firmware.bin";
        }
        // A second download with the same name overwrites the earlier file.
        final File target = new File(_3GenBandOtaFileCons_HF.CACHE_SAVE_FILE, name);
        // A new client is built for each download. enqueue runs the call, and the callbacks below,
        // on OkHttp's worker thread.
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                Log.e(TAG, "download failed: " + e.getMessage());
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status, a missing body, or a cache directory that cannot be made all
                // end the same way, with a null path.
                if (!response.isSuccessful() || body == null
                        || !FileUtil.createOrExistsDir(_3GenBandOtaFileCons_HF.CACHE_SAVE_FILE)) {
                    Log.e(TAG, "download failed: HTTP " + response.code());
                    // Closed here because the try-with-resources below, which releases the stream
                    // on success, is never reached on this path.
                    response.close();
                    finish(null);
                    return;
                }
                // contentLength is -1 when the server does not state a length. In that case no
                // progress is ever posted and the bar stays at 0 until the popup closes.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // The product is computed in long, so large files do not overflow
                            // before the division. For example, 4096 of 16384 bytes gives 25.
                            final int percent = (int) (done * 100 / total);
                            // Every chunk posts its own update, and the posts run in order on the
                            // main thread.
                            handler.post(() -> {
                                progressBar.setProgress(percent);
                                tvProgress.setText(percent + "%");
                            });
                        }
                    }
                    finish(target.getAbsolutePath());
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + e.getMessage());
                    // The partial file is removed, so a failed download never leaves half a
                    // firmware under the target name.
                    target.delete();
                    finish(null);
                }
            }
        });
    }

    /**
     * Safe to call from any thread: on the main thread the popup closes first, a null path shows
     * the failure toast, and then the listener gets the path or null.
     */
    private void finish(final String path) {
        handler.post(() -> {
            close();
            if (path == null) {
                Toast.makeText(context, "下载文件失败", Toast.LENGTH_SHORT).show();
            }
            if (listener != null) {
                listener.onFileDownloaded(path);
            }
        });
    }
}
