/*
 * Finds the WebView of UserProtocolActivity by id and stores it in its field, then nulls that
 * field on unbind().
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    // Uses the window's decor view as the root of the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    UserProtocolActivity target = this.target;
    // After the first unbind() nulls target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
