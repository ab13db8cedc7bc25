/*
 * Binds the gender-selection layout: a LinearLayout root with a confirm Button, an inner
 * LinearLayout, a RadioGroup with two RadioButtons, and a TextView. The inflate overloads inflate
 * the resource, add it to a parent only on request, and pass the root to bind. bind looks up six
 * children by ID, stops at the first absent one and throws with its resource name. llSex is the
 * root itself, so it needs no lookup.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class IncludeUserInfoGenderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSexOk;

    @NonNull
    public final LinearLayout llGender;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radiobtnMan;

    @NonNull
    public final RadioButton radiobtnWman;

    @NonNull
    public final TextView tvSex;

    private IncludeUserInfoGenderBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSexOk, @NonNull LinearLayout llGender,
            @NonNull LinearLayout llSex, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton radiobtnMan, @NonNull RadioButton radiobtnWman,
            @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.btnSexOk = btnSexOk;
        this.llGender = llGender;
        this.llSex = llSex;
        this.radioGroup = radioGroup;
        this.radiobtnMan = radiobtnMan;
        this.radiobtnWman = radiobtnWman;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUserInfoGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUserInfoGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root even when a parent is
        // given.
        View root = inflater.inflate(R.layout.include_user_info_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUserInfoGenderBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup so the failure path can name it.
        int id;
        missingId: {
            id = R.id.btn_sex_ok;
            Button btnSexOk = ViewBindings.findChildViewById(rootView, id);
            if (btnSexOk == null) {
                break missingId;
            }

            id = R.id.ll_gender;
            LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
            if (llGender == null) {
                break missingId;
            }

            // The root is cast instead of searched for, since llSex is the root. A root that is
            // not a LinearLayout fails here, after btn_sex_ok and ll_gender were already found.
            LinearLayout llSex = (LinearLayout) rootView;

            id = R.id.radioGroup;
            // The RadioGroup and its two buttons are each looked up by their own ID under the
            // root; nothing here checks that the buttons sit inside this group.
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radiobtn_man;
            RadioButton radiobtnMan = ViewBindings.findChildViewById(rootView, id);
            if (radiobtnMan == null) {
                break missingId;
            }

            id = R.id.radiobtn_wman;
            RadioButton radiobtnWman = ViewBindings.findChildViewById(rootView, id);
            if (radiobtnWman == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views, so every field of the
            // binding is set.
            return new IncludeUserInfoGenderBinding((LinearLayout) rootView, btnSexOk, llGender,
                    llSex, radioGroup, radiobtnMan, radiobtnWman, tvSex);
        }
        // Example: if radiobtn_wman is missing, id holds R.id.radiobtn_wman at the break, and
        // tv_sex is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
