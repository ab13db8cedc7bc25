/*
 * Gives typed access to the activity_skin_change layout, whose root LinearLayout holds one
 * required SwitchCompat. Both inflate overloads inflate the layout and pass it to bind, which
 * finds the switch and either builds the binding or throws with the id's resource name.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivitySkinChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchSkin;

  private ActivitySkinChangeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchSkin) {
    this.rootView = rootView;
    this.switchSkin = switchSkin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater sees parent only for layout params;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_skin_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.switch_skin;
      SwitchCompat switchSkin = ViewBindings.findChildViewById(rootView, id);
      if (switchSkin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here.
      return new ActivitySkinChangeBinding((LinearLayout) rootView, switchSkin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
