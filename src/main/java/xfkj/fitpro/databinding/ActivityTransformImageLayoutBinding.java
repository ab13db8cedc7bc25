/*
 * Inflates or wraps the activity_transform_image_layout view tree and holds typed references to
 * its image and four VerticalTextView children. Either inflate overload ends in bind, which looks
 * each child up by id once, so callers read the fields afterwards without further findViewById
 * calls. The root must be a LinearLayout and all five children must be present, or bind throws
 * before any binding object is built.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.VerticalTextView;

public final class ActivityTransformImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final VerticalTextView tvDate;

  @NonNull
  public final VerticalTextView tvHeartRate;

  @NonNull
  public final VerticalTextView tvHeight;

  @NonNull
  public final VerticalTextView tvWeight;

  private ActivityTransformImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull VerticalTextView tvDate,
      @NonNull VerticalTextView tvHeartRate, @NonNull VerticalTextView tvHeight,
      @NonNull VerticalTextView tvWeight) {
    this.rootView = rootView;
    this.image = image;
    this.tvDate = tvDate;
    this.tvHeartRate = tvHeartRate;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransformImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transform_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransformImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; for example, with image found but tv_date absent, the exception names tv_date and the
    // later three views are never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_date;
      VerticalTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      VerticalTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_height;
      VerticalTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      VerticalTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ActivityTransformImageLayoutBinding((LinearLayout) rootView, image, tvDate,
          tvHeartRate, tvHeight, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
