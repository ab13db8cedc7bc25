/*
 * Binds a four-tab bottom bar: a RadioGroup root with RadioButtons rad_1 to rad_4 found beneath
 * it. The inflate overloads inflate the layout, add it to a parent only on request, and delegate
 * to bind. bind stops at the first button it cannot find and throws with that button's resource
 * name, so a returned binding always has all four buttons set. grpNav is the root cast, not a
 * separate child.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class IncludeTabBottomBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup grpNav;

  @NonNull
  public final RadioButton rad1;

  @NonNull
  public final RadioButton rad2;

  @NonNull
  public final RadioButton rad3;

  @NonNull
  public final RadioButton rad4;

  private IncludeTabBottomBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup grpNav,
      @NonNull RadioButton rad1, @NonNull RadioButton rad2, @NonNull RadioButton rad3,
      @NonNull RadioButton rad4) {
    this.rootView = rootView;
    this.grpNav = grpNav;
    this.rad1 = rad1;
    this.rad2 = rad2;
    this.rad3 = rad3;
    this.rad4 = rad4;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; adding it afterwards gives
    // the same tree while bind still sees the right view.
    View root = inflater.inflate(R.layout.include_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabBottomBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RadioGroup fails with
    // ClassCastException rather than with a missing-view error.
    RadioGroup grpNav = (RadioGroup) rootView;

    int id;
    // Any null lookup breaks out of this block to the error path below; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.rad_1;
      RadioButton rad1 = ViewBindings.findChildViewById(rootView, id);
      if (rad1 == null) {
        break missingId;
      }

      id = R.id.rad_2;
      RadioButton rad2 = ViewBindings.findChildViewById(rootView, id);
      if (rad2 == null) {
        break missingId;
      }

      id = R.id.rad_3;
      RadioButton rad3 = ViewBindings.findChildViewById(rootView, id);
      if (rad3 == null) {
        break missingId;
      }

      id = R.id.rad_4;
      RadioButton rad4 = ViewBindings.findChildViewById(rootView, id);
      if (rad4 == null) {
        break missingId;
      }

      return new IncludeTabBottomBinding((RadioGroup) rootView, grpNav, rad1, rad2, rad3, rad4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
