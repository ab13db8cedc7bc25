/*
 * Binds the activity_voice_chat_add_user tree: a SearchView and two TextViews under a LinearLayout
 * root. Inflation goes through bind, which checks searchView, tv_input_friend_id_add and tv_qrcode
 * in that order and throws for the first one it cannot find, so a returned binding has all three
 * fields set.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityVoiceChatAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvInputFriendIdAdd;

  @NonNull
  public final TextView tvQrcode;

  private ActivityVoiceChatAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchView, @NonNull TextView tvInputFriendIdAdd,
      @NonNull TextView tvQrcode) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.tvInputFriendIdAdd = tvInputFriendIdAdd;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by addView only when attachToParent is true, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_chat_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatAddUserBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the missing view's id; with
    // searchView present but tv_qrcode absent, the message names tv_qrcode.
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_input_friend_id_add;
      TextView tvInputFriendIdAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvInputFriendIdAdd == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      return new ActivityVoiceChatAddUserBinding((LinearLayout) rootView, searchView,
          tvInputFriendIdAdd, tvQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
