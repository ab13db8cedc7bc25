/*
 * Shows one web page in a WebView, chosen by build channel, an int extra and the device language.
 * When the channel check passes, the extra "data" picks the privacy page (0, the default), the
 * bundled licenses page (1) or the help page (2). Other builds choose between a Chinese privacy
 * page, an Indonesian asset page and an English privacy page.
 */
package xfkj.fitpro.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.utils.ChannelUtils;
import xfkj.fitpro.utils.LanguageUtils;

/**
 * 隐私协议、许可及帮助页面
 */

public class UserProtocolActivity extends NewBaseActivity {

    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (ChannelUtils.isFontafit()) {
            // Any value other than 0, 1 or 2 matches no branch and leaves the WebView blank.
            int type = getIntent().getIntExtra("data", 0);
            if (type == 0) {
                mWebview.loadUrl("https://partner.example/privacy_app");
            } else if (type == 1) {
                mWebview.loadUrl("file:///android_asset/html/licenses.html");
            }else if(type == 2){
                mWebview.loadUrl("https://www.partner.example/app_help");
            }
        } else {
            int languageCode = LanguageUtils.getLanguageCode(Locale.getDefault().getLanguage());
            // The Chinese check comes first, so the language code only matters when isZh() is
            // false.
            if (LanguageUtils.isZh()) {
                mWebview.loadUrl(getString(R.string.privacy_cn));
            } else {
                if (languageCode == 20) {//印尼的语言
                    mWebview.loadUrl("file:///android_asset/html/privacy_in.html");
                }else{
                    mWebview.loadUrl(getString(R.string.privacy_en));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any page still loading before the activity is torn down.
        mWebview.stopLoading();
        super.onDestroy();
    }

}
