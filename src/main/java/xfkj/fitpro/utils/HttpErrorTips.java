/*
 * Turns a server error into one short toast, choosing between the app's own string and the
 * server's text.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.model.sever.reponse.BaseResponse;

/**
 * Tells the user, in a toast, why the server refused a request.
 */
public class HttpErrorTips {

    /**
     * Error code of a wrongly written phone number.
     */
    private static final int ERROR_PHONE_NUMBER = 8;

    /**
     * Shows the app's own text for the error codes it knows and the server's message for the
     * others.
     */
    public static void showHttpError(BaseResponse.ErrorBean error) {
        showHttpError(error, false);
    }

    /**
     * @param isShowServerMsg true shows the server's message as it is, whatever the code, as for
     *                        the voice-chat server whose messages are meant for the user
     */
    public static void showHttpError(BaseResponse.ErrorBean error, boolean isShowServerMsg) {
        // A null error shows the generic network-error text.
        if (error == null) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }
        // Code 8 gets the app's own translated text unless the caller asked for the server's
        // message.
        if (!isShowServerMsg && error.getCode() == ERROR_PHONE_NUMBER) {
            ToastUtils.showShort(R.string.http_errror_8);
            return;
        }
        // A null or blank message falls back to the loading-failed text plus the code, e.g. code
        // 500 shows that text followed by ":500".
        if (StringUtils.isTrimEmpty(error.getMessage())) {
            ToastUtils.showShort(UIHelper.getString(R.string.loading_failed) + ":" + error.getCode());
        } else {
            ToastUtils.showShort(error.getMessage());
        }
    }
}
