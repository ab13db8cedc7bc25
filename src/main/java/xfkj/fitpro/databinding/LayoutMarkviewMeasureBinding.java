/*
 * Binds the layout_markview_measure layout, a LinearLayout with a content TextView and a date
 * TextView. inflate always inflates detached and then calls bind, which looks up tv_marker_content
 * and then tv_marker_date. The binding is built only when both are found; the first one missing is
 * named in a NullPointerException.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LayoutMarkviewMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerContent;

  @NonNull
  public final TextView tvMarkerDate;

  private LayoutMarkviewMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarkerContent, @NonNull TextView tvMarkerDate) {
    this.rootView = rootView;
    this.tvMarkerContent = tvMarkerContent;
    this.tvMarkerDate = tvMarkerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkviewMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_markview_measure, parent, false);
    // Attaching is done here by hand after a detached inflate; parent must not be null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewMeasureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed, for
    // example tv_marker_date when only that view is absent.
    missingId: {
      id = R.id.tv_marker_content;
      TextView tvMarkerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerContent == null) {
        break missingId;
      }

      id = R.id.tv_marker_date;
      TextView tvMarkerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerDate == null) {
        break missingId;
      }

      return new LayoutMarkviewMeasureBinding((LinearLayout) rootView, tvMarkerContent,
          tvMarkerDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
