/*
 * Replaces the UploadManager held in QiLiuYunUtils.mUploadManager with one whose zone lists only
 * the server's host.
 */
package xfkj.fitpro.utils;

import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Where QiLiuYunUtils uploads pictures: to the upload host of the app's server (HttpHelper's base
 * URL), not to the storage service's own hosts, which it would otherwise look up.
 */
public final class UploadServer {
    private UploadServer() {
    }

    /**
     * Points the picture uploads at the host and port of this server URL, over HTTPS only when the
     * URL is https.
     */
    public static void use(String serverUrl) {
        Uri uri = Uri.parse(serverUrl);
        // Uri.getPort gives -1 when the URL names no port, so a URL with port 8443 gives host:8443
        // and a URL without a port gives the host alone.
        String host = uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        QiLiuYunUtils.mUploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps("https".equalsIgnoreCase(uri.getScheme()))
                .build());
    }
}
