/*
 * Looks up the views of the activity_personal_info layout once and holds them in typed final
 * fields, so callers reach each button, row and text view without repeated id searches. There are
 * two ways in: inflate builds the view tree from the layout resource and hands its root to bind,
 * or a caller passes an existing tree to bind directly. bind searches 37 child ids in a fixed
 * order and, only when every one resolves, casts the root to LinearLayout and calls the private
 * constructor. The first id that fails to resolve ends the search with an exception naming it, so
 * no half-filled binding is ever returned.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

/**
 * Instances hold only these view references and cannot change after construction. Every field is
 * non-null once an instance exists, because bind stops before construction if any lookup yields
 * null.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The tree's top view, the same object bind received; it must be a LinearLayout or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's name is its layout id with the underscores dropped and the following letter
   * capitalised, for example ll_taget_sleep and llTagetSleep. A field and its lookup in bind must
   * be kept in step.
   */
  @NonNull
  public final Button btnRecmt;

  @NonNull
  public final Button btnUnregister;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view under circle_header must be that class
   * or a subclass.
   */
  @NonNull
  public final CircleImageView circleHeader;

  /**
   * The 17 LinearLayout fields from llALineSign to llWeightUnit are looked up consecutively in
   * bind, so a missing row id is reported before any text view is checked.
   */
  @NonNull
  public final LinearLayout llALineSign;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llDisUnit;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llHeightUnit;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llNoMoveWarn;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTagetSleep;

  @NonNull
  public final LinearLayout llTargetSportTime;

  @NonNull
  public final LinearLayout llTargetStandTime;

  @NonNull
  public final LinearLayout llTargetSteps;

  @NonNull
  public final LinearLayout llTempUnit;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWeightUnit;

  /**
   * Declared as a plain View, so a view of any class under the space id passes the type check, and
   * only View methods are available on it.
   */
  @NonNull
  public final View space;

  /**
   * The 16 TextView fields are looked up last. If every row id exists but one of these is missing,
   * the exception names that tv id.
   */
  @NonNull
  public final TextView tvALineSign;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDisUnit;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoMoveWarn;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTargetSleep;

  @NonNull
  public final TextView tvTargetSportTime;

  @NonNull
  public final TextView tvTargetStandTime;

  @NonNull
  public final TextView tvTargetSteps;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Private, so bind is the only way to obtain an instance; it stores references without checking
   * them and relies on bind having rejected nulls. The argument order must match the call at the
   * end of bind exactly, since many parameters share a type and a swap would still compile.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecmt,
      @NonNull Button btnUnregister, @NonNull CircleImageView circleHeader,
      @NonNull LinearLayout llALineSign, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llDisUnit, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llHeightUnit,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llNoMoveWarn,
      @NonNull LinearLayout llPhoneNum, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTagetSleep, @NonNull LinearLayout llTargetSportTime,
      @NonNull LinearLayout llTargetStandTime, @NonNull LinearLayout llTargetSteps,
      @NonNull LinearLayout llTempUnit, @NonNull LinearLayout llWeight,
      @NonNull LinearLayout llWeightUnit, @NonNull View space, @NonNull TextView tvALineSign,
      @NonNull TextView tvBirthday, @NonNull TextView tvDisUnit, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightUnit, @NonNull TextView tvNickname, @NonNull TextView tvNoMoveWarn,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvSex, @NonNull TextView tvTargetSleep,
      @NonNull TextView tvTargetSportTime, @NonNull TextView tvTargetStandTime,
      @NonNull TextView tvTargetSteps, @NonNull TextView tvTempUnit, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.btnRecmt = btnRecmt;
    this.btnUnregister = btnUnregister;
    this.circleHeader = circleHeader;
    this.llALineSign = llALineSign;
    this.llBirthday = llBirthday;
    this.llDisUnit = llDisUnit;
    this.llHeader = llHeader;
    this.llHeight = llHeight;
    this.llHeightUnit = llHeightUnit;
    this.llNickname = llNickname;
    this.llNoMoveWarn = llNoMoveWarn;
    this.llPhoneNum = llPhoneNum;
    this.llSex = llSex;
    this.llTagetSleep = llTagetSleep;
    this.llTargetSportTime = llTargetSportTime;
    this.llTargetStandTime = llTargetStandTime;
    this.llTargetSteps = llTargetSteps;
    this.llTempUnit = llTempUnit;
    this.llWeight = llWeight;
    this.llWeightUnit = llWeightUnit;
    this.space = space;
    this.tvALineSign = tvALineSign;
    this.tvBirthday = tvBirthday;
    this.tvDisUnit = tvDisUnit;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvNickname = tvNickname;
    this.tvNoMoveWarn = tvNoMoveWarn;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSex = tvSex;
    this.tvTargetSleep = tvTargetSleep;
    this.tvTargetSportTime = tvTargetSportTime;
    this.tvTargetStandTime = tvTargetStandTime;
    this.tvTargetSteps = tvTargetSteps;
    this.tvTempUnit = tvTempUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Returns the same LinearLayout that bind received. After inflate(inflater) this is a detached
   * tree that the caller must still place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the layout_ attributes of the root element are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since parent.addView is then called
   * directly; a null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true. The parent therefore only
    // supplies layout parameters, and the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches inside the children of rootView, so rootView's own id
   * is never matched against these ids.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block lets any failed lookup skip the return and reach the error path with a
    // single break. Because the code after the block is reached only by a break, id then holds the
    // id that failed.
    missingId: {
      id = R.id.btn_recmt;
      // The declared local type fixes the expected class. If the found view is of another class,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      Button btnRecmt = ViewBindings.findChildViewById(rootView, id);
      if (btnRecmt == null) {
        break missingId;
      }

      id = R.id.btn_unregister;
      Button btnUnregister = ViewBindings.findChildViewById(rootView, id);
      if (btnUnregister == null) {
        break missingId;
      }

      id = R.id.circle_header;
      CircleImageView circleHeader = ViewBindings.findChildViewById(rootView, id);
      if (circleHeader == null) {
        break missingId;
      }

      id = R.id.ll_a_line_sign;
      LinearLayout llALineSign = ViewBindings.findChildViewById(rootView, id);
      if (llALineSign == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_dis_unit;
      LinearLayout llDisUnit = ViewBindings.findChildViewById(rootView, id);
      if (llDisUnit == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_height_unit;
      LinearLayout llHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (llHeightUnit == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_no_move_warn;
      LinearLayout llNoMoveWarn = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoveWarn == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      LinearLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_taget_sleep;
      LinearLayout llTagetSleep = ViewBindings.findChildViewById(rootView, id);
      if (llTagetSleep == null) {
        break missingId;
      }

      id = R.id.ll_target_sport_time;
      LinearLayout llTargetSportTime = ViewBindings.findChildViewById(rootView, id);
      if (llTargetSportTime == null) {
        break missingId;
      }

      id = R.id.ll_target_stand_time;
      LinearLayout llTargetStandTime = ViewBindings.findChildViewById(rootView, id);
      if (llTargetStandTime == null) {
        break missingId;
      }

      id = R.id.ll_target_steps;
      LinearLayout llTargetSteps = ViewBindings.findChildViewById(rootView, id);
      if (llTargetSteps == null) {
        break missingId;
      }

      id = R.id.ll_temp_unit;
      LinearLayout llTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (llTempUnit == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.ll_weight_unit;
      LinearLayout llWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (llWeightUnit == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_a_line_sign;
      TextView tvALineSign = ViewBindings.findChildViewById(rootView, id);
      if (tvALineSign == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_dis_unit;
      TextView tvDisUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDisUnit == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_move_warn;
      TextView tvNoMoveWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoveWarn == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_target_sleep;
      TextView tvTargetSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSleep == null) {
        break missingId;
      }

      id = R.id.tv_target_sport_time;
      TextView tvTargetSportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSportTime == null) {
        break missingId;
      }

      id = R.id.tv_target_stand_time;
      TextView tvTargetStandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStandTime == null) {
        break missingId;
      }

      id = R.id.tv_target_steps;
      TextView tvTargetSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSteps == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The cast requires the layout's root element to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, btnRecmt, btnUnregister,
          circleHeader, llALineSign, llBirthday, llDisUnit, llHeader, llHeight, llHeightUnit,
          llNickname, llNoMoveWarn, llPhoneNum, llSex, llTagetSleep, llTargetSportTime,
          llTargetStandTime, llTargetSteps, llTempUnit, llWeight, llWeightUnit, space, tvALineSign,
          tvBirthday, tvDisUnit, tvHeight, tvHeightUnit, tvNickname, tvNoMoveWarn, tvPhoneNum, tvSex,
          tvTargetSleep, tvTargetSportTime, tvTargetStandTime, tvTargetSteps, tvTempUnit, tvWeight,
          tvWeightUnit);
    }
    // Example: if btn_recmt and btn_unregister are found but circle_header is not, id still holds
    // R.id.circle_header. getResourceName turns it into the full package:type/entry name for the
    // message, and throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block. Only the first missing id in
    // lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
