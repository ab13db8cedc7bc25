/*
 * Gives typed access to the activity_sleep_item layout: a root LinearLayout, a ListView, a
 * TextView and an included title section exposed as a nested TitleLayoutBinding. bind looks up the
 * three ids in order, wrapping the included section in its own binding as soon as it is found,
 * then builds the instance; any absent id aborts with an exception naming it.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivitySleepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView sleepItemListView;

  @NonNull
  public final TitleLayoutBinding titleChunk;

  @NonNull
  public final TextView totalSleepTxt;

  private ActivitySleepItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListView sleepItemListView, @NonNull TitleLayoutBinding titleChunk,
      @NonNull TextView totalSleepTxt) {
    this.rootView = rootView;
    this.sleepItemListView = sleepItemListView;
    this.titleChunk = titleChunk;
    this.totalSleepTxt = totalSleepTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sleep_item_list_view;
      ListView sleepItemListView = ViewBindings.findChildViewById(rootView, id);
      if (sleepItemListView == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      // Fetched as a plain View and handed to TitleLayoutBinding.bind, so the titleChunk field
      // holds that nested binding rather than the view itself.
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // The nested bind runs before total_sleep_txt is checked, so any exception it throws
      // surfaces even when that later view is also absent.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      id = R.id.total_sleep_txt;
      TextView totalSleepTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepTxt == null) {
        break missingId;
      }

      return new ActivitySleepItemBinding((LinearLayout) rootView, sleepItemListView,
          binding_titleChunk, totalSleepTxt);
    }
    // Reached only by a break, with id still holding the failed lookup, e.g. a name ending in
    // id/total_sleep_txt when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
