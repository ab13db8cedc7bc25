/*
 * Binds the item_layout_watchtheme_sub layout, whose LinearLayout root holds an install Button, a
 * preview FrameLayout and a preview ImageView. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. In both cases bind resolves
 * the three children in a fixed order and fails on the first one that is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ItemLayoutWatchthemeSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final FrameLayout frmPreview;

  @NonNull
  public final ImageView imgPreview;

  private ItemLayoutWatchthemeSubBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInstall, @NonNull FrameLayout frmPreview, @NonNull ImageView imgPreview) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.frmPreview = frmPreview;
    this.imgPreview = imgPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutWatchthemeSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until some later parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutWatchthemeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_watchtheme_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutWatchthemeSubBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.frm_preview;
      FrameLayout frmPreview = ViewBindings.findChildViewById(rootView, id);
      if (frmPreview == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException, after all three lookups have succeeded.
      return new ItemLayoutWatchthemeSubBinding((LinearLayout) rootView, btnInstall, frmPreview,
          imgPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
