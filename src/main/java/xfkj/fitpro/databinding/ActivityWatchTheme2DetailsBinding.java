/*
 * Binds the activity_watch_theme2_details tree, giving typed access to two buttons, a
 * RecyclerView, a FrameLayout, two ImageViews, a RadioGroup and four RadioButtons. Both inflate
 * overloads end in bind, which resolves eleven ids in declaration order and stops at the first one
 * it cannot find, so a returned binding has every field set. The RadioButtons are bound as
 * separate fields from radGroup, so callers reach them directly rather than through the group.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityWatchTheme2DetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoiseImg;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final FrameLayout frmPreview;

  @NonNull
  public final ImageView preview1;

  @NonNull
  public final ImageView preview2;

  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final RadioButton radPosLeftBottom;

  @NonNull
  public final RadioButton radPosLeftTop;

  @NonNull
  public final RadioButton radPosRightBottom;

  @NonNull
  public final RadioButton radPosRightTop;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no parameter is null.
   */
  private ActivityWatchTheme2DetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChoiseImg, @NonNull Button btnInstall, @NonNull RecyclerView colorList,
      @NonNull FrameLayout frmPreview, @NonNull ImageView preview1, @NonNull ImageView preview2,
      @NonNull RadioGroup radGroup, @NonNull RadioButton radPosLeftBottom,
      @NonNull RadioButton radPosLeftTop, @NonNull RadioButton radPosRightBottom,
      @NonNull RadioButton radPosRightTop) {
    this.rootView = rootView;
    this.btnChoiseImg = btnChoiseImg;
    this.btnInstall = btnInstall;
    this.colorList = colorList;
    this.frmPreview = frmPreview;
    this.preview1 = preview1;
    this.preview2 = preview2;
    this.radGroup = radGroup;
    this.radPosLeftBottom = radPosLeftBottom;
    this.radPosLeftTop = radPosLeftTop;
    this.radPosRightBottom = radPosRightBottom;
    this.radPosRightTop = radPosRightTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchTheme2DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchTheme2DetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; addView attaches afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_watch_theme2_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchTheme2DetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the missing view; for
    // example, if the first seven views exist but rad_pos_left_bottom does not, the message names
    // rad_pos_left_bottom and the three later radio buttons are never searched.
    missingId: {
      id = R.id.btn_choise_img;
      Button btnChoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiseImg == null) {
        break missingId;
      }

      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.frm_preview;
      FrameLayout frmPreview = ViewBindings.findChildViewById(rootView, id);
      if (frmPreview == null) {
        break missingId;
      }

      id = R.id.preview1;
      ImageView preview1 = ViewBindings.findChildViewById(rootView, id);
      if (preview1 == null) {
        break missingId;
      }

      id = R.id.preview2;
      ImageView preview2 = ViewBindings.findChildViewById(rootView, id);
      if (preview2 == null) {
        break missingId;
      }

      // The group is checked before its buttons, so a layout lacking both reports radGroup rather
      // than any rad_pos id.
      id = R.id.radGroup;
      RadioGroup radGroup = ViewBindings.findChildViewById(rootView, id);
      if (radGroup == null) {
        break missingId;
      }

      id = R.id.rad_pos_left_bottom;
      RadioButton radPosLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (radPosLeftBottom == null) {
        break missingId;
      }

      id = R.id.rad_pos_left_top;
      RadioButton radPosLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (radPosLeftTop == null) {
        break missingId;
      }

      id = R.id.rad_pos_right_bottom;
      RadioButton radPosRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (radPosRightBottom == null) {
        break missingId;
      }

      id = R.id.rad_pos_right_top;
      RadioButton radPosRightTop = ViewBindings.findChildViewById(rootView, id);
      if (radPosRightTop == null) {
        break missingId;
      }

      // All eleven references are passed in lookup order; the root must be a LinearLayout or this
      // cast throws a ClassCastException.
      return new ActivityWatchTheme2DetailsBinding((LinearLayout) rootView, btnChoiseImg,
          btnInstall, colorList, frmPreview, preview1, preview2, radGroup, radPosLeftBottom,
          radPosLeftTop, radPosRightBottom, radPosRightTop);
    }
    // Runs only after a break; getResourceName converts the numeric id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
