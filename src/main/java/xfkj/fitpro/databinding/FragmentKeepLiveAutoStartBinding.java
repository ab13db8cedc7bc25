/*
 * Wraps the fragment_keep_live_auto_start layout, whose root is a FrameLayout, in a binding
 * holding the Button with id btn_click1. inflate builds the tree and passes its root to bind. bind
 * returns the binding or throws a NullPointerException naming the missing id, so a returned
 * binding always has a non-null button.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class FragmentKeepLiveAutoStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClick1;

  private FragmentKeepLiveAutoStartBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnClick1) {
    this.rootView = rootView;
    this.btnClick1 = btnClick1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepLiveAutoStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepLiveAutoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root instead of the parent, while parent
    // still supplies layout parameters. addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_keep_live_auto_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepLiveAutoStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_click1;
      Button btnClick1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClick1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout, even
      // when the button was found.
      return new FragmentKeepLiveAutoStartBinding((FrameLayout) rootView, btnClick1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
