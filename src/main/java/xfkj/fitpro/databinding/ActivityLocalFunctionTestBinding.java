/*
 * Wraps the root of the activity_local_function_test layout, which has no id-bound child views, so
 * bind only checks the root and casts it to LinearLayout.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class ActivityLocalFunctionTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityLocalFunctionTestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityLocalFunctionTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it.
     */
    @NonNull
    public static ActivityLocalFunctionTestBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_local_function_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalFunctionTestBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit null check is the only validation. It throws before
        // the cast, so a null root fails with a NullPointerException labelled rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ActivityLocalFunctionTestBinding((LinearLayout) rootView);
    }
}
