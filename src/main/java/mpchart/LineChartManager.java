/*
 * Turns each inner list of yValues into one line series with its j-th value at x = j, names and
 * colours each series by position from the parallel lists, sets both axes' label formatters, then
 * hands the data to the chart. Construction only stores the inputs; nothing is drawn until
 * initLineChart runs. The six-argument constructor passes 0 decimals to the seven-argument one.
 */
package mpchart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A line chart of several series over the same x labels: series i is drawn in the colour
 * resource colorRes[i] and named names[i] in the legend; point j of every series sits at label
 * xValues[j]. The y axis labels show the given number of decimals (0 unless given).
 */
public class LineChartManager {

    private final Context context;
    private final LineChart chart;
    private final List<Integer> colorRes;
    private final List<String> names;
    private final String[] xValues;
    /**
     * The outer index is the series and the inner index is the x position that matches xValues.
     */
    private final ArrayList<ArrayList<Float>> yValues;
    private final int decimals;

    public LineChartManager(Context context, LineChart chart, List<Integer> colorRes, List<String> names,
                            String[] xValues, ArrayList<ArrayList<Float>> yValues) {
        this(context, chart, colorRes, names, xValues, yValues, 0);
    }

    public LineChartManager(Context context, LineChart chart, List<Integer> colorRes, List<String> names,
                            String[] xValues, ArrayList<ArrayList<Float>> yValues, int decimals) {
        this.context = context;
        this.chart = chart;
        this.colorRes = colorRes;
        this.names = names;
        this.xValues = xValues;
        this.yValues = yValues;
        this.decimals = decimals;
    }

    public void initLineChart() {
        List<ILineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            List<Float> series = yValues.get(i);
            for (int j = 0; j < series.size(); j++) {
                Float y = series.get(j);
                // A null y is plotted as 0, so every later point keeps its own x.
                entries.add(new Entry(j, y == null ? 0f : y));
            }
            // A series with no name or colour at its index gets an empty legend name and the data
            // set's default colour instead of failing.
            LineDataSet set = new LineDataSet(entries, i < names.size() ? names.get(i) : "");
            if (i < colorRes.size()) {
                set.setColor(ContextCompat.getColor(context, colorRes.get(i)));
            }
            set.setLineWidth(2f);
            // Point values are not written on the lines; numbers appear only on the axes.
            set.setDrawValues(false);
            sets.add(set);
        }

        XAxis xAxis = chart.getXAxis();
        // One label is asked for per x value; force=false lets the axis thin or shift labels to
        // fit.
        xAxis.setLabelCount(xValues.length, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                // The position is truncated to int. Positions outside xValues, or null entries,
                // give an empty label, so a series longer than xValues still draws without labels.
                return i >= 0 && i < xValues.length && xValues[i] != null ? xValues[i] : "";
            }
        });
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The pattern is built on each call: with decimals 2, 3.456f becomes "3.46".
                // Locale.ROOT keeps a dot as the decimal mark whatever the device locale.
                return String.format(Locale.ROOT, "%." + decimals + "f", value);
            }
        });
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        // The legend is on because it is the only place each series' name appears.
        chart.getLegend().setEnabled(true);
        chart.setData(new LineData(sets));
    }
}
