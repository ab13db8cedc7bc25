/*
 * Gives typed access to the views of the layout_item_voice_chat_frends layout: a RelativeLayout
 * root with a CircleImageView and three TextViews. inflate creates that layout and passes its root
 * to bind, which finds all four ids in turn and either builds the binding or throws naming the
 * first id not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public final class LayoutItemVoiceChatFrendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the view under img_vator must be one or the assignment in bind
   * fails.
   */
  @NonNull
  public final CircleImageView imgVator;

  @NonNull
  public final TextView tvIds;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSteps;

  private LayoutItemVoiceChatFrendsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgVator, @NonNull TextView tvIds, @NonNull TextView tvName,
      @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.imgVator = imgVator;
    this.tvIds = tvIds;
    this.tvName = tvName;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVoiceChatFrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVoiceChatFrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to the inflated root; it is attached below when
    // asked, which fails with a null parent.
    View root = inflater.inflate(R.layout.layout_item_voice_chat_frends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVoiceChatFrendsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null breaks out with id still set to that view, e.g. a missing tv_name
    // stops before tv_steps is searched.
    missingId: {
      id = R.id.img_vator;
      CircleImageView imgVator = ViewBindings.findChildViewById(rootView, id);
      if (imgVator == null) {
        break missingId;
      }

      id = R.id.tv_ids;
      TextView tvIds = ViewBindings.findChildViewById(rootView, id);
      if (tvIds == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // Requires the root given to bind to be a RelativeLayout.
      return new LayoutItemVoiceChatFrendsBinding((RelativeLayout) rootView, imgVator, tvIds,
          tvName, tvSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
