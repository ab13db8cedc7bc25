/*
 * Binds the activity_white_list_guide layout: a LinearLayout root holding a TextView tv_next and a
 * WebView. inflate turns the layout resource into views and delegates to bind. bind resolves
 * tv_next first and webview second, and returns a binding only when both exist.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityWhiteListGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final WebView webview;

  private ActivityWhiteListGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteListGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's LinearLayout. Attaching is then
    // done by hand, and only when asked.
    View root = inflater.inflate(R.layout.activity_white_list_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteListGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // If tv_next is absent, the block is left before webview is even looked up, so the error
    // always names the earliest absent view in this order.
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWhiteListGuideBinding((LinearLayout) rootView, tvNext, webview);
    }
    // The message uses the full resource name of the id, for example one ending in id/webview when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
