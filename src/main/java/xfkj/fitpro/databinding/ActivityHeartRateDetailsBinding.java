/*
 * Binds the views of the activity_heart_rate_details layout to typed final fields, so callers need
 * not look them up by id. Either inflate method inflates the layout and hands its root to bind.
 * bind finds all thirteen required children in a fixed order and passes them, with the root, to
 * the private constructor. If any child is absent, bind stops at the first missing one and throws
 * a NullPointerException naming that id, so a returned binding always holds every view. The root
 * must be a ScrollView, because bind casts it to one.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import xfkj.fitpro.R;
import xfkj.fitpro.view.ArcProgressBar2;
import xfkj.fitpro.view.VertiBigSmallTextView;

/**
 * ActivityHeartRateDetailsBinding
 * 描述: 心率页面
 */
public final class ActivityHeartRateDetailsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public view field is set once in the constructor from a lookup in bind. It is never
     * null on a returned binding and refers to the same view for the binding's whole lifetime.
     */
    @NonNull
    public final ArcProgressBar2 arcProgressBar;

    @NonNull
    public final Button btnStartMeasure;

    @NonNull
    public final ImageView imgHeart;

    @NonNull
    public final ImageView imgHeartBeat;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LinearLayout llAnimal;

    @NonNull
    public final VertiBigSmallTextView vbsDayAvg;

    @NonNull
    public final VertiBigSmallTextView vbsDayMostHigh;

    @NonNull
    public final VertiBigSmallTextView vbsDayMostLow;

    @NonNull
    public final VertiBigSmallTextView vbsHeartRate;

    @NonNull
    public final VertiBigSmallTextView vbsSumAvg;

    @NonNull
    public final VertiBigSmallTextView vbsSumMostHigh;

    @NonNull
    public final VertiBigSmallTextView vbsSumMostLow;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityHeartRateDetailsBinding(@NonNull ScrollView rootView,
                                            @NonNull ArcProgressBar2 arcProgressBar, @NonNull Button btnStartMeasure,
                                            @NonNull ImageView imgHeart, @NonNull ImageView imgHeartBeat,
                                            @NonNull LineChart lineChart, @NonNull LinearLayout llAnimal,
                                            @NonNull VertiBigSmallTextView vbsDayAvg,
                                            @NonNull VertiBigSmallTextView vbsDayMostHigh,
                                            @NonNull VertiBigSmallTextView vbsDayMostLow,
                                            @NonNull VertiBigSmallTextView vbsHeartRate,
                                            @NonNull VertiBigSmallTextView vbsSumAvg,
                                            @NonNull VertiBigSmallTextView vbsSumMostHigh,
                                            @NonNull VertiBigSmallTextView vbsSumMostLow) {
        this.rootView = rootView;
        this.arcProgressBar = arcProgressBar;
        this.btnStartMeasure = btnStartMeasure;
        this.imgHeart = imgHeart;
        this.imgHeartBeat = imgHeartBeat;
        this.lineChart = lineChart;
        this.llAnimal = llAnimal;
        this.vbsDayAvg = vbsDayAvg;
        this.vbsDayMostHigh = vbsDayMostHigh;
        this.vbsDayMostLow = vbsDayMostLow;
        this.vbsHeartRate = vbsHeartRate;
        this.vbsSumAvg = vbsSumAvg;
        this.vbsSumMostHigh = vbsSumMostHigh;
        this.vbsSumMostLow = vbsSumMostLow;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from any
     * container; it is the same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityHeartRateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityHeartRateDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent from the root's attributes without adding the view yet. The addView below does
        // the attaching separately.
        View root = inflater.inflate(R.layout.activity_heart_rate_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartRateDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out of it, skipping the return, and falls
        // through to the error path with id still holding the id that failed.
        missingId: {
            // id is set before each lookup so that, on a break, it names the view being sought.
            // Lookups run in this fixed order, so when several views are missing only the first
            // one checked is reported.
            id = R.id.arcProgressBar;
            // findChildViewById searches below rootView for this id and returns null when none
            // exists. The result is assigned to the declared type through a generic cast, so a
            // view of a different class under this id fails here with ClassCastException.
            ArcProgressBar2 arcProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (arcProgressBar == null) {
                break missingId;
            }

            id = R.id.btn_start_measure;
            Button btnStartMeasure = ViewBindings.findChildViewById(rootView, id);
            if (btnStartMeasure == null) {
                break missingId;
            }

            id = R.id.img_heart;
            ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
            if (imgHeart == null) {
                break missingId;
            }

            id = R.id.img_heart_beat;
            ImageView imgHeartBeat = ViewBindings.findChildViewById(rootView, id);
            if (imgHeartBeat == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.ll_animal;
            LinearLayout llAnimal = ViewBindings.findChildViewById(rootView, id);
            if (llAnimal == null) {
                break missingId;
            }

            id = R.id.vbs_day_avg;
            VertiBigSmallTextView vbsDayAvg = ViewBindings.findChildViewById(rootView, id);
            if (vbsDayAvg == null) {
                break missingId;
            }

            id = R.id.vbs_day_most_high;
            VertiBigSmallTextView vbsDayMostHigh = ViewBindings.findChildViewById(rootView, id);
            if (vbsDayMostHigh == null) {
                break missingId;
            }

            id = R.id.vbs_day_most_low;
            VertiBigSmallTextView vbsDayMostLow = ViewBindings.findChildViewById(rootView, id);
            if (vbsDayMostLow == null) {
                break missingId;
            }

            id = R.id.vbs_heart_rate;
            VertiBigSmallTextView vbsHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (vbsHeartRate == null) {
                break missingId;
            }

            id = R.id.vbs_sum_avg;
            VertiBigSmallTextView vbsSumAvg = ViewBindings.findChildViewById(rootView, id);
            if (vbsSumAvg == null) {
                break missingId;
            }

            id = R.id.vbs_sum_most_high;
            VertiBigSmallTextView vbsSumMostHigh = ViewBindings.findChildViewById(rootView, id);
            if (vbsSumMostHigh == null) {
                break missingId;
            }

            id = R.id.vbs_sum_most_low;
            VertiBigSmallTextView vbsSumMostLow = ViewBindings.findChildViewById(rootView, id);
            if (vbsSumMostLow == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The cast throws ClassCastException
            // if rootView is not a ScrollView, for example when bind is handed a child view
            // instead of the layout's root.
            return new ActivityHeartRateDetailsBinding((ScrollView) rootView, arcProgressBar,
                    btnStartMeasure, imgHeart, imgHeartBeat, lineChart, llAnimal, vbsDayAvg,
                    vbsDayMostHigh, vbsDayMostLow, vbsHeartRate, vbsSumAvg, vbsSumMostHigh,
                    vbsSumMostLow);
        }
        // Example: if img_heart_beat is absent, the break at that check leaves id equal to
        // R.id.img_heart_beat. getResourceName then turns it into a full name of the form
        // package:id/img_heart_beat for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
