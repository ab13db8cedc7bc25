/*
 * Binds the my_picture_custom_camera layout, a RelativeLayout root holding one MyCameraView, so
 * callers get the camera view already typed. inflate creates the tree and always goes through
 * bind, where the single required lookup and the error for a missing view live.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.MyCameraView;

public final class MyPictureCustomCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCameraView cameraView;

  private MyPictureCustomCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPictureCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPictureCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.my_picture_custom_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPictureCustomCameraBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block can only exit for cameraView. id still holds
    // R.id.cameraView, whose name is reported. The RelativeLayout cast runs only after the lookup
    // succeeds.
    missingId: {
      id = R.id.cameraView;
      MyCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      return new MyPictureCustomCameraBinding((RelativeLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
