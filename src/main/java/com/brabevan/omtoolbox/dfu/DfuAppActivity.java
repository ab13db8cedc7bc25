/*
 * Turns DfuActivity into a screen that upgrades on its own: the base onCreate reads the files and
 * selects one, then this class starts at once. Every source hook is abstract for the host app to
 * supply, the outcome goes back as an activity result code, and progress also drives a bar and a
 * percentage text.
 */
package com.brabevan.omtoolbox.dfu;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabevan.omtoolbox.R;

import java.io.File;
import java.util.List;

/**
 * DfuActivity as a screen of a host app: the app gives the device, the firmware files, how a file
 * is read and what success, failure and a missing file do. The progress shows in a bar and as a
 * percentage, and the upgrade of the chosen file (the "path" extra, else one of the app's files)
 * starts as soon as the screen opens.
 */
public abstract class DfuAppActivity extends DfuActivity {
    /**
     * Result codes the host app gets back.
     */
    public static final int RESULT_UPGRADED = 17;
    public static final int RESULT_FAILED = 18;

    ProgressBar mProgressBar;
    TextView mTvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has filled mSourceFiles; with no files and no path extra
        // nothing starts, and fileIsEmpty has already been called.
        if ((mSourceFiles != null && !mSourceFiles.isEmpty()) || getIntent().hasExtra(EXTRA_PATH)) {
            startUpdate();
        }
    }

    @Override
    protected abstract String getBleMacAddress();

    @Override
    protected abstract List<File> getOtaFiles();

    @Override
    protected abstract Uri file2Uri(File file);

    @Override
    protected abstract void fileIsEmpty();

    @Override
    protected abstract void otaUpdateSucess();

    @Override
    protected abstract void otaUpdateFailed();

    /**
     * The caller hears the result: 17 upgraded, 18 failed.
     */
    @Override
    protected void onUpdateResult(boolean success) {
        setResult(success ? RESULT_UPGRADED : RESULT_FAILED);
    }

    @Override
    protected void onOtaProgress(int percent) {
        // Keeps the base status text and also updates the bar and the percentage.
        super.onOtaProgress(percent);
        mProgressBar.setProgress(percent);
        mTvProgress.setText(getString(R.string.fw_percent, percent));
    }
}
