/*
 * Shows only whole axis values, so fractional grid lines get blank labels.
 */
package xfkj.fitpro.view.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class IntegerFormatter implements IAxisValueFormatter {

    public IntegerFormatter() {

    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Scales by 100 and truncates: 3.0 gives 300 and "3", 2.5 gives 250 and "", and 0.004
        // gives 0 and "0".
        int intV = (int)(value * 100);
        if (intV == 0) return "0";
        if (intV % 100 == 0) {
            return "" + (intV / 100);
        } else {
            return "";
        }
    }
}
