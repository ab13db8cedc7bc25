/*
 * Gives typed access to the fragment_voice_chat_friends layout: a LinearLayout root holding a
 * SwipeMenuRecyclerView and a SwipeRefreshLayout, both of them required. Inflation goes through
 * bind, which looks up the two children in turn and throws when either is absent, so a returned
 * binding never holds a null child.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import xfkj.fitpro.R;

public final class FragmentVoiceChatFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView recyclerFriends;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Private so that construction happens only from bind, after both children have passed their
   * null checks.
   */
  private FragmentVoiceChatFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView recyclerFriends,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.recyclerFriends = recyclerFriends;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; because attachment is done by addView,
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_voice_chat_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_friends;
      // Checked first, so if both children are missing the message names recycler_friends.
      SwipeMenuRecyclerView recyclerFriends = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFriends == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentVoiceChatFriendsBinding((LinearLayout) rootView, recyclerFriends,
          swiperefresh);
    }
    // For example, if recyclerFriends is found but swiperefresh is absent, id is R.id.swiperefresh
    // when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
