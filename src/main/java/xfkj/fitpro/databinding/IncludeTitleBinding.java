/*
 * Binds a title bar whose root is a Toolbar. The Toolbar contains back, left and right images, a
 * right Button and ImageButton, a RelativeLayout back area, an RxRunTextView title and a finish
 * TextView. inflate creates the view tree, optionally adds it to a parent, and passes the root to
 * bind. bind resolves the eight children by ID in a fixed order and returns a binding only if
 * every one is present, so all public fields are non-null afterwards. The toolbar field is the
 * root itself.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.RxRunTextView;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageButton imgBtnRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarBack;

  @NonNull
  public final RxRunTextView toolbarTitle;

  @NonNull
  public final TextView tvFinish;

  private IncludeTitleBinding(@NonNull Toolbar rootView, @NonNull Button btnRight,
      @NonNull ImageView imgBack, @NonNull ImageButton imgBtnRight, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarBack,
      @NonNull RxRunTextView toolbarTitle, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.imgBack = imgBack;
    this.imgBtnRight = imgBtnRight;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is done
    // separately, so bind gets the Toolbar root.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, which the error path reads after a break.
    int id;
    missingId: {
      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_btn_right;
      ImageButton imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the Toolbar is the layout root. This cast
      // runs only after the first five children are found, so a missing earlier child is reported
      // before a wrong root type would be.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_back;
      RelativeLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      RxRunTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored in toolbar.
      return new IncludeTitleBinding((Toolbar) rootView, btnRight, imgBack, imgBtnRight, imgLeft,
          imgRight, toolbar, toolbarBack, toolbarTitle, tvFinish);
    }
    // Example: if img_back is missing, the block breaks with id set to R.id.img_back and the
    // exception text ends with that ID's resource name. btn_right was already found, and nothing
    // after img_back is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
