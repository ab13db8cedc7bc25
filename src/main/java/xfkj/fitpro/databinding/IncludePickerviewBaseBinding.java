/*
 * Binds a picker layout rooted at a LinearLayout to three WheelView children from the imported
 * wheel library, and to the root itself under the name optionspicker. inflate ends in bind, which
 * finds options1, options2 and options3 in that order and throws naming the first one missing. The
 * root needs no lookup.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import xfkj.fitpro.R;

public final class IncludePickerviewBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  /**
   * options1 to options3 share the type WheelView, so swapping two arguments would compile but
   * bind the wrong wheels; keep the order matching the fields.
   */
  private IncludePickerviewBaseBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePickerviewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePickerviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pickerview_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePickerviewBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    // For example, if options1 is found but options2 is not, the block exits with id set to
    // R.id.options2, and options3 is never looked up.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      // optionspicker is the root itself, so this is a cast rather than a lookup and cannot fail
      // for a missing id. It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout optionspicker = (LinearLayout) rootView;

      return new IncludePickerviewBaseBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
