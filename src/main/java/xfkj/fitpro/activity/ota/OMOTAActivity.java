/*
 * Plugs the stored BLE address, the files in the OTA directory and file-to-Uri conversion into the
 * DFU screen, and answers its empty-file, success and failure callbacks with toasts. While the
 * inherited mSourceFiles list holds anything, leaving with back needs a confirmation.
 */
package xfkj.fitpro.activity.ota;

import android.app.AlertDialog;
import android.net.Uri;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.brabevan.omtoolbox.dfu.DfuAppActivity;

import java.io.File;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PathUtils;

/**
 * Hooks the BrabeVan DFU screen to the stored BLE address, the OTA directory and toast feedback;
 * success and failure both close the screen.
 */
public class OMOTAActivity extends DfuAppActivity {

    @Override
    protected String getBleMacAddress() {
        return MySPUtils.getBluetoothAddress();
    }

    @Override
    protected List<File> getOtaFiles() {
        return FileUtils.listFilesInDir(PathUtils.getOTADir());
    }

    @Override
    protected Uri file2Uri(File file) {
        return UriUtils.file2Uri(file);
    }

    @Override
    protected void fileIsEmpty() {
        ToastUtils.showShort(R.string.upgrade_ota_tips);
    }

    @Override
    protected void otaUpdateSucess() {
        ToastUtils.showShort(R.string.upgrade_success);
        // Success and failure both show their toast first and then close the screen.
        finish();
    }

    @Override
    protected void otaUpdateFailed() {
        ToastUtils.showShort(R.string.update_ota_failed_tips);
        finish();
    }

    @Override
    public void onBackPressed() {
        // An empty or null mSourceFiles list lets back act normally. Otherwise a warning dialog
        // appears: the neutral cancel button has a null listener, so it only dismisses the dialog,
        // and only the positive exit button runs the normal back handling.
        if (CollectionUtils.isEmpty(mSourceFiles)) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.warn));
            builder.setMessage(getString(R.string.upgradding_content));
            builder.setNeutralButton(getString(R.string.cancel_txt), null);
            builder.setPositiveButton(getString(R.string.exit), (dialog, which) -> {
                super.onBackPressed();
            });
            builder.show();
        }
    }
}
