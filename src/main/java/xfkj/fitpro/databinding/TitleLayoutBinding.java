/*
 * Binds the title bar layout: a LinearLayout root with left and right ImageViews, a RelativeLayout
 * and an RxRunTextView. inflate builds the tree and passes it to bind. bind must find every one of
 * the four children before the private constructor runs, so a layout lacking any of them fails at
 * bind time rather than on later field use.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final RelativeLayout titleBack;

  @NonNull
  public final RxRunTextView titles;

  private TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBtn,
      @NonNull ImageView rightBtn, @NonNull RelativeLayout titleBack,
      @NonNull RxRunTextView titles) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.titleBack = titleBack;
    this.titles = titles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but attachToParent false still applies the parent's layout params.
   * The addView below attaches only on request and dereferences parent, so a null parent is
   * allowed only when attachToParent is false.
   */
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order left_btn, right_btn, title_back, titles. id is updated before each
    // one, so on a break it names the first absent view.
    missingId: {
      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title_back;
      RelativeLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titles;
      RxRunTextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it is reached only
      // after all four lookups succeed.
      return new TitleLayoutBinding((LinearLayout) rootView, leftBtn, rightBtn, titleBack, titles);
    }
    // getResourceName turns the numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
