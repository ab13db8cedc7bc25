/*
 * Runs the e-mail login request through HttpHelper and reacts to it with an RxJava Observer. The
 * loading dialog shows on subscription and is hidden on completion or error. A successful response
 * replaces the stored user data in one database transaction, then starts the home screen and
 * finishes the other open activities. A refused one shows the server's error toast. The other two
 * sign-in methods only show a toast.
 */
package xfkj.fitpro.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.home.MenusActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.DaoSession;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.LoginResponse;

/**
 * Signs the user in. An e-mail sign-in stores the session, the account and the profile the server
 * answers with (so DBHelper.isLogin becomes true) and opens the home screen in place of every open
 * screen. Facebook and WeChat sign-in are not part of this app's build: they only say so.
 */
public class LoginHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LoginHelper instance;

    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    private LoginHelper() {
    }

    /**
     * Signs in with e-mail and password; the loading dialog shows on the given screen while the
     * request runs. A refusal (unknown e-mail, wrong password) shows the server's message.
     */
    public void loginOfEmail(String email, String password, Activity activity) {
        HttpHelper.getInstance().login(email, password, new Observer<BaseResponse<LoginResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown as soon as the request is subscribed; a null activity shows no dialog.
                DialogHelper.showDialog(activity, R.string.logining);
            }

            @Override
            public void onNext(BaseResponse<LoginResponse> response) {
                if (response.isSuccess()) {
                    saveLogin(response.getData());
                    // The login, sign-up and debug screens that led here are all closed, so Back
                    // on the home screen does not return to them.
                    ActivityUtils.startActivity(MenusActivity.class);
                    ActivityUtils.finishAllActivities();
                } else {
                    // Shows the app's own text for code 8, otherwise the server's message or the
                    // code.
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava, onError and onComplete exclude each other, so the dialog is hidden in
                // each of them.
                DialogHelper.hideDialog();
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    /**
     * Facebook sign-in is not available in this build; the user is told so.
     */
    public void loginOfFB(Activity activity) {
        ToastUtils.showShort(R.string.facebook_login_unavailable);
    }

    /**
     * WeChat sign-in is not available in this build; the user is told so.
     */
    public void loginOfWX(Activity activity) {
        ToastUtils.showShort(R.string.wechat_login_unavailable);
    }

    /**
     * Replaces the stored account data with the new sign-in: the session (its row id is given by
     * the database), the account and the profile, whose id is the user's id.
     */
    private static void saveLogin(LoginResponse login) {
        // Clears the previous account's rows first so an earlier account's data does not remain
        // alongside the new one. This step runs outside the transaction below.
        DBHelper.clearUserData();
        final DaoSession session = DBHelper.getDaoSession();
        // runInTx commits the three writes together, or rolls them all back if one throws, so a
        // session is not stored without its user.
        session.runInTx(() -> {
            session.getSessionBeanDao().insert(login.getSession());
            // insertOrReplace lets a repeated login of the same user overwrite the rows keyed by
            // that user's id.
            session.getUserBeanDao().insertOrReplace(login.getUser());
            session.getQueryDataReponseDao().insertOrReplace(login.getInfo());
        });
    }
}
