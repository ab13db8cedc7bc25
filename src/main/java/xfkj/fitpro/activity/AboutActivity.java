/*
 * Fills the about screen and handles its taps. It shows the installed version and a QR code of the
 * store link, and opens UserProtocolActivity with a page number. It can save the QR image to the
 * gallery, and it shares or copies the same link, which getAppLink builds from the package name.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.qrcode.QRCodeUtil;

/**
 * About the app: its version, a QR code of the app's store page to pass the app on (a tap saves it
 * to the gallery), a share button (a long press copies the link), and links to the privacy policy,
 * the open-source licences and the help page (UserProtocolActivity with "data" 0, 1 and 2).
 */
public class AboutActivity extends NewBaseActivity {
    LinearLayout mLlAbout;
    TextView mTvVersion;
    TextView mTvLinkProtcol;
    ImageView mImgQrcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.mine_about);
        // The version comes from the installed package, not from a constant.
        mTvVersion.setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
        // The flag is added to the existing paint flags rather than replacing them, so the link
        // keeps its anti-aliasing and other settings.
        mTvLinkProtcol.setPaintFlags(mTvLinkProtcol.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Bitmap logo = ImageUtils.drawable2Bitmap(getResources().getDrawable(R.mipmap.ic_launcher));
        // The code encodes the same link the share button sends, with the launcher icon passed in
        // as its logo.
        mImgQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(getAppLink(), ConvertUtils.dp2px(160), logo, 0.2F));
    }

    @Override
    public void initListener() {
    }

    /**
     * The app's page in the store, which the QR code and the share button pass on.
     */
    private String getAppLink() {
        // Built from the package name, so the link points at whichever build is installed.
        return getString(R.string.mine_app_store_link, AppUtils.getAppPackageName());
    }

    public void onMTvLinkProtcolClicked() {
        openProtocol(0);
    }

    public void onMTvLinkOpenSoureceProtcolClicked() {
        openProtocol(1);
    }

    public void onMTvLinkHelpClicked() {
        openProtocol(2);
    }

    private void openProtocol(int type) {
        Intent intent = new Intent(mContext, UserProtocolActivity.class);
        intent.putExtra("data", type);
        startActivity(intent);
    }

    /**
     * Saves the QR code to the gallery (bound to a tap on the code).
     */
    public void onViewLongClicked() {
        // The image is taken from the view as drawn. The file name is the current time in
        // milliseconds, so each save makes a new file in the camera folder.
        Bitmap qrcode = ImageUtils.view2Bitmap(mImgQrcode);
        String path = PathUtils.getCameraDir() + "/" + TimeUtils.getNowMills() + ".jpg";
        // If writing fails, a toast says so and nothing is added to the gallery.
        if (!ImageUtils.save(qrcode, path, Bitmap.CompressFormat.JPEG)) {
            ToastUtils.showShort(R.string.mine_save_failed);
            return;
        }
        File file = new File(path);
        try {
            // A copy also goes into the media store. If the file cannot be found this only logs
            // it, and the scan and toast below still run.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the saved file so that galleries list it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showLong(R.string.qrcode_saved);
    }

    /**
     * Shares the app's name and link through the apps that take text.
     */
    public void onViewClicked() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName());
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.mine_share_app_text, AppUtils.getAppName(), getAppLink()));
        // The chooser lets the user pick an app each time rather than using a default.
        startActivity(Intent.createChooser(send, getString(R.string.mine_share)));
    }

    /**
     * Copies the app's link.
     */
    public void onShareViewLongClicked() {
        CommonUtils.copy(getAppLink());
        ToastUtils.showShort(R.string.mine_link_copied);
    }
}
