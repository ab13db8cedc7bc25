/*
 * Binds the measure_item layout, exposing two ImageViews, five TextViews and a LinearLayout found
 * under a RelativeLayout root. inflate builds the view tree from R.layout.measure_item and defers
 * to bind. bind either returns an instance with all eight children set or throws, so no field is
 * null after construction.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class MeasureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayImg;

  @NonNull
  public final TextView mBlood;

  @NonNull
  public final TextView mDayVal;

  @NonNull
  public final TextView mHeart;

  @NonNull
  public final LinearLayout mItemBox;

  @NonNull
  public final TextView mSpo;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final ImageView timeImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private MeasureItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dayImg,
      @NonNull TextView mBlood, @NonNull TextView mDayVal, @NonNull TextView mHeart,
      @NonNull LinearLayout mItemBox, @NonNull TextView mSpo, @NonNull TextView mTime,
      @NonNull ImageView timeImg) {
    this.rootView = rootView;
    this.dayImg = dayImg;
    this.mBlood = mBlood;
    this.mDayVal = mDayVal;
    this.mHeart = mHeart;
    this.mItemBox = mItemBox;
    this.mSpo = mSpo;
    this.mTime = mTime;
    this.timeImg = timeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout parameters here. Attaching happens on the next
    // lines if asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.measure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureItemBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups follow the constructor's parameter order, and each assigns id before
    // searching. The break therefore carries out the id of the first child not found, and later
    // ids are never checked. For example, if m_heart is absent, day_img, m_blood and m_day_val
    // succeed, id ends as R.id.m_heart, and that name is reported.
    missingId: {
      id = R.id.day_img;
      ImageView dayImg = ViewBindings.findChildViewById(rootView, id);
      if (dayImg == null) {
        break missingId;
      }

      id = R.id.m_blood;
      TextView mBlood = ViewBindings.findChildViewById(rootView, id);
      if (mBlood == null) {
        break missingId;
      }

      id = R.id.m_day_val;
      TextView mDayVal = ViewBindings.findChildViewById(rootView, id);
      if (mDayVal == null) {
        break missingId;
      }

      id = R.id.m_heart;
      TextView mHeart = ViewBindings.findChildViewById(rootView, id);
      if (mHeart == null) {
        break missingId;
      }

      id = R.id.m_item_box;
      LinearLayout mItemBox = ViewBindings.findChildViewById(rootView, id);
      if (mItemBox == null) {
        break missingId;
      }

      id = R.id.m_spo;
      TextView mSpo = ViewBindings.findChildViewById(rootView, id);
      if (mSpo == null) {
        break missingId;
      }

      id = R.id.m_time;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.time_img;
      ImageView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      return new MeasureItemBinding((RelativeLayout) rootView, dayImg, mBlood, mDayVal, mHeart,
          mItemBox, mSpo, mTime, timeImg);
    }
    // getResourceName turns the int id into its full package:type/name string for the message. The
    // thrown type is NullPointerException, so callers catching by type must use that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
