/*
 * Binds the activity_voice_chat_user_ideas tree, exposing its RecyclerView as recylist alongside
 * the LinearLayout root. Both inflate overloads finish in bind, which looks recylist up by id and
 * throws a NullPointerException with its resource name when it is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityVoiceChatUserIdeasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylist;

  private ActivityVoiceChatUserIdeasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylist) {
    this.rootView = rootView;
    this.recylist = recylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatUserIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatUserIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; addView attaches
    // afterwards and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_chat_user_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatUserIdeasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recylist;
      RecyclerView recylist = ViewBindings.findChildViewById(rootView, id);
      if (recylist == null) {
        break missingId;
      }

      return new ActivityVoiceChatUserIdeasBinding((LinearLayout) rootView, recylist);
    }
    // Only reached when recylist was not found, so id still holds R.id.recylist and
    // getResourceName reports it by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
