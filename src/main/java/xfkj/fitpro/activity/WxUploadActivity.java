/*
 * Fetches an authorization QR code for the stored Bluetooth address from the server and draws it
 * with the launcher icon as a logo. initData and the retry link both call getQrCode(). Its
 * observer shows and hides the progress bar and reveals the retry link when the request fails.
 * Tapping the image saves it as a JPEG in the camera folder, inserts it into MediaStore and
 * broadcasts a media-scan request for it.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.model.sever.reponse.AuthorizedQrcodeResponse;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.qrcode.QRCodeUtil;

public class WxUploadActivity extends NewBaseActivity {
    @BindView(R.id.img_qrcode)
    ImageView mImgQrcode;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_reget_qrcode)
    TextView mTvRegetQrcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_upload;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.wx_sport);
        //获取二维码
        getQrCode();
    }

    public void showQrcode(String content) {
        //创建logo的bitMap
        Bitmap logoBitMap = ImageUtils.drawable2Bitmap(getResources().getDrawable(R.mipmap.ic_launcher));
        // 200 dp is converted to pixels so the code has the same on-screen size at any screen
        // density.
        int width = ConvertUtils.dp2px(200);
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(content, width, logoBitMap,0.2F);
        mImgQrcode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.tv_reget_qrcode)
    public void onMTvRegetQrcodeClicked() {
        getQrCode();
    }

    @OnClick(R.id.img_qrcode)
    public void onMImgQrcodeClicked() {
        //保存二维码
        Bitmap qrcodeBitmap = ImageUtils.view2Bitmap(mImgQrcode);
        // The name is the current time in milliseconds, for example 1000.jpg at millis 1000, which
        // keeps separate saves apart.
        String photoPath = PathUtils.getCameraDir() + "/" + TimeUtils.getNowMills() + ".jpg";
        ImageUtils.save(qrcodeBitmap, photoPath, Bitmap.CompressFormat.JPEG);
        File file = FileUtils.getFileByPath(photoPath);
        if (null != file) {
            try {
                // insertImage copies the file into MediaStore, using the path as the title; a
                // FileNotFoundException is only printed.
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), photoPath, null);
                // 最后通知图库更新
                Uri uri = Uri.fromFile(file);
                Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent1);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The toast appears even when the file was not found or could not be inserted.
        ToastUtils.showLong(R.string.qrcode_saved);
    }

    public void getQrCode() {
        // Without a network connection no request is made and the progress bar is left unchanged.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        String mac = MySPUtils.getBluetoothAddress();
        if (!StringUtils.isEmpty(mac)) {
            // Colons are removed and letters upper-cased, so "aa:bb:cc:dd:ee:ff" is sent as
            // "AABBCCDDEEFF".
            HttpHelper.getInstance().getAuthorizedQrcode(mac.replaceAll(":", "").toUpperCase(),
                    new Observer<BaseResponse<AuthorizedQrcodeResponse>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress bar appears on subscribe and is hidden again in
                            // onComplete or onError.
                            mProgressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(BaseResponse<AuthorizedQrcodeResponse> response) {
                            // getData() is read before the success check; on a failed response
                            // only the retry link is shown and any earlier image stays.
                            AuthorizedQrcodeResponse res = response.getData();
                            if (response.isSuccess()) {
                                showQrcode(res.getQrticket());
                                setDeviceId(res.getDeviceid());
                            } else {
                                mTvRegetQrcode.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(TAG, e.toString());
                            mProgressBar.setVisibility(View.GONE);
                            // onError also hides the progress bar, because RxJava does not call
                            // onComplete after onError.
                            mTvRegetQrcode.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onComplete() {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // With no stored Bluetooth address nothing is requested.
            ToastUtils.showShort(R.string.mac_empty);
        }

    }

    private void setDeviceId(String deviceId) {

    }
}
