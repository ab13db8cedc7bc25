/*
 * A single button drives two steps, and mNewFirmware decides which one a tap takes: while it is
 * null a tap asks the server, and once a check has stored an offer the next tap downloads it.
 * mBusy is set through setBusy together with the progress bar, the button's enabled state and the
 * status text, and it turns away taps while a check or download runs. The server's answer arrives
 * on an OkHttp thread and is posted to the UI thread before it touches the views. After a download
 * the OTA folder holds only the unpacked package. The path of its application file leaves through
 * an OTAUpgradeEvent on the event bus.
 */
package xfkj.fitpro.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.databinding.ActivityUpdateOtaBinding;
import xfkj.fitpro.event.OTAUpgradeEvent;
import xfkj.fitpro.model.OTAUpgradeInfo;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.EventBusUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PathUtils;

/**
 * Firmware check of the bound watch (for watches whose platform has no upgrade page of its own):
 * shows the firmware version the watch reported, asks the server for newer firmware, and when
 * there is some, downloads and unpacks it into the OTA folder on a second tap and hands its
 * application file on (OTAUpgradeEvent) to the firmware upgrade.
 */
public class UpdateOtaActivity extends BaseActivity {
    private static final String TAG = "UpdateOtaActivity";

    private ActivityUpdateOtaBinding binding;
    /**
     * The newer firmware the server offered, null until then.
     */
    private OTAUpgradeInfo.DataBean mNewFirmware;
    /**
     * True from the start of a check or download until its result is shown; the click listener
     * returns at once while it is set, so a second tap cannot start a parallel request.
     */
    private boolean mBusy;

    @Override
    protected void getLayoutToView() {
        binding = ActivityUpdateOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setActivityTitle() {
        initTitle();
        setTitle(getString(R.string.update_ota_title), null);
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initViews() {
        // Shows the firmware version stored in MySPUtils, read once when the views are built.
        binding.tvVersionName.setText(getString(R.string.device_version_txt) + ":" + MySPUtils.getSoftVersion());
        binding.progressBar.setVisibility(View.GONE);
        binding.tvProgress.setText("");
        binding.checkVersion.setText(R.string.check_upgrade);
    }

    @Override
    protected void setViewsFunction() {
    }

    @Override
    protected void setViewsListener() {
        binding.checkVersion.setOnClickListener(v -> {
            if (mBusy) {
                return;
            }
            if (!NetworkUtils.isConnected()) {
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // No stored offer means the check step. Once showCheckResult has stored one, every
            // later tap downloads it again, whether the last download failed or not.
            if (mNewFirmware == null) {
                checkVersion();
            } else {
                download(mNewFirmware);
            }
        });
    }

    /**
     * Sets the flag and the three views together so they cannot disagree; status is a string
     * resource, such as R.string.network_error after a failed request.
     */
    private void setBusy(boolean busy, int status) {
        mBusy = busy;
        binding.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        binding.checkVersion.setEnabled(!busy);
        binding.tvProgress.setText(status);
    }

    private void checkVersion() {
        setBusy(true, R.string.check_upgrade);
        HttpHelper.getInstance().getOTAUpgradeInfo(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "firmware check failed: " + e);
                // OkHttp calls back on its own thread, so the views are changed only from the
                // posted runnable.
                ThreadUtils.runOnUiThread(() -> setBusy(false, R.string.network_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OTAUpgradeInfo info;
                // try-with-resources closes the body after string() has read it whole; a missing
                // body gives a null info, which showCheckResult reports as loading_failed.
                try (ResponseBody body = response.body()) {
                    info = body == null ? null : OTAUpgradeInfo.objectFromData(body.string());
                }
                ThreadUtils.runOnUiThread(() -> showCheckResult(info));
            }
        });
    }

    private void showCheckResult(OTAUpgradeInfo info) {
        // The answer may arrive after the user has left the screen; the views are then left alone.
        if (isFinishing()) {
            return;
        }
        if (info == null || !info.isSuccess()) {
            setBusy(false, R.string.loading_failed);
        } else if (info.getData() == null) {
            // A successful answer without data means no newer firmware is offered.
            setBusy(false, R.string.last_version_not_upgrade);
        } else {
            mNewFirmware = info.getData();
            setBusy(false, R.string.ota_new_version_found);
            // Replaces the status that setBusy has just set with one naming the offered firmware,
            // and the button now offers the download.
            binding.tvProgress.setText(getString(R.string.ota_new_version, mNewFirmware.getDisplay_name()));
            binding.checkVersion.setText(R.string.ota_download_upgrade);
        }
    }

    /**
     * Downloads the firmware package, unpacks it and passes its application file on; the upgrade
     * needs the watch to be connected.
     */
    private void download(OTAUpgradeInfo.DataBean firmware) {
        // Only a Constant.BleState of 1 goes on; any other value shows the unconnected toast,
        // leaves the button free and downloads nothing.
        if (Constant.BleState != 1) {
            Toast.makeText(this, R.string.unconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        setBusy(true, R.string.ota_downloading);
        // getName() keeps only the last path segment of the display name, so a name such as v1/fw
        // gives the file fw.zip directly in the OTA folder.
        String zipPath = PathUtils.getOTADir() + new File(firmware.getDisplay_name() + ".zip").getName();
        DownloadMannager downloadMannager = new DownloadMannager();
        downloadMannager.setDownLoadListener(new DownloadMannager.DownLoadListener() {
            @Override
            public void onStartDownload(String url) {
            }

            @Override
            public void onSuccess(String path, String url) {
                // unpack returns null when the archive cannot be unpacked or holds no file named
                // with app; both cases end as update_ota_failed_tips.
                String appFile = unpack(path);
                if (TextUtils.isEmpty(appFile)) {
                    setBusy(false, R.string.update_ota_failed_tips);
                    return;
                }
                setBusy(false, R.string.ota_downloaded);
                EventBusUtils.post(new OTAUpgradeEvent(appFile));
            }

            @Override
            public void onFailed(String error, String url) {
                Log.w(TAG, "firmware download failed: " + error);
                setBusy(false, R.string.update_ota_failed_tips);
            }
        });
        // Empties the OTA folder before the download so that unpack's search for the application
        // file sees only files of this package.
        FileUtils.deleteAllInDir(PathUtils.getOTADir());
        downloadMannager.startDownLoad(firmware.getApp_down_url(), zipPath);
    }

    /**
     * Unpacks the package into the OTA folder; the file whose name holds "app" is the one sent to
     * the watch. Null when there is none.
     */
    private String unpack(String zipPath) {
        try {
            ZipUtils.unzipFile(zipPath, PathUtils.getOTADir());
            // The archive is removed before the folder is listed, so its own name, taken from the
            // display name and possibly holding app, is never picked as the application file.
            FileUtils.delete(zipPath);
        } catch (IOException e) {
            Log.e(TAG, "firmware not unpacked", e);
            return null;
        }
        List<File> files = FileUtils.listFilesInDir(PathUtils.getOTADir());
        for (File file : files) {
            // Matching ignores case under the root locale, so fw_APP.bin matches as fw_app.bin
            // whatever the device language; the first match in listing order wins.
            if (file.getName().toLowerCase(Locale.ROOT).contains("app")) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }
}
