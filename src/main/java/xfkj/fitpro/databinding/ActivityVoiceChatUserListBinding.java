/*
 * Binds the activity_voice_chat_user_list tree: a FrameLayout, a SearchView and a TabLayout under
 * a LinearLayout root. Both inflate overloads finish in bind, which resolves fragmentContainer,
 * searchView and tablayout in that order. The first missing id ends the search and is reported in
 * a NullPointerException, so a returned binding never has a null field.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;

public final class ActivityVoiceChatUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tablayout;

  private ActivityVoiceChatUserListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull SearchView searchView,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.searchView = searchView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_chat_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatUserListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, so a break reports it; if fragmentContainer is missing,
    // searchView and tablayout are never looked up and the message names fragmentContainer.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException even though all
      // three children were found.
      return new ActivityVoiceChatUserListBinding((LinearLayout) rootView, fragmentContainer,
          searchView, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
