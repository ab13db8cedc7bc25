/*
 * Binds the activity_longsit_warn layout to typed fields, one of which, titleChunk, is itself a
 * TitleLayoutBinding wrapping an included view. Both inflate methods hand the inflated root to
 * bind. bind looks up thirteen ids in order, binds the title view through TitleLayoutBinding.bind,
 * and passes the results to the private constructor. The first missing id ends the lookups and is
 * reported in a NullPointerException; the root must be a LinearLayout.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

/**
 * ActivityLongsitWarnBinding
 * <p>
 * 描述: 久坐提醒
 */
public final class ActivityLongsitWarnBinding implements ViewBinding {
    /**
     * Private root; getRoot returns it typed as LinearLayout, matching the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat alarmSiesta;

    @NonNull
    public final SwitchCompat alarmStatus;

    @NonNull
    public final LinearLayout longSitLine;

    @NonNull
    public final TextView longSitTime;

    @NonNull
    public final LinearLayout longSitTimeLinear;

    @NonNull
    public final TextView longSitTips;

    @NonNull
    public final LinearLayout setLinearBoxs;

    @NonNull
    public final LinearLayout setLongsitBox;

    /**
     * Holds the nested binding for the included title view rather than the raw view found under
     * title_chunk.
     */
    @NonNull
    public final TitleLayoutBinding titleChunk;

    @NonNull
    public final TextView warnEndTime;

    @NonNull
    public final LinearLayout warnEndTimeLinear;

    @NonNull
    public final TextView warnStarTime;

    @NonNull
    public final LinearLayout warnStarTimeLinear;

    /**
     * Private; bind is the only path that builds an instance, and only after every lookup has
     * succeeded.
     */
    private ActivityLongsitWarnBinding(@NonNull LinearLayout rootView,
                                       @NonNull SwitchCompat alarmSiesta, @NonNull SwitchCompat alarmStatus,
                                       @NonNull LinearLayout longSitLine, @NonNull TextView longSitTime,
                                       @NonNull LinearLayout longSitTimeLinear,
                                       @NonNull TextView longSitTips,
                                       @NonNull LinearLayout setLinearBoxs,
                                       @NonNull LinearLayout setLongsitBox,
                                       @NonNull TitleLayoutBinding titleChunk,
                                       @NonNull TextView warnEndTime,
                                       @NonNull LinearLayout warnEndTimeLinear,
                                       @NonNull TextView warnStarTime,
                                       @NonNull LinearLayout warnStarTimeLinear) {
        this.rootView = rootView;
        this.alarmSiesta = alarmSiesta;
        this.alarmStatus = alarmStatus;
        this.longSitLine = longSitLine;
        this.longSitTime = longSitTime;
        this.longSitTimeLinear = longSitTimeLinear;
        this.longSitTips = longSitTips;
        this.setLinearBoxs = setLinearBoxs;
        this.setLongsitBox = setLongsitBox;
        this.titleChunk = titleChunk;
        this.warnEndTime = warnEndTime;
        this.warnEndTimeLinear = warnEndTimeLinear;
        this.warnStarTime = warnStarTime;
        this.warnStarTimeLinear = warnStarTimeLinear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityLongsitWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityLongsitWarnBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. The addView below does the
        // attaching, before bind runs.
        View root = inflater.inflate(R.layout.activity_longsit_warn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLongsitWarnBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every failed lookup breaks out past the return, leaving id at the id that
        // was not found.
        missingId: {
            // Ids are checked in this fixed order, so when several views are missing only the
            // first one reached is named in the error.
            id = R.id.alarm_siesta;
            SwitchCompat alarmSiesta = ViewBindings.findChildViewById(rootView, id);
            if (alarmSiesta == null) {
                break missingId;
            }

            id = R.id.alarm_status;
            SwitchCompat alarmStatus = ViewBindings.findChildViewById(rootView, id);
            if (alarmStatus == null) {
                break missingId;
            }

            id = R.id.long_sit_line;
            LinearLayout longSitLine = ViewBindings.findChildViewById(rootView, id);
            if (longSitLine == null) {
                break missingId;
            }

            id = R.id.long_sit_time;
            TextView longSitTime = ViewBindings.findChildViewById(rootView, id);
            if (longSitTime == null) {
                break missingId;
            }

            id = R.id.long_sit_time_linear;
            LinearLayout longSitTimeLinear = ViewBindings.findChildViewById(rootView, id);
            if (longSitTimeLinear == null) {
                break missingId;
            }

            id = R.id.long_sit_tips;
            TextView longSitTips = ViewBindings.findChildViewById(rootView, id);
            if (longSitTips == null) {
                break missingId;
            }

            id = R.id.set_linear_boxs;
            LinearLayout setLinearBoxs = ViewBindings.findChildViewById(rootView, id);
            if (setLinearBoxs == null) {
                break missingId;
            }

            id = R.id.set_longsit_box;
            LinearLayout setLongsitBox = ViewBindings.findChildViewById(rootView, id);
            if (setLongsitBox == null) {
                break missingId;
            }

            id = R.id.title_chunk;
            // Found as a plain View, because the typed object stored in the field comes from
            // TitleLayoutBinding.bind below.
            View titleChunk = ViewBindings.findChildViewById(rootView, id);
            if (titleChunk == null) {
                break missingId;
            }
            // Runs before the four warn_* lookups that follow, so the title is bound even when one
            // of those later views turns out to be missing. Whatever TitleLayoutBinding.bind
            // requires of the title view must already hold at this point.
            TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

            id = R.id.warn_end_time;
            TextView warnEndTime = ViewBindings.findChildViewById(rootView, id);
            if (warnEndTime == null) {
                break missingId;
            }

            id = R.id.warn_end_time_linear;
            LinearLayout warnEndTimeLinear = ViewBindings.findChildViewById(rootView, id);
            if (warnEndTimeLinear == null) {
                break missingId;
            }

            id = R.id.warn_star_time;
            TextView warnStarTime = ViewBindings.findChildViewById(rootView, id);
            if (warnStarTime == null) {
                break missingId;
            }

            id = R.id.warn_star_time_linear;
            LinearLayout warnStarTimeLinear = ViewBindings.findChildViewById(rootView, id);
            if (warnStarTimeLinear == null) {
                break missingId;
            }

            // Reached only once all thirteen lookups succeed; throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityLongsitWarnBinding((LinearLayout) rootView, alarmSiesta, alarmStatus,
                    longSitLine, longSitTime, longSitTimeLinear, longSitTips, setLinearBoxs,
                    setLongsitBox, binding_titleChunk, warnEndTime, warnEndTimeLinear, warnStarTime,
                    warnStarTimeLinear);
        }
        // Example: if warn_end_time is absent, the lookups through title_chunk succeed and the
        // break leaves id equal to R.id.warn_end_time. getResourceName then gives its full name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so no caller ever holds a
        // binding with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
