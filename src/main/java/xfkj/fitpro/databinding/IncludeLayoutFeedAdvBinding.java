/*
 * Binds the include_layout_feed_adv layout, whose root is itself a UNADBannerView. bind does no
 * child lookup: it checks the root for null and stores the same object both as root and as
 * adBannerView.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.unad.sdk.UNADBannerView;

import xfkj.fitpro.R;

public final class IncludeLayoutFeedAdvBinding implements ViewBinding {
  @NonNull
  private final UNADBannerView rootView;

  /**
   * Always the same reference as rootView, so calls on either act on one banner.
   */
  @NonNull
  public final UNADBannerView adBannerView;

  private IncludeLayoutFeedAdvBinding(@NonNull UNADBannerView rootView,
      @NonNull UNADBannerView adBannerView) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
  }

  @Override
  @NonNull
  public UNADBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutFeedAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutFeedAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_feed_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutFeedAdvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a layout whose root is some other view type throws ClassCastException
    // here.
    UNADBannerView adBannerView = (UNADBannerView) rootView;

    return new IncludeLayoutFeedAdvBinding((UNADBannerView) rootView, adBannerView);
  }
}
