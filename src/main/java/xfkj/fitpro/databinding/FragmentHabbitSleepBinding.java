/*
 * Wraps the fragment_habbit_sleep layout, whose root is a CardView, in a binding holding the
 * RecyclerView found under the id habbit_other_sleep. inflate builds the tree and passes its root
 * to bind. bind returns the binding or throws a NullPointerException naming the missing id, so a
 * returned binding never holds a null list.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class FragmentHabbitSleepBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView habbitOtherSleep;

  private FragmentHabbitSleepBinding(@NonNull CardView rootView,
      @NonNull RecyclerView habbitOtherSleep) {
    this.rootView = rootView;
    this.habbitOtherSleep = habbitOtherSleep;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabbitSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabbitSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root while parent still supplies
    // layout parameters. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_habbit_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabbitSleepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.habbit_other_sleep;
      RecyclerView habbitOtherSleep = ViewBindings.findChildViewById(rootView, id);
      if (habbitOtherSleep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView, even when
      // the list was found.
      return new FragmentHabbitSleepBinding((CardView) rootView, habbitOtherSleep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
