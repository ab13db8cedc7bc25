/*
 * Binds the activity_wx_sport layout: a LinearLayout root containing an ImageView, a LinearLayout
 * and a nested block reached through TitleLayoutBinding. bind resolves the nested view and wraps
 * it in its own binding before it checks the remaining ids. The finished object therefore gives
 * callers typed access to both the outer views and the nested one. inflate only builds the tree
 * and forwards it to bind.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityWxSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the view found under title_chunk, built by TitleLayoutBinding.bind rather than
   * stored as a plain View.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  @NonNull
  public final ImageView wxqrcode;

  @NonNull
  public final LinearLayout wxqrcodebox;

  private ActivityWxSportBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding titleChunk, @NonNull ImageView wxqrcode,
      @NonNull LinearLayout wxqrcodebox) {
    this.rootView = rootView;
    this.titleChunk = titleChunk;
    this.wxqrcode = wxqrcode;
    this.wxqrcodebox = wxqrcodebox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wx_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxSportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.title_chunk;
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      // This runs before wxqrcode and wxqrcodebox are checked, so a failure inside
      // TitleLayoutBinding.bind surfaces ahead of an absent outer view.
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      id = R.id.wxqrcode;
      ImageView wxqrcode = ViewBindings.findChildViewById(rootView, id);
      if (wxqrcode == null) {
        break missingId;
      }

      id = R.id.wxqrcodebox;
      LinearLayout wxqrcodebox = ViewBindings.findChildViewById(rootView, id);
      if (wxqrcodebox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top-level view type in the layout throws
      // ClassCastException here.
      return new ActivityWxSportBinding((LinearLayout) rootView, binding_titleChunk, wxqrcode,
          wxqrcodebox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
