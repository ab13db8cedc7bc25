/*
 * Wires an AboutActivity to its layout. The constructor looks up each required view under a source
 * root, stores four of them in the activity's fields, and attaches click listeners (plus one
 * long-click listener) that forward to activity methods. Every view given a listener is also kept
 * in this object so unbind can detach it. unbind may run only once; it clears the activity's view
 * fields and removes every listener added here.
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0a083e;

  private View view7f0a030c;

  private View view7f0a014e;

  private View view7f0a083d;

  private View view7f0a083c;

  /**
   * The window's decor view is the lookup root, so views anywhere in the activity's content are
   * found; the content view must already be set when this runs.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing from the layout, and the quoted
    // text names the field or method in the error message.
    target.mLlAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link_protcol, "field 'mTvLinkProtcol' and method 'onMTvLinkProtcolClicked'");
    target.mTvLinkProtcol = Utils.castView(view, R.id.tv_link_protcol, "field 'mTvLinkProtcol'", TextView.class);
    view7f0a083e = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLinkProtcolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'mImgQrcode' and method 'onViewLongClicked'");
    target.mImgQrcode = Utils.castView(view, R.id.img_qrcode, "field 'mImgQrcode'", ImageView.class);
    view7f0a030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewLongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked' and method 'onShareViewLongClicked'");
    view7f0a014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Returning true consumes the long press, so it is not also delivered as a click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onShareViewLongClicked();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_open_sourece_protcol, "method 'onMTvLinkOpenSoureceProtcolClicked'");
    view7f0a083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLinkOpenSoureceProtcolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_help, "method 'onMTvLinkHelpClicked'");
    view7f0a083c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvLinkHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAbout = null;
    target.mTvVersion = null;
    target.mTvLinkProtcol = null;
    target.mImgQrcode = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    view7f0a083e.setOnClickListener(null);
    view7f0a083e = null;
    view7f0a030c.setOnClickListener(null);
    view7f0a030c = null;
    view7f0a014e.setOnClickListener(null);
    view7f0a014e.setOnLongClickListener(null);
    view7f0a014e = null;
    view7f0a083d.setOnClickListener(null);
    view7f0a083d = null;
    view7f0a083c.setOnClickListener(null);
    view7f0a083c = null;
  }
}
