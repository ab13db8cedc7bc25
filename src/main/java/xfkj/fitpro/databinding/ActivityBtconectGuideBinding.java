/*
 * Turns the activity_btconect_guide layout into an object holding its root LinearLayoutCompat and
 * six child views: one Button, one ImageView and four TextViews. inflate builds the tree and
 * passes its root to bind, which looks up each child by id and throws on the first one missing. A
 * returned instance therefore has every field set.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityBtconectGuideBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as LinearLayoutCompat rather than
   * View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnUnderstand;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final TextView tvLaterSay;

  @NonNull
  public final TextView tvTxtContent1;

  @NonNull
  public final TextView tvTxtContent2;

  @NonNull
  public final TextView tvTxtContent3;

  private ActivityBtconectGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnUnderstand, @NonNull ImageView imgShow, @NonNull TextView tvLaterSay,
      @NonNull TextView tvTxtContent1, @NonNull TextView tvTxtContent2,
      @NonNull TextView tvTxtContent3) {
    this.rootView = rootView;
    this.btnUnderstand = btnUnderstand;
    this.imgShow = imgShow;
    this.tvLaterSay = tvLaterSay;
    this.tvTxtContent1 = tvTxtContent1;
    this.tvTxtContent2 = tvTxtContent2;
    this.tvTxtContent3 = tvTxtContent3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtconectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtconectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, if given, only shapes layout params, and attaching
    // happens separately so bind still receives this layout's root.
    View root = inflater.inflate(R.layout.activity_btconect_guide, parent, false);
    // attachToParent true with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtconectGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before every lookup, so leaving the block by a break carries the missing
    // view's id down to the message. If only tv_txt_content2 is absent, the first four lookups
    // pass and id is R.id.tv_txt_content2 at the break.
    missingId: {
      id = R.id.btn_understand;
      Button btnUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstand == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.tv_later_say;
      TextView tvLaterSay = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterSay == null) {
        break missingId;
      }

      id = R.id.tv_txt_content1;
      TextView tvTxtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtContent1 == null) {
        break missingId;
      }

      id = R.id.tv_txt_content2;
      TextView tvTxtContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtContent2 == null) {
        break missingId;
      }

      id = R.id.tv_txt_content3;
      TextView tvTxtContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtContent3 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; otherwise ClassCastException
      // is thrown even though all six children were found.
      return new ActivityBtconectGuideBinding((LinearLayoutCompat) rootView, btnUnderstand, imgShow,
          tvLaterSay, tvTxtContent1, tvTxtContent2, tvTxtContent3);
    }
    // getResourceName maps the numeric id back to its resource name so the NullPointerException
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
