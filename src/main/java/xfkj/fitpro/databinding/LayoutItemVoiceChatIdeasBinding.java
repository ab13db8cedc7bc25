/*
 * Gives typed access to the views of the layout_item_voice_chat_ideas layout: a RelativeLayout
 * root holding two Buttons, a LinearLayout, an RxRunTextView and a TextView. Both inflate
 * overloads end in bind, which looks up the five ids in a fixed order and returns a fully
 * populated binding, or throws with the name of the first id that is missing.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public final class LayoutItemVoiceChatIdeasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final RxRunTextView tvAddFriendTips;

  @NonNull
  public final TextView tvLabel;

  private LayoutItemVoiceChatIdeasBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnReject, @NonNull LinearLayout llRightContainer,
      @NonNull RxRunTextView tvAddFriendTips, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.llRightContainer = llRightContainer;
    this.tvAddFriendTips = tvAddFriendTips;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVoiceChatIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVoiceChatIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the returned root is always the layout's
    // own view; a given parent supplies layout parameters only, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_voice_chat_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVoiceChatIdeasBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, the exception reports where the chain stopped; if
    // ll_right_container is missing, both button lookups have already passed and the two text
    // lookups are skipped.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ll_right_container;
      LinearLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_tips;
      // The view under tv_add_friend_tips must be an RxRunTextView or the assignment fails with a
      // ClassCastException.
      RxRunTextView tvAddFriendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendTips == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new LayoutItemVoiceChatIdeasBinding((RelativeLayout) rootView, btnAgree, btnReject,
          llRightContainer, tvAddFriendTips, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
