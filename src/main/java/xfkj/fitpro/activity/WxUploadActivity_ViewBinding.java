/*
 * ButterKnife view binding for WxUploadActivity: the constructor looks up each view in source,
 * stores it in the activity's field and keeps the clickable ones so unbind() can detach their
 * listeners. A lookup fails with an error naming the field when the view is missing or of another
 * type.
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

/**
 * Binds WxUploadActivity's fields to the views of activity_wx_upload and sends taps on the code
 * and on the retry text to its click handlers; unbind() clears them and may run only once.
 */
public class WxUploadActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a second unbind() is detected.
   */
  private WxUploadActivity target;

  private View imgQrcodeView;

  private View tvRegetQrcodeView;

  public WxUploadActivity_ViewBinding(WxUploadActivity target) {
    // Without a given root the whole window is searched, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxUploadActivity_ViewBinding(final WxUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'mImgQrcode' and method 'onMImgQrcodeClicked'");
    target.mImgQrcode = Utils.castView(view, R.id.img_qrcode, "field 'mImgQrcode'", ImageView.class);
    imgQrcodeView = view;
    // The anonymous listener holds the activity, so it must be detached in unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMImgQrcodeClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_reget_qrcode, "field 'mTvRegetQrcode' and method 'onMTvRegetQrcodeClicked'");
    target.mTvRegetQrcode = Utils.castView(view, R.id.tv_reget_qrcode, "field 'mTvRegetQrcode'", TextView.class);
    tvRegetQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvRegetQrcodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WxUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the state check above fails on every later call.
    this.target = null;

    target.mImgQrcode = null;
    target.mProgressBar = null;
    target.mTvRegetQrcode = null;

    // Removing the listeners drops the views' references to the listeners and, through them, to
    // the activity.
    imgQrcodeView.setOnClickListener(null);
    imgQrcodeView = null;
    tvRegetQrcodeView.setOnClickListener(null);
    tvRegetQrcodeView = null;
  }
}
