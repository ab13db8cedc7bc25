/*
 * Gives typed access to the views of the layout_dialog_watchtheme_update layout: a LinearLayout
 * root holding a FrameLayout, two ImageViews, a ProgressBar and a TextView. Both inflate overloads
 * end in bind, which looks up each required id and either builds the binding through the private
 * constructor or throws, so every instance has all five views set.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutDialogWatchthemeUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmPreview;

  @NonNull
  public final ImageView imgPreview1;

  @NonNull
  public final ImageView imgPreview2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogWatchthemeUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmPreview, @NonNull ImageView imgPreview1,
      @NonNull ImageView imgPreview2, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frmPreview = frmPreview;
    this.imgPreview1 = imgPreview1;
    this.imgPreview2 = imgPreview2;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWatchthemeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWatchthemeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; a given parent only supplies layout
    // parameters, and attaching by hand below keeps the returned root as the layout's own view. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_dialog_watchtheme_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWatchthemeUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the first missing
    // view; if img_preview2 is absent, the error names it and progressBar is never searched.
    missingId: {
      id = R.id.frm_preview;
      FrameLayout frmPreview = ViewBindings.findChildViewById(rootView, id);
      if (frmPreview == null) {
        break missingId;
      }

      id = R.id.img_preview1;
      ImageView imgPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview1 == null) {
        break missingId;
      }

      id = R.id.img_preview2;
      ImageView imgPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout, otherwise a
      // ClassCastException follows even though every lookup succeeded.
      return new LayoutDialogWatchthemeUpdateBinding((LinearLayout) rootView, frmPreview,
          imgPreview1, imgPreview2, progressBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
