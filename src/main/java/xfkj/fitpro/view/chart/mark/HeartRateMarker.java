/*
 * Pop-up marker for a selected heart-rate chart point, reading the date and beat count from the
 * MeasureHeartModel attached to the entry. The chart calls refreshContent with the highlighted
 * entry before drawing the marker.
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
import xfkj.fitpro.model.MeasureHeartModel;
import xfkj.fitpro.utils.TextStyleUtils;

public class HeartRateMarker extends MarkerView {
    private TextView tvMarkerDate, tvContent;

    public HeartRateMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        tvMarkerDate = findViewById(R.id.tv_marker_date);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The payload must be a MeasureHeartModel or null; with null, both text views keep
        // whatever they showed for the previous entry.
        MeasureHeartModel heartModel = (MeasureHeartModel) e.getData();
        if (null != heartModel) {
            Date date = heartModel.getDate();
            // With no date, the date text from the previous entry is left in place.
            if (date != null) {
                tvMarkerDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)));
            }
            // For a heart value of 72 the content reads "72bpm", with "72" passed to styleText as
            // the part to style.
            String strHeart = "" + heartModel.getHeart();
            String strAll =  strHeart + "bpm";
            TextStyleUtils.styleText(tvContent, 15, Color.parseColor("#2E303B"),
                    strAll,
                    strHeart);
        }
        // Runs even when the payload is null, so MarkerView still measures and lays out the view.
        super.refreshContent(e, highlight);
    }

}
