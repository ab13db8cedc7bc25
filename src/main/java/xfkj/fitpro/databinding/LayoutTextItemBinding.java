/*
 * Binds the layout_text_item layout, a RelativeLayout with a single TextView, text_val. Inflating
 * goes through bind, which returns a binding when text_val is found and otherwise throws a
 * NullPointerException carrying its resource name.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textVal;

  private LayoutTextItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textVal) {
    this.rootView = rootView;
    this.textVal = textVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens only through the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_val;
      TextView textVal = ViewBindings.findChildViewById(rootView, id);
      if (textVal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutTextItemBinding((RelativeLayout) rootView, textVal);
    }
    // With one lookup, the only ID that can reach this line is text_val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
