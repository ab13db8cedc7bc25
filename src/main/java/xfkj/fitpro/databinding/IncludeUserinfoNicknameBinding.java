/*
 * Binds a layout whose single view is the root and exposes it as tvNickname, typed as a plain
 * View. inflate inflates the resource, optionally adds it to a parent, and passes the root to
 * bind. bind rejects null and stores the same view in both fields.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class IncludeUserinfoNicknameBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View tvNickname;

    private IncludeUserinfoNicknameBinding(@NonNull View rootView, @NonNull View tvNickname) {
        this.rootView = rootView;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserinfoNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserinfoNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root.
        View root = inflater.inflate(R.layout.include_userinfo_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserinfoNicknameBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made, so any root view type is accepted.
        return new IncludeUserinfoNicknameBinding(rootView, rootView);
    }
}
