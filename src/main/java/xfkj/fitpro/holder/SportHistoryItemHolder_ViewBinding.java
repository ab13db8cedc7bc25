/*
 * Connects the sport history holder's eight fields to the views of its row layout and releases
 * them on unbind. Seven views are looked up by id with their expected types. The pace view is
 * looked up as a plain View, because the holder stores it only under that type. unbind works once:
 * it drops its own reference first, so a second call throws, and then nulls each holder field.
 */
package xfkj.fitpro.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class SportHistoryItemHolder_ViewBinding implements Unbinder {
  private SportHistoryItemHolder target;

  public SportHistoryItemHolder_ViewBinding(SportHistoryItemHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an error that names the field.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mImgMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'mImgMode'", ImageView.class);
    target.mTvTotalKm = Utils.findRequiredViewAsType(source, R.id.tv_total_km, "field 'mTvTotalKm'", TextView.class);
    // findRequiredView skips the type cast that the other lookups use, since mPace is declared as
    // a plain View.
    target.mPace = Utils.findRequiredView(source, R.id.pace, "field 'mPace'");
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvAvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_av_speed, "field 'mTvAvSpeed'", TextView.class);
    target.mTvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'mTvKcal'", TextView.class);
    target.mTvSportBegin = Utils.findRequiredViewAsType(source, R.id.tv_sport_begin, "field 'mTvSportBegin'", TextView.class);
  }

  @Override
  public void unbind() {
    SportHistoryItemHolder target = this.target;
    // This guard rejects a second unbind because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mImgMode = null;
    target.mTvTotalKm = null;
    target.mPace = null;
    target.mTvTotalTime = null;
    target.mTvAvSpeed = null;
    target.mTvKcal = null;
    target.mTvSportBegin = null;
  }
}
