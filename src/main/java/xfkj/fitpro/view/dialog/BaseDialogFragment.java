/*
 * Spreads a dialog fragment's setup over three lifecycle hooks. onCreateDialog drops the title bar
 * and sets outside-touch cancelling, onCreateView inflates the subclass layout and passes it to
 * create, and onStart places and sizes the window. builder() is called in onCreateDialog and again
 * on every onStart, so it should return the same settings each time.
 */
package xfkj.fitpro.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: the content is the layout getLayoutId names, handed to
 * create once inflated; the window's place, width and closing on an outside touch come from the
 * Builder that builder() returns.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * How the dialog's window is shown.
     */
    public static class Builder {
        /**
         * Defaults: cancel on an outside touch, centred, width wrapping the content.
         */
        private boolean canceledOnTouchOutside = true;
        private int gravity = Gravity.CENTER;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;

        public Builder canceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Width in pixels, or a WindowManager.LayoutParams size constant.
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }
    }

    /**
     * Read separately by onCreateDialog and onStart; each call's values apply to that step only.
     */
    protected abstract Builder builder();

    public abstract int getLayoutId();

    /**
     * Called with the inflated content, to find and fill its views.
     */
    public abstract void create(Bundle savedInstanceState, View rootView);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog gets its content, which is why this
        // is done here and not in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder().canceledOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it, so the root's layout params are
        // kept and the fragment adds the view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        create(savedInstanceState, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window settings
        // are then skipped.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            Builder builder = builder();
            // A transparent window background leaves only the layout's own background visible, so
            // shapes such as rounded corners in the layout show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = builder.gravity;
            params.width = builder.width;
            // Height always wraps the content; only the width comes from the Builder.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The attributes are applied again on each start, so a changed builder() result takes
            // effect when the fragment restarts.
            window.setAttributes(params);
        }
    }
}
