/*
 * Connects WalkFragment to its layout. It looks up each required view by id, stores it in the
 * fragment's fields, and gives the total, title and container views debounced click listeners that
 * all call onMTvTotalKmClicked. The three clickable views are also kept here so that unbind can
 * remove their listeners. The constructor must run before unbind, and unbind may run only once.
 */
package xfkj.fitpro.fragment.sport.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class WalkFragment_ViewBinding implements Unbinder {
    private WalkFragment target;

    private View viewTvTotalKm;

    private View viewTvSportTitle;

    private View viewRlContainer;

    public WalkFragment_ViewBinding(final WalkFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source layout. The text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_total_km, "field 'mTvTotalKm' and method 'onMTvTotalKmClicked'");
        target.mTvTotalKm = Utils.castView(view, R.id.tv_total_km, "field 'mTvTotalKm'", TextView.class);
        viewTvTotalKm = view;
        // DebouncingOnClickListener drops a click that comes right after one it accepted, so a
        // quick double tap opens the history page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvTotalKmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sport_title, "field 'mTvSportTitle' and method 'onMTvTotalKmClicked'");
        target.mTvSportTitle = Utils.castView(view, R.id.tv_sport_title, "field 'mTvSportTitle'", TextView.class);
        viewTvSportTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvTotalKmClicked();
            }
        });
        // These three views only fill fields and get no listener, so unbind just nulls them.
        target.mImgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'mImgWeather'", ImageView.class);
        target.mTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'mTemp'", TextView.class);
        target.mRlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'mRlWeather'", LinearLayout.class);
        // The container has no matching field. It is looked up only to attach the click handler
        // and is kept in viewRlContainer for unbind.
        view = Utils.findRequiredView(source, R.id.rl_container, "method 'onMTvTotalKmClicked'");
        viewRlContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvTotalKmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WalkFragment target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of working on
        // cleared state.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTotalKm = null;
        target.mTvSportTitle = null;
        target.mImgWeather = null;
        target.mTemp = null;
        target.mRlWeather = null;

        // Removing the listeners drops their references to the fragment, so views that outlive it
        // no longer keep it reachable.
        viewTvTotalKm.setOnClickListener(null);
        viewTvTotalKm = null;
        viewTvSportTitle.setOnClickListener(null);
        viewTvSportTitle = null;
        viewRlContainer.setOnClickListener(null);
        viewRlContainer = null;
    }
}
