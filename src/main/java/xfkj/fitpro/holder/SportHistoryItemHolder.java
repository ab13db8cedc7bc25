/*
 * Binds one recorded workout to a history row. It shows distance, duration, pace, calories, start
 * time and an icon and label for the sport mode. To group rows by day, it asks the database for
 * the records of the same mode on the record's day and takes the first one returned. When that
 * record is this item, or the item is at position 0, the row shows an "MM/dd" date header;
 * otherwise the header is hidden. This makes the database order decide which row of a day carries
 * the header.
 */
package xfkj.fitpro.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.UnitConvertUtils;

public class SportHistoryItemHolder extends BaseHolder<PathRecord> {
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.img_mode)
    ImageView mImgMode;
    @BindView(R.id.tv_total_km)
    TextView mTvTotalKm;
    @BindView(R.id.pace)
    View mPace;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.tv_av_speed)
    TextView mTvAvSpeed;
    @BindView(R.id.tv_kcal)
    TextView mTvKcal;
    @BindView(R.id.tv_sport_begin)
    TextView mTvSportBegin;

    public SportHistoryItemHolder(View view) {
        super(view);
    }

    @Override
    public void setData(PathRecord data, int position) {
        Log.i(TAG,"sprot history date ="+ TimeUtils.date2String(data.getDate()));
        // The database is queried on every bind, and the first element of the returned list is
        // taken as the day's lead record.
        PathRecord record1=(PathRecord) DBHelper.getSportRecordForOneDay(data.getMode(),data.getDate()).get(0);
        Log.i(TAG,"sprot history recoredId1:"+record1.getId());
        Log.i(TAG,"sprot history recoredId2:"+data.getId());
        // The date header is shown on the first item and on the first record of each day
        if(position ==0||record1.getId()==data.getId()){
            Log.i(TAG,"sprot history data changed");
            mTvDate.setVisibility(View.VISIBLE);
            mTvDate.setText(TimeUtils.date2String(data.getDate(),new SimpleDateFormat("MM/dd", Locale.ENGLISH)));
        }else {
            mTvDate.setVisibility(View.GONE);
        }

        // The division by 1000.0 is floating, so a distance of 2500 gives 2.5 rather than 2. The
        // result then goes through unit conversion, is kept to 2 decimals and gets the unit suffix
        // from the same converter.
        mTvTotalKm.setText( NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(data.getDistance()/1000.0),2)+UnitConvertUtils.getConvertMileUnite());
        mTvTotalTime.setText(MyTimeUtils.formatseconds(data.getDuration()));
        mTvAvSpeed.setText(MyTimeUtils.formatPeiSpeed(data.getPace()));
        // Joining with an empty string makes a String, so setText never takes the calorie value as
        // a resource id.
        mTvKcal.setText(""+data.getCalory());
        // The start time uses the 24-hour "HH:mm" pattern, with an English locale so the digits do
        // not depend on the device locale.
        String beginTime=TimeUtils.date2String(data.getDate(),new SimpleDateFormat("HH:mm", Locale.ENGLISH));
        mTvSportBegin.setText(beginTime+" "+ CommonUtils.convertStrBySportMode(data.getMode()));
        mImgMode.setImageResource( CommonUtils.getImgResIdBySportMode( data.getMode()));
    }
}
