/*
 * Binds the height-entry layout: a LinearLayout root holding a confirm Button, a container
 * LinearLayout, a TapeView and a TextView. inflate inflates the resource, optionally adds it to a
 * parent, and passes the root to bind. bind resolves btn_height_ok, ll_height_tapeview, tapeHeight
 * and tvHeight by ID in that order and throws with the first missing one's resource name. llHeight
 * is the root cast to LinearLayout.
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

public final class IncludeUserInfoHeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHeightOk;

    @NonNull
    public final LinearLayout llHeight;

    @NonNull
    public final LinearLayout llHeightTapeview;

    @NonNull
    public final TapeView tapeHeight;

    @NonNull
    public final TextView tvHeight;

    private IncludeUserInfoHeightBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnHeightOk, @NonNull LinearLayout llHeight,
            @NonNull LinearLayout llHeightTapeview, @NonNull TapeView tapeHeight,
            @NonNull TextView tvHeight) {
        this.rootView = rootView;
        this.btnHeightOk = btnHeightOk;
        this.llHeight = llHeight;
        this.llHeightTapeview = llHeightTapeview;
        this.tapeHeight = tapeHeight;
        this.tvHeight = tvHeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserInfoHeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserInfoHeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the view returned is this layout's own root and bind
        // can cast it.
        View root = inflater.inflate(R.layout.include_user_info_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserInfoHeightBinding bind(@NonNull View rootView) {
        // Stays at the last ID tried; after a break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.btn_height_ok;
            Button btnHeightOk = ViewBindings.findChildViewById(rootView, id);
            if (btnHeightOk == null) {
                break missingId;
            }

            // llHeight needs no lookup since it is the root; the same object is also passed as the
            // root field below.
            LinearLayout llHeight = (LinearLayout) rootView;

            id = R.id.ll_height_tapeview;
            LinearLayout llHeightTapeview = ViewBindings.findChildViewById(rootView, id);
            if (llHeightTapeview == null) {
                break missingId;
            }

            // The lookup only checks presence; a view with this ID but of another class would fail
            // the assignment with ClassCastException.
            id = R.id.tapeHeight;
            TapeView tapeHeight = ViewBindings.findChildViewById(rootView, id);
            if (tapeHeight == null) {
                break missingId;
            }

            id = R.id.tvHeight;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            return new IncludeUserInfoHeightBinding((LinearLayout) rootView, btnHeightOk, llHeight,
                    llHeightTapeview, tapeHeight, tvHeight);
        }
        // For example, with every view present except tvHeight, the exception names tvHeight's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
