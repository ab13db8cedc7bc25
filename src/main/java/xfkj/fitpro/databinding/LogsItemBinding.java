/*
 * Wraps the logs_item layout by inflating it or taking an already inflated view, finding the child
 * TextView with id details, and keeping it with the RelativeLayout root so callers need no
 * findViewById. Both inflate overloads end in bind, the one place where the lookup and the failure
 * on a missing view happen.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class LogsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView details;

  private LogsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView details) {
    this.rootView = rootView;
    this.details = details;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attaching stays under
    // the caller's flag. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.logs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      return new LogsItemBinding((RelativeLayout) rootView, details);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
