/*
 * Binds the message settings layout to typed references for nine required views; one of them is a
 * nested binding for an included title layout. inflate loads the layout and passes the root to
 * bind. bind checks each id in turn and wraps the view found under title_chunk with
 * TitleLayoutBinding.bind before calling the private constructor. Any id that cannot be found
 * stops the process with a NullPointerException naming that id, so a holder never exists with a
 * null field.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmLoadding;

  @NonNull
  public final ImageView handLeft;

  @NonNull
  public final RelativeLayout handLrBox;

  @NonNull
  public final Switch handStatus;

  /**
   * Declared as plain View, so callers get no subtype methods on it without a cast.
   */
  @NonNull
  public final View hndline;

  @NonNull
  public final TextView labhandName;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView rlv;

  /**
   * A binding rather than a view; it wraps the view found under title_chunk.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmLoadding, @NonNull ImageView handLeft,
      @NonNull RelativeLayout handLrBox, @NonNull Switch handStatus, @NonNull View hndline,
      @NonNull TextView labhandName, @NonNull ProgressBar progressBar3, @NonNull RecyclerView rlv,
      @NonNull TitleLayoutBinding titleChunk) {
    this.rootView = rootView;
    this.frmLoadding = frmLoadding;
    this.handLeft = handLeft;
    this.handLrBox = handLrBox;
    this.handStatus = handStatus;
    this.hndline = hndline;
    this.labhandName = labhandName;
    this.progressBar3 = progressBar3;
    this.rlv = rlv;
    this.titleChunk = titleChunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the inflated root; a true flag here would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.frm_loadding;
      FrameLayout frmLoadding = ViewBindings.findChildViewById(rootView, id);
      if (frmLoadding == null) {
        break missingId;
      }

      id = R.id.hand_Left;
      ImageView handLeft = ViewBindings.findChildViewById(rootView, id);
      if (handLeft == null) {
        break missingId;
      }

      id = R.id.hand_lr_box;
      RelativeLayout handLrBox = ViewBindings.findChildViewById(rootView, id);
      if (handLrBox == null) {
        break missingId;
      }

      id = R.id.hand_status;
      // The lookup's generic result is cast to Switch at this assignment. A view of another type
      // under hand_status throws ClassCastException instead of breaking out.
      Switch handStatus = ViewBindings.findChildViewById(rootView, id);
      if (handStatus == null) {
        break missingId;
      }

      id = R.id.hndline;
      View hndline = ViewBindings.findChildViewById(rootView, id);
      if (hndline == null) {
        break missingId;
      }

      id = R.id.labhandName;
      TextView labhandName = ViewBindings.findChildViewById(rootView, id);
      if (labhandName == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      // Looked up as a plain View because only TitleLayoutBinding.bind needs it.
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // The nested bind runs only after title_chunk is found, so a missing title view is reported
      // by its own id in the message below.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      return new ActivityMessageSettingBinding((LinearLayout) rootView, frmLoadding, handLeft,
          handLrBox, handStatus, hndline, labhandName, progressBar3, rlv, binding_titleChunk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
