/*
 * Shows the steps for storing a WeChat Pay, Alipay or other QR code on the connected device. The
 * user picks an image from the gallery, the screen decodes the code in it and checks it, and then
 * sends it to the device. The type in the PAY_EXTRA intent extra decides the title, the
 * instruction text and the check rules. Sending opens a loading dialog held in Constant.dialog.
 * The device's reply arrives through the LeReceiver registered in initData and is passed to
 * mHandler, which closes that dialog and reports the outcome. The receiver is unregistered in
 * onDestroy.
 */
package xfkj.fitpro.activity.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.QRUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.PictureSelectorUtils;
import xfkj.fitpro.utils.glide.GlideUitls;

public class PayQrcodeActivity extends NewBaseActivity {
    /**
     * Intent extra key and the three type codes; onClickBtnBind also sends the type to the device
     * as a byte, so any code must fit in the byte range.
     */
    public static String PAY_EXTRA = "pay_extra";
    public static int QRCODE_PAY_WECHAT = 0;
    public static int QRCODE_PAY_ALIPAY = 1;
    public static int QRCODE_HE_SUAN = 2;
    @BindView(R.id.img_qrcode)
    ImageView mImgQrcode;
    @BindView(R.id.tv_qrcode_opr_1)
    TextView mTvQrcodeOpr1;
    @BindView(R.id.tv_qrcode_opr_2)
    TextView mTvQrcodeOpr2;
    @BindView(R.id.tv_qrcode_opr_3)
    TextView mTvQrcodeOpr3;
    @BindView(R.id.tv_qrcode_opr_4)
    TextView mTvQrcodeOpr4;
    @BindView(R.id.tv_qrcode_tips_1)
    TextView mTvQrcodeTips1;


    /**
     * Decoded text of the last accepted QR code. It stays null until a picked image passes
     * checkQrcodeContent, and a rejected pick keeps the earlier value.
     */
    private String mQrcodeUrl;
    private int type;
    private LeReceiver leReceiver;

    /**
     * Receives messages from LeReceiver. Only what == 28 is handled, and the "is_ok" entry in the
     * message's data map chooses the toast.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            Map map = (Map) bundle.getSerializable(LeReceiver.EXTRA_DATAS);
            switch (msg.what) {
                case 28://设置
                    // The result is shown one second later on the shared Constant.mHandler, after
                    // the loading dialog from onClickBtnBind is dismissed. An "is_ok" of "0" means
                    // failure; any other value, or no value at all, counts as success.
                    Constant.mHandler.postDelayed(() -> {
                        if (Constant.dialog != null) {
                            Constant.dialog.dismiss();
                        }
                        if (map.get("is_ok") != null && map.get("is_ok").equals("0")) {
                            ToastUtils.showShort(R.string.set_err);
                        } else {
                            ToastUtils.showShort(R.string.set);
                        }
                    }, 1000);
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to WeChat. An unknown value also keeps the WeChat title, but
        // it gets the pay instructions and its check accepts any non-blank code.
        type = getIntent().getIntExtra(PAY_EXTRA, QRCODE_PAY_WECHAT);

        String qrcodeTitle = getString(R.string.wechat);
        if (type == QRCODE_PAY_WECHAT) {
            qrcodeTitle = getString(R.string.wechat);
        } else if (type == QRCODE_PAY_ALIPAY) {
            qrcodeTitle = getString(R.string.alipay);
        } else if (type == QRCODE_HE_SUAN) {
            qrcodeTitle = getString(R.string.hesuan_code);
        }
        setTitle(qrcodeTitle);

        // Only the QRCODE_HE_SUAN branch fills the third and fourth steps and the tips line; the
        // pay branch sets just the first two steps.
        if (type == QRCODE_HE_SUAN) {
            mTvQrcodeOpr1.setText(getString(R.string.hesuan_qrcode_opr_1, qrcodeTitle));
            mTvQrcodeOpr2.setText(getString(R.string.hesuan_qrcode_opr_2, AppUtils.getAppName(), qrcodeTitle));
            mTvQrcodeOpr3.setText(getString(R.string.hesuan_qrcode_opr_3, qrcodeTitle));
            mTvQrcodeOpr4.setText(getString(R.string.hesuan_qrcode_opr_4, qrcodeTitle));
            mTvQrcodeTips1.setText(getString(R.string.hesuan_qrcode_opr_5, qrcodeTitle));
        } else {
            mTvQrcodeOpr1.setText(getString(R.string.pay_qrcode_opr_1, qrcodeTitle));
            mTvQrcodeOpr2.setText(getString(R.string.pay_qrcode_opr_2, AppUtils.getAppName(), qrcodeTitle));
        }

        // Registered here and released in onDestroy; the device's replies reach mHandler through
        // this receiver.
        leReceiver = new LeReceiver(mContext, mHandler);
        leReceiver.registerLeReceiver();
    }

    @OnClick(R.id.img_qrcode)
    public void onClickImgQrcode() {
        PictureSelectorUtils.openGallery(this);
    }

    @OnClick(R.id.btn_bind)
    public void onClickBtnBind() {
        // A code must first be accepted from a picked image before anything can be sent.
        if (StringUtils.isTrimEmpty(mQrcodeUrl)) {
            ToastUtils.showShort(R.string.pls_choise_pay_code);
            return;
        }
        if (SDKCmdMannager.isConnected()) {
            // The type is cast to a byte and sent with the decoded text, together with a
            // descriptive label string.
            Constant.mService.commandPoolWrite(SendData.getPayValue((byte) type, mQrcodeUrl), "设置" + (type == QRCODE_PAY_WECHAT ? "微信支付" : "支付宝支付"));
            // Stored in Constant.dialog so that mHandler can dismiss it when the device answers;
            // the user cannot cancel it.
            Constant.dialog = new LoadingDailog.Builder(this)
                    .setMessage(getString(R.string.setting))
                    .setCancelable(false)
                    .create(true, 8000);
        } else {
            ToastUtils.showShort(R.string.unconnected);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_qrcode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected image is used. The loop returns after one acceptance or
        // rejection, and it moves on to the next image only when decoding throws, after showing
        // the exception as a toast.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selects.size(); i++) {
                try {
                    String path = selects.get(i).getRealPath();
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    int bw = bitmap.getWidth();
                    int bh = bitmap.getHeight();
                    // Large images are shrunk before decoding. A 3000x2000 landscape picture
                    // becomes 1524x1118, and a 2000x3000 portrait one becomes 1118x1524. Square
                    // images, and images whose long side is at most 1524, are left as they are.
                    // Both checks use the original size, so at most one scaling happens.
                    if (bh < bw && bw > 1524)//大图
                        bitmap = ImageUtils.scale(bitmap, 1524, 1118);

                    if (bh > bw && bh > 1524)//大图
                        bitmap = ImageUtils.scale(bitmap, 1118, 1524);

                    String decodeResult = QRUtils.getInstance().decodeQRcodeByZxing(bitmap);//解析二维码
                    // The preview changes only for an accepted code; a rejected one leaves both
                    // the preview and mQrcodeUrl unchanged.
                    if (checkQrcodeContent(decodeResult)) {
                        mQrcodeUrl = decodeResult;
                        GlideUitls.loadLocal(mContext, path, mImgQrcode);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(e.toString());
                }
            }
        }

    }

    /**
     * 检查二维码内容
     */
    private boolean checkQrcodeContent(String decodeResult) {
        if (type == QRCODE_PAY_WECHAT || type == QRCODE_PAY_ALIPAY) {
            if (!StringUtils.isTrimEmpty(decodeResult)) {
                if (type == QRCODE_PAY_WECHAT) {
                    if (!decodeResult.contains("wxp://")) {
                        ToastUtils.showShort(R.string.pls_correct_wx_pay_qrcode);
                        return false;
                    }
                    return true;
                } else {
                    if (!decodeResult.contains("https://qr.alipay.com/")) {
                        ToastUtils.showShort(R.string.pls_correct_alibaba_pay_qrcode);
                        return false;
                    }
                    return true;
                }
            } else {
                ToastUtils.showShort(R.string.pls_choise_pay_code);
            }
        } else {
            if (!StringUtils.isTrimEmpty(decodeResult)) {
                return true;
            } else {
                ToastUtils.showShort(R.string.pls_choise_qrcode);
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the receiver.
        if (leReceiver!=null){
            leReceiver.unregisterLeReceiver();
        }
    }
}
