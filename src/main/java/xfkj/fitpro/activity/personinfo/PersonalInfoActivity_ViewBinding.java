/*
 * Connects the personal-info activity to its layout by looking up each view by id, storing it in
 * the activity's fields and attaching click listeners that forward to the activity's handler
 * methods. The binding is built once, when the activity creates it, and undone by unbind. Views
 * that only need a click handler get no activity field; this binding keeps them in its own view
 * fields instead. After construction, both the activity and this object point at the same views.
 * unbind clears the activity's fields and detaches every listener the constructor attached. It
 * then drops the binding's own references.
 */
package xfkj.fitpro.activity.personinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import xfkj.fitpro.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null while bindings are live, and unbind uses null as the
     * marker that it has already run.
     */
    private PersonalInfoActivity target;

    /**
     * Each view that received a click listener is kept here so unbind can detach it later; these
     * fields are filled only by the constructor.
     */
    private View viewCircleHeader;
    private View viewBtnRecmt;
    private View viewLlNickname;
    private View viewLlTargetSteps;
    private View viewLlTargetSportTime;
    private View viewLlDisUnit;
    private View viewLlWeightUnit;
    private View viewLlHeightUnit;
    private View viewLlTempUnit;
    private View viewBtnUnregister;
    private View viewLlTargetStandTime;
    /**
     * For the views from ll_a_line_sign through ll_weight, these fields are the only references,
     * because the activity gets no field for them.
     */
    private View viewLlALineSign;
    private View viewLlPhoneNum;
    private View viewLlTagetSleep;
    private View viewLlNoMoveWarn;
    private View viewLlSex;
    private View viewLlBirthday;
    private View viewLlHeight;
    private View viewLlWeight;

    /**
     * Searches from the window's decor view, so ids anywhere in the activity window are found; the
     * content view must already be set or the required lookups fail.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so one absent id throws mid-way and leaves earlier fields
     * assigned and earlier listeners attached.
     */
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view and casts it in one call; the quoted description only appears in the
        // error raised when the id is missing or the type does not match.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
        // Finding and casting are split here because the same view needs both an activity field
        // and a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.circle_header, "field 'mCircleHeader' and method 'onEnterPictureSelector'");
        target.mCircleHeader = Utils.castView(view, R.id.circle_header, "field 'mCircleHeader'", CircleImageView.class);
        viewCircleHeader = view;
        // The debouncing listener drops rapid repeat clicks; doClick only forwards to the
        // activity, so all behaviour lives in the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterPictureSelector();
            }
        });
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvALineSign = Utils.findRequiredViewAsType(source, R.id.tv_a_line_sign, "field 'mTvALineSign'", TextView.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvTargetSteps = Utils.findRequiredViewAsType(source, R.id.tv_target_steps, "field 'mTvTargetSteps'", TextView.class);
        target.mTvTargetSportTime = Utils.findRequiredViewAsType(source, R.id.tv_target_sport_time, "field 'mTvTargetSportTime'", TextView.class);
        target.mTvTargetSleep = Utils.findRequiredViewAsType(source, R.id.tv_target_sleep, "field 'mTvTargetSleep'", TextView.class);
        target.mTvNoMoveWarn = Utils.findRequiredViewAsType(source, R.id.tv_no_move_warn, "field 'mTvNoMoveWarn'", TextView.class);
        target.mTvDisUnit = Utils.findRequiredViewAsType(source, R.id.tv_dis_unit, "field 'mTvDisUnit'", TextView.class);
        target.mTvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'mTvWeightUnit'", TextView.class);
        target.mTvHeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_height_unit, "field 'mTvHeightUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_recmt, "field 'mBtnRecmt' and method 'onViewClicked'");
        target.mBtnRecmt = Utils.castView(view, R.id.btn_recmt, "field 'mBtnRecmt'", Button.class);
        viewBtnRecmt = view;
        // The handler takes no argument, so the activity cannot tell which view fired from this
        // call alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onMLlNicknameClicked'");
        target.mLlNickname = Utils.castView(view, R.id.ll_nickname, "field 'mLlNickname'", LinearLayout.class);
        viewLlNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlNicknameClicked();
            }
        });
        target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_target_steps, "field 'mLlTargetSteps' and method 'onMLlTargetStepsClicked'");
        target.mLlTargetSteps = Utils.castView(view, R.id.ll_target_steps, "field 'mLlTargetSteps'", LinearLayout.class);
        viewLlTargetSteps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlTargetStepsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_target_sport_time, "field 'mLlTargetSportTime' and method 'onMLlTargetSportTimeClicked'");
        target.mLlTargetSportTime = Utils.castView(view, R.id.ll_target_sport_time, "field 'mLlTargetSportTime'", LinearLayout.class);
        viewLlTargetSportTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike most handlers here, this one receives the clicked view, so the activity's
                // method signature must take a View parameter to match this call.
                target.onMLlTargetSportTimeClicked(v);
            }
        });
        // Stored as a plain View without a cast, so any view type at this id is accepted.
        target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
        view = Utils.findRequiredView(source, R.id.ll_dis_unit, "field 'mLlDisUnit' and method 'onMLlDisUnitClicked'");
        target.mLlDisUnit = Utils.castView(view, R.id.ll_dis_unit, "field 'mLlDisUnit'", LinearLayout.class);
        viewLlDisUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlDisUnitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weight_unit, "field 'mLlWeightUnit' and method 'onMLlWeightUnitClicked'");
        target.mLlWeightUnit = Utils.castView(view, R.id.ll_weight_unit, "field 'mLlWeightUnit'", LinearLayout.class);
        viewLlWeightUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlWeightUnitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_height_unit, "field 'mLlHeightUnit' and method 'onMLlHeightUnitClicked'");
        target.mLlHeightUnit = Utils.castView(view, R.id.ll_height_unit, "field 'mLlHeightUnit'", LinearLayout.class);
        viewLlHeightUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlHeightUnitClicked();
            }
        });
        target.mTvTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'mTvTempUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_temp_unit, "field 'mLlTempUnit' and method 'onMLlTempUnitClicked'");
        target.mLlTempUnit = Utils.castView(view, R.id.ll_temp_unit, "field 'mLlTempUnit'", LinearLayout.class);
        viewLlTempUnit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlTempUnitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unregister, "field 'mBtnUnregister' and method 'onMBtnUnregisterClicked'");
        // Assigned without castView, so the activity field must accept a plain View; the handler
        // also receives the clicked view.
        target.mBtnUnregister = view;
        viewBtnUnregister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMBtnUnregisterClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_target_stand_time, "field 'mLlTargetStandTime' and method 'onMLlTargetStandTimeClicked'");
        // Same pattern as the unregister button: an uncast field plus a handler that gets the
        // view.
        target.mLlTargetStandTime = view;
        viewLlTargetStandTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlTargetStandTimeClicked(v);
            }
        });
        target.mTvTargetStandTime = Utils.findRequiredViewAsType(source, R.id.tv_target_stand_time, "field 'mTvTargetStandTime'", TextView.class);
        // Method-only binding: the activity has no field for this row, and the description
        // mentions only the method.
        view = Utils.findRequiredView(source, R.id.ll_a_line_sign, "method 'onMLlALineSignClicked'");
        viewLlALineSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlALineSignClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_num, "method 'onMLlPhoneNumClicked'");
        viewLlPhoneNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlPhoneNumClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_taget_sleep, "method 'onMLlTagetSleepClicked'");
        viewLlTagetSleep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlTagetSleepClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_no_move_warn, "method 'onMLlNoMoveWarnClicked'");
        viewLlNoMoveWarn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlNoMoveWarnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onMLlSexClicked'");
        viewLlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The sex, birthday, height and weight handlers all receive the clicked view,
                // unlike the sign, phone, sleep and no-move handlers above.
                target.onMLlSexClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onMLlBirthdayClicked'");
        viewLlBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlBirthdayClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_height, "method 'onMLlHeightClicked'");
        viewLlHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlHeightClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onMLlWeightClicked'");
        viewLlWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMLlWeightClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local, then clears the field before anything else, so a second
        // unbind call fails fast with IllegalStateException.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means any code that touches them after unbinding sees null
        // rather than stale views.
        target.mToolbarTitle = null;
        target.mBtnRight = null;
        target.mCircleHeader = null;
        target.mTvNickname = null;
        target.mTvALineSign = null;
        target.mTvPhoneNum = null;
        target.mTvSex = null;
        target.mTvBirthday = null;
        target.mTvHeight = null;
        target.mTvWeight = null;
        target.mTvTargetSteps = null;
        target.mTvTargetSportTime = null;
        target.mTvTargetSleep = null;
        target.mTvNoMoveWarn = null;
        target.mTvDisUnit = null;
        target.mTvWeightUnit = null;
        target.mTvHeightUnit = null;
        target.mBtnRecmt = null;
        target.mLlNickname = null;
        target.mLlHeader = null;
        target.mLlTargetSteps = null;
        target.mLlTargetSportTime = null;
        target.mSpace = null;
        target.mLlDisUnit = null;
        target.mLlWeightUnit = null;
        target.mLlHeightUnit = null;
        target.mTvTempUnit = null;
        target.mLlTempUnit = null;
        target.mBtnUnregister = null;
        target.mLlTargetStandTime = null;
        target.mTvTargetStandTime = null;

        // The anonymous listeners capture target, so they are removed before the references are
        // dropped; otherwise the views would keep the activity reachable and a late click could
        // still call into it.
        viewCircleHeader.setOnClickListener(null);
        viewCircleHeader = null;
        viewBtnRecmt.setOnClickListener(null);
        viewBtnRecmt = null;
        viewLlNickname.setOnClickListener(null);
        viewLlNickname = null;
        viewLlTargetSteps.setOnClickListener(null);
        viewLlTargetSteps = null;
        viewLlTargetSportTime.setOnClickListener(null);
        viewLlTargetSportTime = null;
        viewLlDisUnit.setOnClickListener(null);
        viewLlDisUnit = null;
        viewLlWeightUnit.setOnClickListener(null);
        viewLlWeightUnit = null;
        viewLlHeightUnit.setOnClickListener(null);
        viewLlHeightUnit = null;
        viewLlTempUnit.setOnClickListener(null);
        viewLlTempUnit = null;
        viewBtnUnregister.setOnClickListener(null);
        viewBtnUnregister = null;
        viewLlTargetStandTime.setOnClickListener(null);
        viewLlTargetStandTime = null;
        viewLlALineSign.setOnClickListener(null);
        viewLlALineSign = null;
        viewLlPhoneNum.setOnClickListener(null);
        viewLlPhoneNum = null;
        viewLlTagetSleep.setOnClickListener(null);
        viewLlTagetSleep = null;
        viewLlNoMoveWarn.setOnClickListener(null);
        viewLlNoMoveWarn = null;
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
        viewLlBirthday.setOnClickListener(null);
        viewLlBirthday = null;
        viewLlHeight.setOnClickListener(null);
        viewLlHeight = null;
        viewLlWeight.setOnClickListener(null);
        viewLlWeight = null;
    }
}
