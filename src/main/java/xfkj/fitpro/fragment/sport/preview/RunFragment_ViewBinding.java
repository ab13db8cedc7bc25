/*
 * Connects RunFragment's views to its fields and routes taps on the distance text, the title and
 * the container to onMTvTotalKmClicked. The constructor looks up each required id in the inflated
 * view, failing if one is absent. It keeps the three clickable views so unbind can remove their
 * listeners. unbind clears the fragment's fields and those listeners, and may be called only once.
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

public class RunFragment_ViewBinding implements Unbinder {
  private RunFragment target;

  private View totalKmClickable;
  private View sportTitleClickable;
  private View containerClickable;

  /**
   * target is final so the anonymous listeners can call back into the fragment.
   */
  public RunFragment_ViewBinding(final RunFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_total_km, "field 'mTvTotalKm' and method 'onMTvTotalKmClicked'");
    target.mTvTotalKm = Utils.castView(view, R.id.tv_total_km, "field 'mTvTotalKm'", TextView.class);
    totalKmClickable = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap opens the history page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTotalKmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sport_title, "field 'mTvSportTitle' and method 'onMTvTotalKmClicked'");
    target.mTvSportTitle = Utils.castView(view, R.id.tv_sport_title, "field 'mTvSportTitle'", TextView.class);
    sportTitleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTotalKmClicked();
      }
    });
    target.mImgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'mImgWeather'", ImageView.class);
    target.mTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'mTemp'", TextView.class);
    target.mRlWeather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'mRlWeather'", LinearLayout.class);
    // The container has no field, only the click handler, so only its view reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_container, "method 'onMTvTotalKmClicked'");
    containerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvTotalKmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RunFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalKm = null;
    target.mTvSportTitle = null;
    target.mImgWeather = null;
    target.mTemp = null;
    target.mRlWeather = null;

    totalKmClickable.setOnClickListener(null);
    totalKmClickable = null;
    sportTitleClickable.setOnClickListener(null);
    sportTitleClickable = null;
    containerClickable.setOnClickListener(null);
    containerClickable = null;
  }
}
