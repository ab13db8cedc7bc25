/*
 * Pop-up marker for a selected blood-pressure chart point, showing its date and its value in mmHg.
 * The chart calls refreshContent with the highlighted entry before drawing the marker.
 */
package xfkj.fitpro.view.chart.mark;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.utils.TextStyleUtils;

public class BloodMarker extends MarkerView {
    private TextView tvMarkerDate, tvContent;

    public BloodMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        tvMarkerDate = findViewById(R.id.tv_marker_date);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The payload is cast to Date, so any other non-null payload throws. A missing date falls
        // back to the current time.
        Date date = (Date) e.getData();
        if (null == date) {
            date = TimeUtils.getNowDate();
        }
        tvMarkerDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)));
        // The Y value is truncated, so 120.8 shows as "120mmHg"; the bare number is passed to
        // styleText as the part to style within the whole string.
        String strHeart = "" + (int) e.getY();
        String strAll =  strHeart + "mmHg";
        TextStyleUtils.styleText(tvContent, 15, Color.parseColor("#2E303B"),
                strAll,
                strHeart);
        // Called last so MarkerView measures and lays out the view after its text has changed.
        super.refreshContent(e, highlight);
    }

}
