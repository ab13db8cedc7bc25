/*
 * Base fragment providing the same progress-dialog-with-timeout and toast helpers as the base
 * activity, using the host activity as context. showProgressBar posts a shared timeout runnable on
 * the handler. When it fires, onProgressBarTimeout calls cancelProgressBar, and onDestroyView
 * calls it too, so the timeout is removed together with the view. The request code values differ
 * from BaseActivity's: here 33 is permissions, while BaseActivity uses 34.
 */
package com.realsil.sdk.support.base;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.realsil.sdk.core.logger.ZLogger;

public class BaseFragment extends Fragment {
    public static final int REQUEST_CODE_ANDROID_SETTINGS = 32;
    public static final int REQUEST_CODE_PERMISSIONS = 33;
    public static final int REQUEST_CODE_ENABLE_BT = 34;
    public static final int REQUEST_CODE_BT_SCANNER = 35;
    public Handler handler = new Handler();
    public View rootView;
    public ProgressDialog progressDialog = null;
    public InputMethodManager inputMethodManager;
    public Toast toast;
    /**
     * A single instance, so removeCallbacks in cancelProgressBar drops every pending timeout at
     * once.
     */
    public Runnable progressBarTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onProgressBarTimeout();
        }
    };

    public void cancelProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        handler.removeCallbacks(progressBarTimeoutRunnable);
    }

    public void closeInputMethod() {
        // getActivity() is used without a null check, so this must be called while the fragment is
        // attached.
        @SuppressWarnings("ConstantConditions")
        View view = getActivity().getCurrentFocus();
        // Skipped while inputMethodManager is null, since this class never assigns it.
        if (view != null && inputMethodManager != null) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelProgressBar();
    }

    public void onProgressBarTimeout() {
        ZLogger.v(false, "Wait Progress Timeout");
        cancelProgressBar();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ZLogger.v(false, "setUserVisibleHint:$isVisibleToUser=" + isVisibleToUser);
    }

    public void showLongToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        }
        toast.setText(resId);
        toast.show();
    }

    public void showProgressBar(int resId) {
        showProgressBar(getResources().getString(resId));
    }

    public void showShortToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(resId);
        toast.show();
    }

    /**
     * The first call creates a short toast carrying the message. Later calls reuse that toast,
     * keeping whatever duration it was created with.
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    public void showProgressBar(String message) {
        // Default timeout of 30000 ms, which is 30 seconds.
        showProgressBar(message, 30000);
    }

    public void showProgressBar(String message, long timeout) {
        // The dialog is created on the first call as indeterminate and non-cancelable. Later calls
        // only replace its message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getActivity(), null,
                    message, true, false);
        } else {
            progressDialog.setMessage(message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Each call posts another timeout without removing earlier ones. cancelProgressBar clears
        // them all.
        handler.postDelayed(progressBarTimeoutRunnable, timeout);
    }

    public void showLongToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        }
        toast.setText(message);
        toast.show();
    }

    public void showShortToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }

    public void showToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }
}
