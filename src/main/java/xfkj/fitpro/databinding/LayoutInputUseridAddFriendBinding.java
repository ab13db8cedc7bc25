/*
 * Gives typed access to the single EditText, id userid, of the layout_input_userid_add_friend
 * layout, whose root is a RelativeLayout. inflate passes the new root to bind, which either wraps
 * it with the found EditText or throws.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutInputUseridAddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText userid;

  private LayoutInputUseridAddFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText userid) {
    this.rootView = rootView;
    this.userid = userid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputUseridAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputUseridAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout parameters from parent; attaching happens below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_input_userid_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputUseridAddFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, a failed lookup always reports userid, the only id tried.
      id = R.id.userid;
      EditText userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // The root given to bind must be a RelativeLayout or the cast fails.
      return new LayoutInputUseridAddFriendBinding((RelativeLayout) rootView, userid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
