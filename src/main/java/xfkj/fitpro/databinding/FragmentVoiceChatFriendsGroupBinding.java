/*
 * Wraps the fragment_voice_chat_friends_group layout, and the binding exposes only its
 * LinearLayout root, with no child views. inflate builds the tree and passes it to bind, which
 * checks the root for null and then casts it.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;

public final class FragmentVoiceChatFriendsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentVoiceChatFriendsGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatFriendsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatFriendsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_chat_friends_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatFriendsGroupBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself, so a null root throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than LinearLayout throws ClassCastException here.
    return new FragmentVoiceChatFriendsGroupBinding((LinearLayout) rootView);
  }
}
