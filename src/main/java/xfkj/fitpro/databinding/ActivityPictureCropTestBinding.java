/*
 * Binds the activity_picture_crop_test layout. inflate builds the tree, and bind finds its two
 * buttons in order and wraps them with the LinearLayout root, throwing with the missing id's
 * resource name if either button is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityPictureCropTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnJpgBmp and btnOpenGallery are non-null once an instance exists, since bind constructs an
   * instance only after both lookups succeed.
   */
  @NonNull
  public final Button btnJpgBmp;

  @NonNull
  public final Button btnOpenGallery;

  private ActivityPictureCropTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnJpgBmp,
      @NonNull Button btnOpenGallery) {
    this.rootView = rootView;
    this.btnJpgBmp = btnJpgBmp;
    this.btnOpenGallery = btnOpenGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureCropTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureCropTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_picture_crop_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureCropTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If btn_jpg_bmp is found but btn_open_gallery is not, the break leaves id as
    // R.id.btn_open_gallery, and the message names that resource.
    missingId: {
      id = R.id.btn_jpg_bmp;
      Button btnJpgBmp = ViewBindings.findChildViewById(rootView, id);
      if (btnJpgBmp == null) {
        break missingId;
      }

      id = R.id.btn_open_gallery;
      Button btnOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGallery == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPictureCropTestBinding((LinearLayout) rootView, btnJpgBmp, btnOpenGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
