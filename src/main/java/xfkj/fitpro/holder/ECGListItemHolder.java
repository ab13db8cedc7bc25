/*
 * Fills one ECG record row with its date as MM/dd-HH:mm and its heart rate followed by "bpm". The
 * report link opens EcgTransformImageActivity for that record.
 */
package xfkj.fitpro.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.ecg.EcgTransformImageActivity;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.model.ECGRecordModel;

public class ECGListItemHolder extends BaseHolder<ECGRecordModel> {
    private Context context;

    @BindView(R.id.tv_date)
    public TextView mTvDate;
    @BindView(R.id.tv_avg_hrate)
    public TextView mTvAvgHrate;
    @BindView(R.id.tv_report)
    public TextView mTvReport;

    public ECGListItemHolder(View itemView) {
        super(itemView);
       // The context is kept to build the Intent for the report screen when the link is clicked.
       context=itemView.getContext();
    }

    @Override
    public void setData(ECGRecordModel ecgRecordModel, int position) {
        mTvDate.setText(TimeUtils.date2String(ecgRecordModel.getDate(), new SimpleDateFormat("MM/dd-HH:mm", Locale.ENGLISH)));
        mTvAvgHrate.setText(ecgRecordModel.getHeartRate() + "bpm");
        // A new listener is set on each bind and captures that bind's model, so a recycled row
        // opens the record it shows now.
        mTvReport.setOnClickListener(v->{
            Intent intent=new Intent(context, EcgTransformImageActivity.class);
            // The model goes in as the "data" extra and its date as epoch milliseconds in "date",
            // so the receiving screen reads both keys.
            intent.putExtra("data",ecgRecordModel);
            intent.putExtra("date", TimeUtils.date2Millis(ecgRecordModel.getDate()));
            ActivityUtils.startActivity(intent);
                });

    }
}
