/*
 * The face object from the intent is the shared state. The time corner and the paths of the user's
 * picture and its thumbnail are written into it, and WatchThemeHelper reads them to decide what
 * still has to be downloaded and what to send. Choosing a picture opens the system picker;
 * onActivityResult crops the picture, encodes it with toBmp565, stores the paths and shows the
 * result in the preview. The download listener continues WatchThemeHelper's install chain after
 * each downloaded file.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.WatchThemeHelper;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.databinding.ActivityWatchTheme2DetailsBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.reponse.WatchThemeDetailsResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.utils.CanvasPaintTextUtils;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.UIHelper;
import xfkj.fitpro.utils.glide.GlideUitls;

/**
 * A custom watch face (the WatchThemeDetailsResponse in the extra "data"): the user may put a
 * picture of his own on it and choose the corner the watch shows the time in, both seen on the
 * preview, then installs it. The picture is cropped to the watch's screen (and to its thumbnail
 * when the watch shows thumbnails) and saved in the watch's picture format, a 16-bit BMP; without
 * one the face's own picture is downloaded.
 */
public class WatchTheme2DetailsActivity extends WatchTheme2Basectivity {
    /**
     * Ties the picker's result to onActivityResult; results with other request codes are ignored
     * there.
     */
    static final int REQUEST_PICTURE = 101;

    /**
     * Time positions, as sent to the watch (fontPosition).
     */
    public static final int POS_LEFT_TOP = 0;
    public static final int POS_RIGHT_TOP = 1;
    public static final int POS_LEFT_BOTTOM = 2;
    public static final int POS_RIGHT_BOTTOM = 3;

    private ActivityWatchTheme2DetailsBinding mBinding;
    private WatchThemeDetailsResponse mData;
    private ClockDialInfoBody mInfo;
    private DownloadMannager mDownloadMannager;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binds to the view already placed in the content frame, its first child, rather than
        // inflating the layout again.
        mBinding = ActivityWatchTheme2DetailsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The extra must be present, because every later step uses mData without a null check.
        mData = (WatchThemeDetailsResponse) getIntent().getSerializableExtra("data");
        mInfo = DBHelper.getClockDialInfo();
        setTitle(mData.getName());
        // The watch takes no text color, so there is nothing to choose.
        mBinding.colorList.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = mBinding.frmPreview.getLayoutParams();
        params.height = (int) WatchThemeHelper.getConvertHeight(params.width);
        mBinding.frmPreview.setLayoutParams(params);
        String preview = findPreviewUrl(mData.getMaterialList());
        if (preview != null) {
            GlideUitls.loadLocal(mContext, preview, mBinding.preview1, mInfo.getScreenType() == 1);
        }
        // The radio group starts at the face's stored corner; an unknown value shows as left top.
        mBinding.radGroup.check(radioOf(mData.getFontPosition()));
        showTimePreview();

        mDownloadMannager = new DownloadMannager();
        mDownloadMannager.setDownLoadListener(new DownloadMannager.DownLoadListener() {
            @Override
            public void onStartDownload(String url) {
                DialogHelper.showDialog(mContext, R.string.loadding_data);
            }

            @Override
            public void onSuccess(String filePath, String url) {
                DialogHelper.hideDialog();
                // true: if this download completes the set, the sending shows the progress dialog.
                WatchThemeHelper.handleDownloadWatchThmeFile(WatchTheme2DetailsActivity.this, mData,
                        mDownloadMannager, filePath, url, true);
            }

            @Override
            public void onFailed(String error, String url) {
                DialogHelper.hideDialog();
                ToastUtils.showShort(UIHelper.getString(R.string.loading_failed) + ":" + error);
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.radGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The chosen corner goes into the face at once, so the object holds it before any
            // download or install.
            mData.setFontPosition(positionOf(checkedId));
            showTimePreview();
        });
        mBinding.btnChoiseImg.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.watch_face_choose_picture)), REQUEST_PICTURE);
        });
        mBinding.btnInstall.setOnClickListener(v -> {
            if (!SDKCmdMannager.isConnected()) {
                ToastUtils.showShort(R.string.unconnected);
                return;
            }
            // Read again from the radio group right before installing, so the position sent always
            // matches the checked button.
            mData.setFontPosition(positionOf(mBinding.radGroup.getCheckedRadioButtonId()));
            // The watch's sizes are read fresh from DBHelper at each install.
            WatchThemeHelper.handleClickInstallWatchTheme(this, mData, mDownloadMannager, DBHelper.getClockDialInfo(), true);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_theme2_details;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picture = readPicture(data.getData());
        if (picture == null) {
            ToastUtils.showShort(R.string.watch_face_picture_failed);
            return;
        }
        String dir = PathUtils.getWatchThemePath();
        // extractThumbnail scales the picture to cover the target and keeps the centre. A 1000 by
        // 800 photo for a 240 by 280 screen is scaled to 350 by 280, and 55 columns are dropped on
        // each side.
        Bitmap screen = ThumbnailUtils.extractThumbnail(picture, mInfo.getWidth(), mInfo.getHeight());
        String picturePath = dir + "PIC_" + mData.getId() + ".bmp";
        // A failed write leaves mData unchanged, so the face's own picture is still used.
        if (!FileIOUtils.writeFileFromBytesByStream(picturePath, toBmp565(screen))) {
            ToastUtils.showShort(R.string.watch_face_picture_failed);
            return;
        }
        // With this path set, WatchThemeHelper keeps it and finds the file present, so the face
        // picture is not downloaded and this BMP is sent instead.
        mData.setPicBinpath(picturePath);
        if (WatchThemeHelper.isSupportThumb(mInfo)) {
            Bitmap thumb = ThumbnailUtils.extractThumbnail(picture, mInfo.getThumbWidth(), mInfo.getThumbHeight());
            String thumbPath = dir + "PIC_THUMB_" + mData.getId() + ".bmp";
            // A failed thumbnail write is silent, and the face keeps whatever thumbnail path it
            // had before.
            if (FileIOUtils.writeFileFromBytesByStream(thumbPath, toBmp565(thumb))) {
                mData.setThumbBinPath(thumbPath);
            }
        }
        mBinding.preview1.setImageBitmap(screen);
    }

    private Bitmap readPicture(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Returns null when the stream cannot be opened, when BitmapFactory cannot decode the
            // picture, or on a read or permission failure; the caller shows one message for all of
            // these.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Draws the current time in the chosen corner over the preview.
     */
    private void showTimePreview() {
        int width = mBinding.frmPreview.getLayoutParams().width;
        int height = mBinding.frmPreview.getLayoutParams().height;
        // The size comes from the layout params, which hold pixels only when set as exact sizes;
        // MATCH_PARENT and WRAP_CONTENT are negative and skip the drawing.
        if (width <= 0 || height <= 0) {
            return;
        }
        int position = positionOf(mBinding.radGroup.getCheckedRadioButtonId());
        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Worked example: a width of 360 gives a text size of 60 px and a margin of 30 px.
        paint.setTextSize(width / 6f);
        String time = new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date());
        int[] wh = CanvasPaintTextUtils.getTextWH(paint, time);
        int margin = width / 12;
        boolean left = position == POS_LEFT_TOP || position == POS_LEFT_BOTTOM;
        boolean top = position == POS_LEFT_TOP || position == POS_RIGHT_TOP;
        float x = left ? margin : width - margin - wh[0];
        // The font metrics' top is negative, so subtracting it moves the baseline down by the
        // ascent and the top of the digits lands on the margin. In a bottom corner, the text's
        // height plus the margin is kept clear of the edge.
        float y = (top ? margin : height - margin - wh[1]) - paint.getFontMetricsInt().top;
        canvas.drawText(time, x, y, paint);
        mBinding.preview2.setImageBitmap(overlay);
    }

    private int radioOf(int position) {
        switch (position) {
            case POS_RIGHT_TOP:
                return R.id.rad_pos_right_top;
            case POS_LEFT_BOTTOM:
                return R.id.rad_pos_left_bottom;
            case POS_RIGHT_BOTTOM:
                return R.id.rad_pos_right_bottom;
            default:
                return R.id.rad_pos_left_top;
        }
    }

    /**
     * Inverse of radioOf; any other id, including -1 when nothing is checked, gives left top.
     */
    private int positionOf(int radioId) {
        if (radioId == R.id.rad_pos_right_top) {
            return POS_RIGHT_TOP;
        } else if (radioId == R.id.rad_pos_left_bottom) {
            return POS_LEFT_BOTTOM;
        } else if (radioId == R.id.rad_pos_right_bottom) {
            return POS_RIGHT_BOTTOM;
        }
        return POS_LEFT_TOP;
    }

    /**
     * The face's preview picture: the one named preview.png, else the first of its files.
     */
    private static String findPreviewUrl(List<WatchThemeResponse.MaterialListBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (WatchThemeResponse.MaterialListBean material : list) {
            // equalsIgnoreCase returns false for a null name, so unnamed materials are passed
            // over.
            if ("preview.png".equalsIgnoreCase(material.getName())) {
                return material.getUrl();
            }
        }
        return list.get(0).getUrl();
    }

    /**
     * The picture as a 16-bit BMP file, the watch's picture format: a 14-byte file header, a
     * 40-byte info header with bit-field compression and the masks of red (0xF800), green (0x07E0)
     * and blue (0x001F), 66 bytes in all; then the rows from the bottom one up, each pixel as RGB565
     * in 2 bytes, low byte first, each row padded with zeros to a multiple of 4 bytes. The colors
     * keep their top 5, 6 and 5 bits; transparency is dropped.
     */
    static byte[] toBmp565(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each row is padded to a multiple of 4 bytes: a width of 241 needs 482 bytes and gets
        // 484.
        int rowSize = (width * 2 + 3) / 4 * 4;
        int imageSize = rowSize * height;
        // File header, info header and the three 4-byte color masks: 14 + 40 + 12 = 66.
        int offset = 14 + 40 + 12;
        byte[] bmp = new byte[offset + imageSize];
        bmp[0] = 'B';
        bmp[1] = 'M';
        // The total file size. Bytes 6 to 9, the reserved field, stay zero, as does every header
        // field not written below.
        writeInt(bmp, 2, bmp.length);
        writeInt(bmp, 10, offset);
        writeInt(bmp, 14, 40);
        writeInt(bmp, 18, width);
        // A positive height marks the rows as stored bottom-up, which matches the loop below.
        writeInt(bmp, 22, height);
        writeShort(bmp, 26, 1);
        writeShort(bmp, 28, 16);
        // 3 is bit-field compression, which tells readers to use the masks at 54, 58 and 62.
        writeInt(bmp, 30, 3);
        writeInt(bmp, 34, imageSize);
        // Horizontal and vertical resolution in pixels per metre.
        writeInt(bmp, 38, 2835);
        writeInt(bmp, 42, 2835);
        writeInt(bmp, 54, 0xF800);
        writeInt(bmp, 58, 0x07E0);
        writeInt(bmp, 62, 0x001F);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            // The top row, y = 0, goes last in the file, at offset + (height - 1) * rowSize; the
            // padding bytes stay zero from the array's initial values.
            int row = offset + (height - 1 - y) * rowSize;
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                // Worked example: red 255, green 128 and blue 64 give 31 << 11, 32 << 5 and 8,
                // together 0xFC08, which is written as 08 FC.
                int rgb565 = ((Color.red(color) >> 3) << 11) | ((Color.green(color) >> 2) << 5) | (Color.blue(color) >> 3);
                writeShort(bmp, row + x * 2, rgb565);
            }
        }
        return bmp;
    }

    /**
     * Little-endian, as BMP requires: 66 is written as 42 00 00 00.
     */
    private static void writeInt(byte[] dest, int pos, int value) {
        dest[pos] = (byte) value;
        dest[pos + 1] = (byte) (value >> 8);
        dest[pos + 2] = (byte) (value >> 16);
        dest[pos + 3] = (byte) (value >> 24);
    }

    /**
     * Only the low 16 bits of value are kept, low byte first.
     */
    private static void writeShort(byte[] dest, int pos, int value) {
        dest[pos] = (byte) value;
        dest[pos + 1] = (byte) (value >> 8);
    }
}
