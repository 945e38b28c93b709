/*
 * Builds a bar chart with one bar per value, in list order, each bar coloured from a fixed colour
 * list and labelled on the x axis by its index into a fixed label list. The constructor only
 * stores the chart and values; nothing is shown until initDataChart runs.
 */
package mpchart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A three-bar chart comparing the teacher's own count with the grade's top and the grade's
 * average, in that order.
 */
public class ColumnarChartUtil {

    private static final String[] LABELS = {"本人", "年级最高", "年级平均"};
    /**
     * Colour i goes to bar i; the data set repeats the list if there are more bars than colours.
     */
    private static final List<Integer> COLORS = Arrays.asList(
            Color.parseColor("#41C2FC"), Color.parseColor("#47DD86"), Color.parseColor("#FFA852"));

    private final BarChart chart;
    private final ArrayList<Float> values;

    public ColumnarChartUtil(Context context, BarChart chart, ArrayList<Float> values) {
        this.chart = chart;
        this.values = values;
    }

    public void initDataChart() {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Float value = values.get(i);
            // A null value draws a zero-height bar rather than being skipped, so bar positions
            // stay aligned with their labels.
            entries.add(new BarEntry(i, value == null ? 0f : value));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(COLORS);
        dataSet.setValueTextSize(10f);
        BarData data = new BarData(dataSet);

        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(entries.size(), false);
        // The x value is cast to int, so 1.6 gives label 1. Any position outside 0..2 gets an
        // empty label, which also covers a values list longer than LABELS.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                return i >= 0 && i < LABELS.length ? LABELS[i] : "";
            }
        });
        // Bars grow up from 0; no maximum is set, so the top follows the largest value.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setData(data);
    }
}
