/*
 * Binds a bottom navigation layout whose root is a RadioGroup holding four RadioButtons. inflate
 * inflates the resource, optionally adds it to a parent, and hands the root to bind. bind casts
 * the root to the group, then looks the buttons up by ID in order and builds the binding only when
 * all four exist; otherwise it throws, naming the first missing ID. grpNav2 and the root field
 * refer to the same RadioGroup.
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

public final class IncludeTabBottom2Binding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup grpNav2;

  @NonNull
  public final RadioButton rad21;

  @NonNull
  public final RadioButton rad22;

  @NonNull
  public final RadioButton rad23;

  @NonNull
  public final RadioButton rad24;

  private IncludeTabBottom2Binding(@NonNull RadioGroup rootView, @NonNull RadioGroup grpNav2,
      @NonNull RadioButton rad21, @NonNull RadioButton rad22, @NonNull RadioButton rad23,
      @NonNull RadioButton rad24) {
    this.rootView = rootView;
    this.grpNav2 = grpNav2;
    this.rad21 = rad21;
    this.rad22 = rad22;
    this.rad23 = rad23;
    this.rad24 = rad24;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not the parent; the optional
    // add follows.
    View root = inflater.inflate(R.layout.include_tab_bottom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabBottom2Binding bind(@NonNull View rootView) {
    RadioGroup grpNav2 = (RadioGroup) rootView;

    // id is updated before each lookup, so after a break it still holds the failing ID. For
    // example, if rad2_1 and rad2_2 are found but rad2_3 is not, the message names rad2_3 and
    // rad2_4 is never searched.
    int id;
    missingId: {
      id = R.id.rad2_1;
      RadioButton rad21 = ViewBindings.findChildViewById(rootView, id);
      if (rad21 == null) {
        break missingId;
      }

      id = R.id.rad2_2;
      RadioButton rad22 = ViewBindings.findChildViewById(rootView, id);
      if (rad22 == null) {
        break missingId;
      }

      id = R.id.rad2_3;
      RadioButton rad23 = ViewBindings.findChildViewById(rootView, id);
      if (rad23 == null) {
        break missingId;
      }

      id = R.id.rad2_4;
      RadioButton rad24 = ViewBindings.findChildViewById(rootView, id);
      if (rad24 == null) {
        break missingId;
      }

      return new IncludeTabBottom2Binding((RadioGroup) rootView, grpNav2, rad21, rad22, rad23, rad24);
    }
    // Turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
