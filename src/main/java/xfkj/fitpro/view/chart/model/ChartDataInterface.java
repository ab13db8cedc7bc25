/*
 * Lets an entry payload expose the date that DateFormatter turns into an axis label.
 */
package xfkj.fitpro.view.chart.model;

import java.util.Date;

public interface ChartDataInterface {

    Date getChartDate();
}
