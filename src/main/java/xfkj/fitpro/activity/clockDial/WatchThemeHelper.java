/*
 * The install runs as a loop over handleClickInstallWatchTheme. Each pass fills in missing local
 * paths on the WatchThemeDetailsResponse, starts at most one download and returns, and the
 * caller's download listener comes back through handleDownloadWatchThmeFile for the next pass.
 * Once no file is missing, a new InstallListener is registered with the WatchThemeTools singleton
 * and the sending starts; the listener updates the dialog on the UI thread and unregisters itself
 * when the sending ends. The paths stored in the response object are the state shared between
 * passes, and paths already set, such as a picture the user chose, are kept.
 */
package xfkj.fitpro.activity.clockDial;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.databinding.LayoutDialogWatchthemeUpdateBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.reponse.WatchThemeDetailsResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.UIHelper;
import xfkj.fitpro.utils.WatchThemeTools;
import xfkj.fitpro.utils.glide.GlideUitls;

/**
 * Installing a watch face from the server: the files a face needs are downloaded one after the
 * other into the watch-face folder (the face or picture file, for a custom face its font file, and
 * the thumbnail when the watch shows thumbnails), then WatchThemeTools sends them to the watch,
 * with a dialog showing the face and the progress. Also the sizes of the watch's screen.
 */
public class WatchThemeHelper {

    /**
     * Height for a preview of the given width with the shape of the watch's screen; a width of 0 or
     * less is scaled the same way. A square when the watch has not told its screen yet.
     */
    public static float getConvertHeight(int width) {
        // Worked example: a screen of 240 by 280 and a width of 300 give 300 * 280 / 240 = 350.
        ClockDialInfoBody info = DBHelper.getClockDialInfo();
        // Without a record or a positive screen width there is nothing to divide by, so the width
        // itself is returned.
        if (info == null || info.getWidth() <= 0) {
            return width;
        }
        return width * info.getHeight() / (float) info.getWidth();
    }

    /**
     * A face the user puts a picture of his own on (it is sent with a font file).
     */
    public static boolean isCustomWatchTheme(WatchThemeDetailsResponse data) {
        return data.isCutomTheme();
    }

    /**
     * Whether the watch shows a thumbnail of the face, sent in front of the face data.
     */
    public static boolean isSupportThumb(ClockDialInfoBody info) {
        // Both thumbnail sizes must be positive; a watch reporting 0 for either gets no thumbnail
        // path and no thumbnail download.
        return info.getThumbWidth() > 0 && info.getThumbHeight() > 0;
    }

    /**
     * Installs the face: gives each file it needs a local path (where none is set yet), downloads
     * with downloadMannager the first file that is not there yet, or, when all are there, sends the
     * face to the watch. The download's listener continues with handleDownloadWatchThmeFile.
     *
     * @param isShowDialog show a dialog with the face and the progress while it is sent
     */
    public static void handleClickInstallWatchTheme(AppCompatActivity activity, WatchThemeDetailsResponse data,
                                                    DownloadMannager downloadMannager, ClockDialInfoBody info,
                                                    boolean isShowDialog) {
        WatchThemeTools tools = WatchThemeTools.getInstance();
        // One sending at a time: a tap during a sending shows watch_face_busy and changes nothing.
        if (tools.isUpgrade()) {
            ToastUtils.showShort(R.string.watch_face_busy);
            return;
        }
        fillLocalPaths(data, info);
        String[] next = nextDownload(data);
        // Each pass downloads at most one file. For a custom face with a font and a thumbnail, the
        // first three passes fetch IMG, FONT and THUMB in turn and the fourth pass sends.
        if (next != null) {
            downloadMannager.startDownLoad(next[0], next[1]);
            return;
        }
        InstallListener listener = new InstallListener(activity, data, isShowDialog);
        // Registered before startFile so that callbacks fired during that call already reach it.
        tools.addStatusChangeListener(listener);
        tools.startFile(data);
        if (!tools.isUpgrade()) {
            // Not started (the watch is not connected) or already failed.
            tools.removeListener(listener);
        }
    }

    /**
     * A file of the face has been downloaded to filePath (from url): goes on with the next file or
     * the sending.
     */
    public static void handleDownloadWatchThmeFile(AppCompatActivity activity, WatchThemeDetailsResponse data,
                                                   DownloadMannager downloadMannager, String filePath, String url,
                                                   boolean isShowDialog) {
        if (data == null) {
            return;
        }
        // A download that left no file stops the chain with a toast; otherwise the next pass would
        // ask for the same missing file again.
        if (!FileUtils.isFileExists(filePath)) {
            ToastUtils.showShort(R.string.dial_file_no_exist);
            return;
        }
        // The watch's sizes are read from DBHelper again rather than carried along between passes.
        handleClickInstallWatchTheme(activity, data, downloadMannager, DBHelper.getClockDialInfo(), isShowDialog);
    }

    /**
     * Local files: IMG_id.bin for the face or picture, FONT_id.bin for the font of a custom face
     * (set even when the face has no font file, as it marks the face as custom for WatchThemeTools),
     * THUMB_id.bin for the thumbnail when the watch shows thumbnails and the face has one.
     */
    private static void fillLocalPaths(WatchThemeDetailsResponse data, ClockDialInfoBody info) {
        String dir = PathUtils.getWatchThemePath();
        // An existing path wins, so the PIC_id.bmp that WatchTheme2DetailsActivity stores for a
        // user's picture is kept, and nextDownload then finds it present.
        if (StringUtils.isEmpty(data.getPicBinpath())) {
            data.setPicBinpath(dir + "IMG_" + data.getId() + ".bin");
        }
        if (isCustomWatchTheme(data) && StringUtils.isEmpty(data.getFonBinPath())) {
            data.setFonBinPath(dir + "FONT_" + data.getId() + ".bin");
        }
        // Without info no thumbnail is planned, and without a thumbnail URL no THUMB path is set;
        // a thumbnail path set earlier is kept either way.
        if (info != null && isSupportThumb(info) && StringUtils.isEmpty(data.getThumbBinPath())
                && !StringUtils.isEmpty(data.getThumbUrl())) {
            data.setThumbBinPath(dir + "THUMB_" + data.getId() + ".bin");
        }
    }

    /**
     * {url, local path} of the first file still to download, or null when all are there.
     */
    private static String[] nextDownload(WatchThemeDetailsResponse data) {
        // The order is face picture, then font, then thumbnail. An empty URL skips that file, and
        // a file already on disk is never downloaded again, so an interrupted install picks up
        // where it stopped.
        if (!StringUtils.isEmpty(data.getBinUrl()) && !FileUtils.isFileExists(data.getPicBinpath())) {
            return new String[]{data.getBinUrl(), data.getPicBinpath()};
        }
        if (isCustomWatchTheme(data) && !StringUtils.isEmpty(data.getFontUrl())
                && !FileUtils.isFileExists(data.getFonBinPath())) {
            return new String[]{data.getFontUrl(), data.getFonBinPath()};
        }
        // Needs a path, a URL and no file yet; a thumbnail already written to its path, such as
        // one cut from the user's picture, is left as it is.
        if (!StringUtils.isEmpty(data.getThumbBinPath()) && !StringUtils.isEmpty(data.getThumbUrl())
                && !FileUtils.isFileExists(data.getThumbBinPath())) {
            return new String[]{data.getThumbUrl(), data.getThumbBinPath()};
        }
        return null;
    }

    /**
     * The preview picture of the face: the one named preview.png, else the first of its files.
     */
    private static String findPreviewUrl(WatchThemeDetailsResponse data) {
        List<WatchThemeResponse.MaterialListBean> list = data.getMaterialList();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (WatchThemeResponse.MaterialListBean material : list) {
            // The name is lowercased under the root locale before comparing, so PREVIEW.PNG
            // matches; materials without a name are passed over.
            if (material.getName() != null && material.getName().toLowerCase(Locale.ROOT).equals("preview.png")) {
                return material.getUrl();
            }
        }
        // With no preview.png the first material's URL is used, whatever kind of file it is.
        return list.get(0).getUrl();
    }

    /**
     * Follows one sending: shows it in the dialog, tells how it ended and then stops listening.
     */
    private static class InstallListener implements WatchThemeTools.UpdateStatusChangeListener {
        private final AppCompatActivity mActivity;
        private final WatchThemeDetailsResponse mData;
        private final boolean mShowDialog;
        private AlertDialog mDialog;
        private LayoutDialogWatchthemeUpdateBinding mBinding;

        InstallListener(AppCompatActivity activity, WatchThemeDetailsResponse data, boolean showDialog) {
            mActivity = activity;
            mData = data;
            mShowDialog = showDialog;
        }

        @Override
        public void onStartUpgrade() {
            // Views are touched only on the UI thread. The dialog is skipped when it was not asked
            // for or the activity is closing, and later progress updates then do nothing because
            // mBinding stays null.
            ThreadUtils.runOnUiThread(() -> {
                if (mShowDialog && mActivity != null && !mActivity.isFinishing()) {
                    showDialog();
                    showProgress(0);
                }
            });
        }

        @Override
        public void onStatusChange(int progress) {
            ThreadUtils.runOnUiThread(() -> showProgress(progress));
        }

        @Override
        public void onUpgradeSuccess() {
            // Unregistered first so the singleton stops calling this listener; the next install
            // registers a new one.
            WatchThemeTools.getInstance().removeListener(this);
            ThreadUtils.runOnUiThread(() -> {
                dismiss();
                ToastUtils.showShort(R.string.upgrade_success);
            });
        }

        @Override
        public void onUpgradeFailed(int errorCode) {
            WatchThemeTools.getInstance().removeListener(this);
            ThreadUtils.runOnUiThread(() -> {
                dismiss();
                // Three known codes get their own message; any other code is shown in
                // upgrade_failed together with its number.
                if (WatchThemeTools.ERROR_BLE_DISCONNECTED == errorCode) {
                    ToastUtils.showShort(R.string.unconnected);
                } else if (WatchThemeTools.ERROR_BATTERY_LOW == errorCode) {
                    ToastUtils.showShort(R.string.battery_low_not_dial_clock);
                } else if (WatchThemeTools.ERROR_CHARGE_BATTERY == errorCode) {
                    ToastUtils.showShort(R.string.charge_battery_not_dial_clock);
                } else {
                    ToastUtils.showShort(UIHelper.getString(R.string.upgrade_failed, errorCode));
                }
            });
        }

        private void showDialog() {
            mBinding = LayoutDialogWatchthemeUpdateBinding.inflate(LayoutInflater.from(mActivity));
            ViewGroup.LayoutParams params = mBinding.frmPreview.getLayoutParams();
            // The preview frame's height follows the watch's screen shape, computed from the
            // frame's width in the layout.
            params.height = (int) getConvertHeight(params.width);
            mBinding.frmPreview.setLayoutParams(params);
            // 1000 steps, so the bar takes the progress in tenths of a percent directly.
            mBinding.progressBar.setMax(1000);
            String picture = mData.getPicBinpath();
            // A .bmp path is the picture WatchTheme2DetailsActivity saved from the user's choice;
            // a downloaded face picture ends in .bin and falls through to the preview material.
            if (isCustomWatchTheme(mData) && picture != null && picture.endsWith(".bmp")) {
                // The user's own picture.
                GlideUitls.loadLocal(mActivity, picture, mBinding.imgPreview1);
            } else {
                String preview = findPreviewUrl(mData);
                if (preview != null) {
                    GlideUitls.loadLocal(mActivity, preview, mBinding.imgPreview1);
                }
            }
            mDialog = new AlertDialog.Builder(mActivity)
                    .setView(mBinding.getRoot())
                    .setCancelable(false)
                    .create();
            mDialog.show();
        }

        /**
         * progress in tenths of a percent (0 to 1000).
         */
        private void showProgress(int progress) {
            if (mBinding == null) {
                return;
            }
            mBinding.progressBar.setProgress(progress);
            // Worked example: 537 becomes 53.7 and is shown as 53.7 in the title.
            float percent = NumberUtils.keepPrecision(progress / 10F, 1);
            mBinding.tvTitle.setText(UIHelper.getString(R.string.watch_face_sending, String.valueOf(percent)));
        }

        private void dismiss() {
            // When no dialog was shown, or it is already closed, this only clears the field.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
