/*
 * Wraps the activity_other_bluetooth_debug layout, whose only bound child is the title_bar view.
 * Inflation goes through bind, which finds title_bar, passes it to IncludeTitleBinding.bind and
 * stores the result. When title_bar is absent, bind instead throws a NullPointerException naming
 * it.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityOtherBluetoothDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object built from the title_bar view, not the view itself.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  private ActivityOtherBluetoothDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBluetoothDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds to parent only when attachToParent is true. parent must
   * be non-null in that case, or addView throws.
   */
  @NonNull
  public static ActivityOtherBluetoothDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_bluetooth_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBluetoothDebugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_bar;
      // Looked up as a plain View, so no class check happens at this step. Any requirement on its
      // type is left to IncludeTitleBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityOtherBluetoothDebugBinding((ConstraintLayout) rootView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
