/*
 * Shows the launch screen: after the base-class consent flow it loads the ad display status, sets
 * up the ad SDK in the main process, shows a splash ad and then opens MenusActivity. The canJump
 * flag links the lifecycle to the ad callbacks. startMain navigates only when canJump is true;
 * otherwise it sets the flag so the next call goes through. MyApplication.isRun lets the home
 * screen open only once per start. startFunction clears isRun, and navigation sets it again.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ProcessUtils;
import com.unad.sdk.UNAD;
import com.unad.sdk.UNADSplash;
import com.unad.sdk.dto.AdError;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MySPUtils;

public class SplashActivity extends SplashBaseActivity {

    /**
     * Set false in onPause so an ad that closes while the screen is in the background does not
     * navigate. That close only sets the flag, and the next onResume then opens the home screen.
     */
    public boolean canJump = false;

    @Override
    protected void startFunction() {
        ((MyApplication) getApplication()).setRun(false);
        // isRun is cleared before the base start flow so that a later startMain is allowed to open
        // the home screen once.
        super.startFunction();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked before canJump is set, so the first resume (flag still false) never navigates. A
        // resume after a startMain call that found the flag false does.
        if (isCanStartMain()) {
            startMain();
        }
        canJump = true;
    }

    @Override
    protected void nextSteps() {
        super.nextSteps();
        initAdv();
    }

    private void initAdv() {
        try {
            // Fetched before the isShowAdv check. Any exception in this method is only logged, and
            // startup continues without ads.
            HttpHelper.getInstance().loadAdvShowStatus();
            if (!CommonUtils.isShowAdv()) {
                Log.i("WelcomeActivity", "can not init adv");
                return;
            }

            // only initialize the ad SDK in the main process
            String currentProcessName = ProcessUtils.getCurrentProcessName();
            // A null or different process name, such as a secondary process of the app, skips SDK
            // setup.
            if (currentProcessName != null && currentProcessName.equalsIgnoreCase(getPackageName())) {
                UNAD.initialize(getString(R.string.adgo_unad_appid), getApplicationContext(), new UNAD.InitCallback() {

                    @Override
                    public void onSuccess() {
                        Log.i("WelcomeActivity", "onSuccess");
                    }

                    @Override
                    public void onError(AdError adError) {
                        Log.i("WelcomeActivity", "error:" + adError.getMessage());
                    }
                }, R.mipmap.ic_launcher);

            }
        } catch (Exception e) {
            Log.e("WelcomeActivity", "initAdv error:" + e);
        }
    }

    @Override
    protected void showSplashAdv() {
        try {
            UNADSplash unadSplash = new UNADSplash(getApplication());//Instantiate the object

            unadSplash.setSkipButtonType(UNADSplash.SKIPTYPE.CLICK);//Set the kind of skip button
            unadSplash.setAdUnitId(getString(R.string.adgo_splash_adv_id));
            unadSplash.setAdViewListener(new UNADSplash.AdViewListener() {
                @Override
                public void onAdLoaded() {
                    //广告已经加载成功
                    //the advertisement has been loaded successfully
                    Log.e("WelcomeActivity", "UI  :onAdViewLoaded");
                }
                @Override
                public void onAdFailed(AdError adError) {
                    //广告已经加载失败
                    //广告失败.跳到首页
                    //the advertisement failed to be loaded
                    //the AD failed.and jump to the home page
                    Log.e("WelcomeActivity", "UI  :onAdViewFailed" + adError.getMessage());
                    startMain();
                }

                @Override
                public void onAdClose() {
                    //广告已经关闭
                    //跳到首页
                    //the advertisement is closed
                    //and jump to the home page
                    Log.e("WelcomeActivity", "UI  :onAdViewClose");
                    startMain();
                }

                @Override
                public void onAdOpen() {
                    // Once the ad opens or is clicked, the fallback message 110 posted after
                    // loadAd is withdrawn.
                    mHandler.removeMessages(110);
                }

                @Override
                public void onAdClicked() {
                    mHandler.removeMessages(110);
                }

            });
            unadSplash.setBackgroundPicture(R.mipmap.fitpro_start_page);//Set the background picture
            unadSplash.setLogoPicture(R.mipmap.ic_launcher);//Set the Logo
            unadSplash.setDurationTime(5);//Sets the duration of the splash screen
            unadSplash.setAppName(getString(R.string.app_name));//Set up application name;
            unadSplash.setIntervals(14400);//Set the interval between advertisements
            unadSplash.setTimeoutTime(8); //Set the request timeout
            unadSplash.loadAd(this); //Loading of advertisements
            // Message 110 is posted 15000 ms after the ad starts loading. It is removed on open,
            // on click and when the home screen opens.
            mHandler.sendEmptyMessageDelayed(110, 15000);
        } catch (Exception e) {
            Log.i("WelcomeActivity", "show adv exception:" + e);
            // If setting up the ad throws, startup moves on through startNextPage rather than
            // startMain.
            startNextPage();
        }

    }

    /**
     * The first call while canJump is false only sets it, so navigation waits for a second call,
     * such as the one from onResume. After navigating it cancels pending messages 1 and 110.
     */
    protected void startMain() {
        if (canJump) {
            Log.i("WelcomeActivity", "canJump direct home page");
            MyApplication application = ((MyApplication) getApplication());
            if (!application.isRun) {
                startActivity(new Intent(this, MenusActivity.class));
                finish();
                application.setRun(true);
                mHandler.removeMessages(1);
                mHandler.removeMessages(110);
            }
        } else {
            canJump = true;
        }
    }

    protected boolean isCanStartMain() {
        // Requires canJump, plus either no protocol requirement or an already recorded agreement.
        return canJump && (!isShowUserPrivateProtocol() || MySPUtils.isAgreeProtocol());
    }
}
