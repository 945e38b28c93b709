package mpchart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a pie chart: one slice per entry, in the given colours, values written on the slices and
 * the labels in the legend.
 */
public class PieChartManager {

    protected final PieChart chart;

    public PieChartManager(PieChart chart, Context context) {
        this.chart = chart;
    }

    public void showPieChart(List<PieEntry> entries, ArrayList<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(true);
        chart.setData(new PieData(dataSet));
    }
}
