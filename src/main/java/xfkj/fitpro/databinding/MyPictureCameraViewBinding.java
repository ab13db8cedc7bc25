/*
 * Binds the my_picture_camera_view layout, whose views are inflated straight into a
 * caller-supplied parent rather than into a root of their own. That parent becomes the root, and
 * bind then finds eight children: a PreviewView, a CaptureLayout, the count_down TextView, three
 * ImageViews, a PhotoView and a TextureView. Unlike the other binders here, it has no one-argument
 * inflate and no attach flag, because the parent is required and always attached to.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.camera.view.CaptureLayout;
import com.luck.picture.lib.photoview.PhotoView;

import xfkj.fitpro.R;

public final class MyPictureCameraViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final PhotoView imagePreview;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final ImageView showpic;

  @NonNull
  public final TextureView videoPlayPreview;

  private MyPictureCameraViewBinding(@NonNull View rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull CaptureLayout captureLayout,
      @NonNull TextView countDown, @NonNull ImageView imageFlash, @NonNull PhotoView imagePreview,
      @NonNull ImageView imageSwitch, @NonNull ImageView showpic,
      @NonNull TextureView videoPlayPreview) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.captureLayout = captureLayout;
    this.countDown = countDown;
    this.imageFlash = imageFlash;
    this.imagePreview = imagePreview;
    this.imageSwitch = imageSwitch;
    this.showpic = showpic;
    this.videoPlayPreview = videoPlayPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory, and this check fails fast with the argument's name before any inflation
   * is tried.
   */
  @NonNull
  public static MyPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent. So the result is ignored, and parent itself is passed to bind as the root.
    inflater.inflate(R.layout.my_picture_camera_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyPictureCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // All eight ids must resolve under the root, and the first one missing in the order below
    // stops the search and has its resource name put in the exception. If only video_play_preview
    // is absent, the first seven lookups succeed and the message names video_play_preview.
    missingId: {
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_preview;
      PhotoView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.showpic;
      ImageView showpic = ViewBindings.findChildViewById(rootView, id);
      if (showpic == null) {
        break missingId;
      }

      id = R.id.video_play_preview;
      TextureView videoPlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPreview == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type works as the parent.
      return new MyPictureCameraViewBinding(rootView, cameraPreviewView, captureLayout, countDown,
          imageFlash, imagePreview, imageSwitch, showpic, videoPlayPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
