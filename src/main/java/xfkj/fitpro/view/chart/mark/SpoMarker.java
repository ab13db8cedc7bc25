/*
 * Pop-up marker for a selected blood-oxygen chart point, reading the date and percentage from the
 * MeasureSpoModel attached to the entry. The chart calls refreshContent with the highlighted entry
 * before drawing the marker.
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
import xfkj.fitpro.model.MeasureSpoModel;
import xfkj.fitpro.utils.TextStyleUtils;

public class SpoMarker extends MarkerView {
    private TextView tvMarkerDate, tvContent;

    public SpoMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        tvMarkerDate = findViewById(R.id.tv_marker_date);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The payload must be a MeasureSpoModel or null; with null, both text views keep the
        // previous entry's text.
        MeasureSpoModel spoModel = (MeasureSpoModel) e.getData();
        if (null != spoModel) {
            Date date = spoModel.getDate();
            // With no date, the date text from the previous entry stays on screen.
            if (date != null) {
                tvMarkerDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)));
            }
            // For an spo value of 98 the whole text is "98%spo2", with "98%" passed to styleText
            // as the part to style.
            String strSpo = spoModel.getSpo() + "%";
            String strAll = strSpo +  "spo2";
            TextStyleUtils.styleText(tvContent, 15, Color.parseColor("#2E303B"),
                    strAll,
                    strSpo);
        }
        // Runs even when the payload is null, so the marker view is still measured and laid out.
        super.refreshContent(e, highlight);
    }

}
