/*
 * Binds a layout whose root is an XEditText and exposes it as edtPhone. inflate inflates the
 * resource, adds it to a parent only when asked, and hands the root to bind. bind rejects null,
 * casts the root, and stores the one view as both root and edtPhone.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;
import xfkj.fitpro.view.XEditText;

public final class IncludeUserinfoPhoneBinding implements ViewBinding {
    @NonNull
    private final XEditText rootView;

    @NonNull
    public final XEditText edtPhone;

    private IncludeUserinfoPhoneBinding(@NonNull XEditText rootView, @NonNull XEditText edtPhone) {
        this.rootView = rootView;
        this.edtPhone = edtPhone;
    }

    @Override
    @NonNull
    public XEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserinfoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserinfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so the returned view is the XEditText root.
        View root = inflater.inflate(R.layout.include_userinfo_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserinfoPhoneBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no children to look up; a root of another type fails here with
        // ClassCastException.
        XEditText edtPhone = (XEditText) rootView;

        return new IncludeUserinfoPhoneBinding((XEditText) rootView, edtPhone);
    }
}
