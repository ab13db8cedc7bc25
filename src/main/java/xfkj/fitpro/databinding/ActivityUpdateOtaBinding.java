/*
 * Binds the activity_update_ota tree, giving typed access to a version-check button, a progress
 * bar with its text, a version label and an included title section. The inflate overloads delegate
 * to bind, which resolves five ids in a fixed order and stops at the first missing one. The title
 * section is wrapped as a TitleLayoutBinding as soon as it is found, before the remaining text
 * views are checked.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityUpdateOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkVersion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleLayoutBinding titleChunk;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersionName;

  private ActivityUpdateOtaBinding(@NonNull LinearLayout rootView, @NonNull Button checkVersion,
      @NonNull ProgressBar progressBar, @NonNull TitleLayoutBinding titleChunk,
      @NonNull TextView tvProgress, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.checkVersion = checkVersion;
    this.progressBar = progressBar;
    this.titleChunk = titleChunk;
    this.tvProgress = tvProgress;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; when attachToParent is true
    // the root is added through addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOtaBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before each lookup, breaking out leaves it equal to the
    // missing view's id; if progressBar is absent, for instance, the message reports progressBar
    // and title_chunk is never looked up.
    missingId: {
      id = R.id.checkVersion;
      Button checkVersion = ViewBindings.findChildViewById(rootView, id);
      if (checkVersion == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // Because of this ordering, a missing tv_progress is only detected after the title binding
      // has been built.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityUpdateOtaBinding((LinearLayout) rootView, checkVersion, progressBar,
          binding_titleChunk, tvProgress, tvVersionName);
    }
    // Reached only via a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
