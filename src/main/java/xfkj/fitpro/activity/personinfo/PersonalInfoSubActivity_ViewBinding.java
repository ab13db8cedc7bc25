/*
 * Connects a PersonalInfoSubActivity to its layout. Each annotated field is looked up under the
 * given root view, checked for the expected widget type and assigned. Five clickable views get
 * debounced listeners that forward to the activity: the finish text view calls onMBtnRightClicked,
 * and the sex, height, weight and birthday OK buttons all share onUserInfoClicked. The five views
 * that carry listeners are kept in fields of this object so that unbind can detach them. unbind
 * may be called only once, and it clears every field it set and every listener it attached.
 */
package xfkj.fitpro.activity.personinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.torvenex.tapelibrary.TapeView;

import xfkj.fitpro.R;

public class PersonalInfoSubActivity_ViewBinding implements Unbinder {
  /**
   * The activity being populated. unbind sets it to null, and a second unbind call detects that.
   */
  private PersonalInfoSubActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four OK-button fields below
   * exist for the same reason.
   */
  private View tvFinishView;

  private View btnSexOkView;

  private View btnHeightOkView;

  private View btnWeightOkView;

  private View btnBirthdayOkView;

  /**
   * Searches from the window's decor view, so every id must exist somewhere in the activity's
   * inflated window; construct only after the content view is set.
   */
  public PersonalInfoSubActivity_ViewBinding(PersonalInfoSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoSubActivity_ViewBinding(final PersonalInfoSubActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has a different
    // class, and quotes the description string in the error. A layout change therefore fails here
    // at bind time rather than leaving a null field to fail later.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'mWheelView'", WheelView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    // Looked up untyped first because this view needs both a typed field and a click listener;
    // castView then does the type check.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onMBtnRightClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs onMBtnRightClicked once. This listener is on tv_finish;
    // mBtnRight gets no listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnRightClicked();
      }
    });
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mEdtNickname'", AppCompatEditText.class);
    target.mEdtSign = Utils.findRequiredViewAsType(source, R.id.edt_sign, "field 'mEdtSign'", EditText.class);
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'mTvHeight'", TextView.class);
    target.mTapeHeight = Utils.findRequiredViewAsType(source, R.id.tapeHeight, "field 'mTapeHeight'", TapeView.class);
    target.mLlHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'mLlHeight'", LinearLayout.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'mTvWeight'", TextView.class);
    target.mTapeWeight = Utils.findRequiredViewAsType(source, R.id.tapeWeight, "field 'mTapeWeight'", TapeView.class);
    target.mLlWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'mLlWeight'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    target.mRadiobtnMan = Utils.findRequiredViewAsType(source, R.id.radiobtn_man, "field 'mRadiobtnMan'", RadioButton.class);
    target.mRadiobtnWman = Utils.findRequiredViewAsType(source, R.id.radiobtn_wman, "field 'mRadiobtnWman'", RadioButton.class);
    target.mLlSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    // The four OK buttons get no fields on the activity. Each calls the same handler with the
    // clicked view, and that view is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.btn_sex_ok, "method 'onUserInfoClicked'");
    btnSexOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserInfoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_height_ok, "method 'onUserInfoClicked'");
    btnHeightOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserInfoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weight_ok, "method 'onUserInfoClicked'");
    btnWeightOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserInfoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_birthday_ok, "method 'onUserInfoClicked'");
    btnBirthdayOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserInfoClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoSubActivity target = this.target;
    // target is set to null just below, so a repeated unbind throws here instead of touching the
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;
    target.mToolbarTitle = null;
    target.mBtnRight = null;
    target.mTvFinish = null;
    target.mEdtPhone = null;
    target.mEdtNickname = null;
    target.mEdtSign = null;
    target.mLlSign = null;
    target.mTvSex = null;
    target.mRadioGroup = null;
    target.mTvHeight = null;
    target.mTapeHeight = null;
    target.mLlHeight = null;
    target.mTvWeight = null;
    target.mTapeWeight = null;
    target.mLlWeight = null;
    target.mTvDate = null;
    target.mLlBirthday = null;
    target.mRadiobtnMan = null;
    target.mRadiobtnWman = null;
    target.mLlSex = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that point back at the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    btnSexOkView.setOnClickListener(null);
    btnSexOkView = null;
    btnHeightOkView.setOnClickListener(null);
    btnHeightOkView = null;
    btnWeightOkView.setOnClickListener(null);
    btnWeightOkView = null;
    btnBirthdayOkView.setOnClickListener(null);
    btnBirthdayOkView = null;
  }
}
