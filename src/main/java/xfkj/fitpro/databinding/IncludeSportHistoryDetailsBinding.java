/*
 * Wraps a layout whose only view is a MyLoopRecyclerViewPager at its root, so callers get that
 * pager as a typed field. Both inflate overloads inflate the layout resource and pass the
 * resulting root to bind. bind rejects null, casts the root and stores the same object as both
 * root and viewpager.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xfkj.fitpro.R;
import xfkj.fitpro.view.MyLoopRecyclerViewPager;

public final class IncludeSportHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final MyLoopRecyclerViewPager rootView;

  @NonNull
  public final MyLoopRecyclerViewPager viewpager;

  private IncludeSportHistoryDetailsBinding(@NonNull MyLoopRecyclerViewPager rootView,
      @NonNull MyLoopRecyclerViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public MyLoopRecyclerViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so bind always receives the layout's own
    // root instead of the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_sport_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportHistoryDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the pager is the root itself; a root of another type fails
    // here with ClassCastException.
    MyLoopRecyclerViewPager viewpager = (MyLoopRecyclerViewPager) rootView;

    return new IncludeSportHistoryDetailsBinding((MyLoopRecyclerViewPager) rootView, viewpager);
  }
}
