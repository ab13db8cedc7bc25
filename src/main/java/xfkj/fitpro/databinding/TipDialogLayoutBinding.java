/*
 * Wraps the tip dialog layout, whose root is a CardView holding four TextViews, so callers reach
 * those views through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind checks each required child in a fixed order and only then calls
 * the private constructor. A missing child stops construction with an exception that names it.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class TipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private TipDialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView cancelTV,
      @NonNull TextView confirmTV, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.confirmTV = confirmTV;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it. The attach itself
   * happens here, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id in the order
    // cancelTV, confirmTV, tips, title.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all four children are found; the cast throws ClassCastException if the
      // root is not a CardView.
      return new TipDialogLayoutBinding((CardView) rootView, cancelTV, confirmTV, tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
