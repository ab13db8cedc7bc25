/*
 * Lets the user pick Alipay or WeChat Pay, then opens the QR-code screen with the chosen type code
 * in the PAY_EXTRA extra.
 */
package xfkj.fitpro.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;

public class PayChoiseActivity extends NewBaseActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.wallet);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_choise;
    }

    @OnClick({R.id.ll_alipay, R.id.ll_wechat_pay})
    public void onClickChoisePayWay(View view) {
        // WeChat is the fallback, so a view id matching neither case still sends type
        // QRCODE_PAY_WECHAT.
        int type = PayQrcodeActivity.QRCODE_PAY_WECHAT;
        switch (view.getId()) {
            case R.id.ll_alipay://支付宝
                type = PayQrcodeActivity.QRCODE_PAY_ALIPAY;
                break;
            case R.id.ll_wechat_pay://微信支付
                type = PayQrcodeActivity.QRCODE_PAY_WECHAT;
                break;
        }
        // Each click starts a new QR-code screen, and this screen stays on the back stack beneath
        // it.
        Intent intent = new Intent(mContext, PayQrcodeActivity.class);
        intent.putExtra(PayQrcodeActivity.PAY_EXTRA, type);
        startActivity(intent);
    }
}
