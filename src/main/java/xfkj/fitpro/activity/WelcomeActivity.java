/*
 * Acts as the base splash screen. startFunction() starts the notify service on a worker thread,
 * initialises the project and database, and then posts message 1 after two seconds. The handler
 * reacts by syncing with the server and then either shows the splash ad, which subclasses supply,
 * or opens the menu screen. Message 110 forces the same jump to the next page, and onDestroy drops
 * both pending messages.
 */
package xfkj.fitpro.activity;

import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.DBModule;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.ProjectUtils;

public abstract class WelcomeActivity extends BaseActivity {
    protected final String TAG = "WelcomeActivity";
    /**
     * Returning false lets each message go on to the Handler's own handleMessage after this
     * callback.
     */
    protected Handler mHandler = new Handler(msg -> {
        if (msg.what == 1) {
            httpDataFromServer();
            if (CommonUtils.isShowAdv()) {
                Log.i(TAG, "show adv");
                showSplashAdv();
            } else {
                Log.i(TAG, "direct home page");
                setNextActivity();
            }
        } else if (msg.what == 110) {
            Log.i(TAG, "超时强制跳转");
            setNextActivity();
        }
        return false;
    });

    @Override
    protected void getLayoutToView() {
        MyApplication.setWindowStatusBarColor(this, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both delayed messages keeps a destroyed splash from launching the menu page
        // later.
        mHandler.removeMessages(1);
        mHandler.removeMessages(110);
    }

    protected abstract void showSplashAdv();

    protected void startNextPage() {
        ActivityUtils.startActivity(MenusActivity.class);
        // finish() takes the splash off the back stack, so Back does not return to it.
        finish();
    }

    protected void setNextActivity() {
        startNextPage();
    }


    protected void httpDataFromServer() {
        // The upload, step and device-id calls run only for a logged-in user; launchApp is sent
        // either way.
        if (DBHelper.isLogin()) {
            //用户登录了，才能uploadData
            CommonUtils.uploadData();
            HttpHelper.getInstance().getRealSteps();
            HttpHelper.getInstance().updateDevid(MySPUtils.getBluetoothAddress());
        }
        HttpHelper.getInstance().launchApp();
    }

    protected boolean isShowUserPrivateProtocol() {
        return true;
    }


    protected void startFunction() {
        new Thread(() -> MyApplication.startNotifyService(WelcomeActivity.this)).start();

        boolean initResult = ProjectUtils.init("fitPro");
        if (initResult) {
            //初始化数据库
            DBModule.getInstance().init(getApplication());
            // If the DAO session is still null, the toast shows and no message is queued, so the
            // screen never moves on by itself.
            if (DBModule.getInstance().getDaoSession() == null) {
                ToastUtils.showShort(R.string.init_db_failed);
                return;
            }
            if (Constant.mService != null)
                Constant.mService.startSmsService();
            // An unset area (-1) is stored as 1 before the same two-second delay.
            if (MySPUtils.getArea() == -1) {
                MySPUtils.saveArea(1);
                mHandler.sendEmptyMessageDelayed(1, 2000);
                Log.i(TAG, "启动页定位回调");
            } else {
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }

        } else {
            ToastUtils.showShort(R.string.init_db_failed);
        }
    }
}
