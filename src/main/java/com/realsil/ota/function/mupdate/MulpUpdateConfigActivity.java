/*
 * Lets the user pick and check an OTA image file and set an RSSI threshold before batch scanning
 * starts. The stored file path is restored on create. refresh() loads that path through BinFactory
 * with the current SettingsHelper checks, shows the result under the file-path item, and saves the
 * path whenever loading does not throw. The upload button is enabled only while a usable image
 * info (mBinInfo) is held. Pressing it saves the threshold and opens ScanBleActivity, which reads
 * the same stored RSSI value, and a confirmation dialog can clear the stored OTA cache.
 */
package com.realsil.ota.function.mupdate;

import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.realsil.ota.R;
import com.realsil.ota.function.BaseBluetoothDfuActivity;
import com.realsil.ota.settings.AppSettingsHelper;
import com.realsil.ota.utils.MySPMannager;
import com.realsil.sdk.dfu.exception.LoadFileException;
import com.realsil.sdk.dfu.image.BinFactory;
import com.realsil.sdk.dfu.image.LoadParams;
import com.realsil.sdk.dfu.support.DfuHelperImpl;
import com.realsil.sdk.dfu.support.settings.SettingsHelper;
import com.realsil.sdk.dfu.utils.BluetoothDfuAdapter;
import com.realsil.sdk.support.view.SettingsItem;

public class MulpUpdateConfigActivity extends BaseBluetoothDfuActivity {

    /**
     * Holds the threshold as a positive number; it is stored negated.
     */
    private AppCompatEditText mEdtLimitUpdate;
    private SettingsItem mFilePathView;
    private Button btnUpload;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the stored path is already in place while the base
        // class sets itself up.
        mFilePath = MySPMannager.getOTAPath();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mulp_update_config);

        // 工作方式
        findViewById(R.id.mWorkModeView).setOnClickListener(v -> selectWorkMode(true));

        // OTA文件地址
        mFilePathView = (SettingsItem) findViewById(R.id.mFilePathView);
        mEdtLimitUpdate = (AppCompatEditText) findViewById(R.id.edt_limit_update);
        mFilePathView.setOnClickListener(v -> {
            // During an OTA only the file info can be viewed; otherwise a file chooser opens when
            // no image is loaded yet.
            if (!isOtaProcessing()) {
                if (mBinInfo == null) {
                    openFileChooser();
                } else {
                    showFileInfoDialogFragment();
                }
            } else {
                showFileInfoDialogFragment();
            }
        });

        btnUpload = (Button) findViewById(R.id.btnUpload);
        btnUpload.setOnClickListener(v -> {
            try {
                // The typed magnitude is negated before saving, so entering 60 stores -60. Empty
                // or non-numeric text throws NumberFormatException, which is caught, so the stored
                // value stays unchanged while the scan screen still opens.
                int limit_rssi = -Integer.valueOf(mEdtLimitUpdate.getText().toString());
                MySPMannager.saveRssi(limit_rssi);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ActivityUtils.startActivity(ScanBleActivity.class);
        });
        // Shows the stored value without its sign, so a stored -60 appears as 60, matching the
        // negation on save.
        mEdtLimitUpdate.setText("" + Math.abs(MySPMannager.getRssi()));
    }

    @Override
    public void refresh() {
        super.refresh();
        if (TextUtils.isEmpty(mFilePath)) {
            mFilePathView.setSubTitle(R.string.text_no_file);
            mFilePathView.setSubTextColor(ContextCompat.getColor(getApplicationContext(), R.color.material_grey_500));
        } else {
            // Loads only when nothing is cached; an image that is already loaded just shows its
            // file name again.
            if (mBinInfo == null) {
                try {
                    // Location 1 is passed to the loader explicitly; any other setting leaves
                    // fileLocation unset on the builder.
                    if (AppSettingsHelper.Companion.getInstance().getFileLocation() == 1) {
                        mBinInfo = BinFactory.loadImageBinInfo(new LoadParams.Builder()
                                .with(this)
                                .fileLocation(1)
                                .setFilePath(mFilePath)
                                .setFileSuffix(SettingsHelper.getInstance().getFileSuffix())
                                .setOtaDeviceInfo(mOtaDeviceInfo)
                                .setIcCheckEnabled(SettingsHelper.getInstance().isDfuChipTypeCheckEnabled())
                                .setSectionSizeCheckEnabled(SettingsHelper.getInstance().isDfuImageSectionSizeCheckEnabled())
                                .versionCheckEnabled(SettingsHelper.getInstance().isDfuVersionCheckEnabled(),
                                        SettingsHelper.getInstance().getDfuVersionCheckMode())
                                .build());
                    } else {
                        mBinInfo = BinFactory.loadImageBinInfo(new LoadParams.Builder()
                                .with(this)
                                .setFilePath(mFilePath)
                                .setFileSuffix(SettingsHelper.getInstance().getFileSuffix())
                                .setOtaDeviceInfo(mOtaDeviceInfo)
                                .setIcCheckEnabled(SettingsHelper.getInstance().isDfuChipTypeCheckEnabled())
                                .setSectionSizeCheckEnabled(SettingsHelper.getInstance().isDfuImageSectionSizeCheckEnabled())
                                .versionCheckEnabled(SettingsHelper.getInstance().isDfuVersionCheckEnabled(),
                                        SettingsHelper.getInstance().getDfuVersionCheckMode())
                                .build());
                    }
                    if (mBinInfo != null) {
                        // Only status 4096 reaches the file-name display; any other status is
                        // turned into error text and mBinInfo is dropped.
                        if (mBinInfo.status == 4096) {
                            
                            // An empty, non-null stream list discards the info and shows the
                            // no-upload-file message; a null list is not checked and falls through
                            // to the file-name branch.
                            if (mBinInfo.supportBinInputStreams != null && mBinInfo.supportBinInputStreams.size() <= 0) {
                                mBinInfo = null;
                                mFilePathView.setSubTitle(R.string.rtk_dfu_no_available_upload_file);
                                mFilePathView.setSubTextColor(ContextCompat.getColor(getApplicationContext(), R.color.material_red_500));
                            } else {
                                mFilePathView.setSubTitle(mBinInfo.fileName);
                                mFilePathView.setSubTextColor(ContextCompat.getColor(getApplicationContext(), R.color.material_green_500));
                            }
                        } else {
                            mFilePathView.setSubTitle(DfuHelperImpl.parseBinInfoError(getApplicationContext(), mBinInfo.status));
                            mFilePathView.setSubTextColor(ContextCompat.getColor(getApplicationContext(), R.color.material_red_500));
                            mBinInfo = null;
                        }
                    } else {
                        // A null result leaves mBinInfo null and shows the raw path in grey, so
                        // upload stays disabled.
                        mFilePathView.setSubTitle(mFilePath);
                        mFilePathView.setSubTextColor(ContextCompat.getColor(getApplicationContext(), R.color.material_grey_500));
                    }
                    // Reached for every load that does not throw, including error statuses, so the
                    // path is kept for the next launch either way.
                    MySPMannager.saveOTAPath(mFilePath);
                } catch (LoadFileException e) {
                    e.printStackTrace();
                    mFilePathView.setSubTitle(DfuHelperImpl.parseErrorCode(this, e.getErrorNumber()));
                    mFilePathView.setSubTextColor(ContextCompat.getColor(getApplicationContext(), R.color.material_red_500));
                }
            } else {
                mFilePathView.setSubTitle(mBinInfo.fileName);
                mFilePathView.setSubTextColor(ContextCompat.getColor(getApplicationContext(), R.color.material_green_500));
            }

        }

        // Any branch that cleared or failed to set mBinInfo leaves the upload button disabled.
        boolean enable = mBinInfo != null;
        btnUpload.setEnabled(enable);
    }

    @Override
    public void connectRemoteDevice(BluetoothDevice remoteDevice, boolean onlyOta) {

    }

    @Override
    public BluetoothDfuAdapter getDfuAdapter() {
        return null;
    }

    /**
     * The cache is cleared only when the positive button is pressed; the dialog offers no other
     * button.
     */
    public void cleanOTACache(View view) {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage("清除OTA缓存，所有设备将重新升级，请谨慎操作")
                .setPositiveButton(R.string.rtk_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySPMannager.cleanOTACache();
                        ToastUtils.showShort("清除成功!");
                    }
                });
        mAlertDialog.create();
        mAlertDialog.show();
    }

}
