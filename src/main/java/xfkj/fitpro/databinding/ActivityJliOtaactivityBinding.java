/*
 * Binds the activity_jli_otaactivity layout, whose root must be a LinearLayout, to its progressBar
 * and tvUpgrade fields. inflate creates the root and passes it to bind, which looks up both views
 * and throws a NullPointerException naming the first id it cannot find.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

/**
 * ActivityJliOtaactivityBinding
 * <p>
 * 描述:jli升级页面
 */
public final class ActivityJliOtaactivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvUpgrade;

    private ActivityJliOtaactivityBinding(@NonNull LinearLayout rootView,
                                          @NonNull ProgressBar progressBar, @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached and no parent layout params
     * apply.
     */
    @NonNull
    public static ActivityJliOtaactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ActivityJliOtaactivityBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the explicit addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.activity_jli_otaactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJliOtaactivityBinding bind(@NonNull View rootView) {
        int id;
        // progressBar is checked before tvUpgrade, so if both are missing the error names
        // R.id.progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_upgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a LinearLayout.
            return new ActivityJliOtaactivityBinding((LinearLayout) rootView, progressBar,
                    tvUpgrade);
        }
        // id still holds the id of the lookup that failed; getResourceName converts it to a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
