/*
 * Shows a list of TempModel temperature readings, one row per reading in the item_history_temp
 * layout. DefaultAdapter creates each row's ViewHolder through getHolder and fills it through
 * setData. setData colours the value by band, prints the measure time, and writes the temperature
 * in the unit read from MySPUtils.
 */
package xfkj.fitpro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.model.TempModel;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.UIHelper;
import xfkj.fitpro.utils.UnitConvertUtils;

public class HistoryTempAdapter extends DefaultAdapter<TempModel> {


    public HistoryTempAdapter(List<TempModel> mList) {
        super(mList);
    }

    @Override
    public BaseHolder<TempModel> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_history_temp;
    }

    class ViewHolder extends BaseHolder<TempModel> {

        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_temp)
        TextView mTvTemp;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void setData(TempModel tempModel, int position) {
            // getTmp holds tenths of a degree, so a stored 372 becomes 37.2. The bands are always
            // compared in Celsius, whatever unit is displayed.
            float tmp = tempModel.getTmp() / 10f;
            // Each test is a strict less-than, so a reading of exactly 37.2 falls into the second
            // colour band and 38.0 into the third.
            if (tmp < 37.2) {
                mTvTemp.setTextColor(UIHelper.getColor(R.color.temp_status_color1));
            } else if (tmp < 38) {
                mTvTemp.setTextColor(UIHelper.getColor(R.color.temp_status_color2));
            } else if (tmp < 39.5) {
                mTvTemp.setTextColor(UIHelper.getColor(R.color.temp_status_color3));
            } else {
                mTvTemp.setTextColor(UIHelper.getColor(R.color.temp_status_color4));
            }
            mTvDate.setText(TimeUtils.date2String(tempModel.getMeasureTime(), new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH)));
            float tmp1 = tempModel.getTmp() / 10f;
            // Unit 0 shows the Celsius value as it is. Any other unit value converts the reading
            // to Fahrenheit first.
            if (MySPUtils.getTemptUnit() == 0) {
                mTvTemp.setText(tmp1 + UIHelper.getString(R.string.sheshi));
            } else {
                mTvTemp.setText(UnitConvertUtils.sheshiConvertHuashiFloat(tmp1) + UIHelper.getString(R.string.huashi));
            }


        }
    }
}
