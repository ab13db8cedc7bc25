/*
 * Binds the weight-entry layout: a LinearLayout root with a confirm Button, a TapeView and a
 * TextView. Either inflate overload inflates the resource, adds it to a parent only when asked,
 * and passes the root to bind. bind finds btn_weight_ok, tapeWeight and tvWeight by ID in that
 * order and throws on the first one absent. It uses the root itself as llWeight.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvenex.tapelibrary.TapeView;

import xfkj.fitpro.R;

public final class IncludeUserInfoWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnWeightOk;

    @NonNull
    public final LinearLayout llWeight;

    @NonNull
    public final TapeView tapeWeight;

    @NonNull
    public final TextView tvWeight;

    private IncludeUserInfoWeightBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnWeightOk, @NonNull LinearLayout llWeight,
            @NonNull TapeView tapeWeight, @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.btnWeightOk = btnWeightOk;
        this.llWeight = llWeight;
        this.tapeWeight = tapeWeight;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserInfoWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserInfoWeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.include_user_info_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserInfoWeightBinding bind(@NonNull View rootView) {
        // Each lookup sets this first, so the error path reports exactly the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btn_weight_ok;
            Button btnWeightOk = ViewBindings.findChildViewById(rootView, id);
            if (btnWeightOk == null) {
                break missingId;
            }

            // The root is cast rather than looked up because it is the weight container; a
            // non-LinearLayout root fails here with ClassCastException.
            LinearLayout llWeight = (LinearLayout) rootView;

            id = R.id.tapeWeight;
            TapeView tapeWeight = ViewBindings.findChildViewById(rootView, id);
            if (tapeWeight == null) {
                break missingId;
            }

            id = R.id.tvWeight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            return new IncludeUserInfoWeightBinding((LinearLayout) rootView, btnWeightOk, llWeight,
                    tapeWeight, tvWeight);
        }
        // Example: when tapeWeight is absent, id equals R.id.tapeWeight and tvWeight is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
