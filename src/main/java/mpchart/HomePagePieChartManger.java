package mpchart;

import android.content.Context;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's homework pie: slices only, no values or legend; the caller writes the selected
 * slice's details in the centre.
 */
public class HomePagePieChartManger extends PieChartManager {

    public HomePagePieChartManger(PieChart chart, Context context) {
        super(chart, context);
    }

    @Override
    public void showPieChart(List<PieEntry> entries, ArrayList<Integer> colors) {
        super.showPieChart(entries, colors);
        chart.getLegend().setEnabled(false);
        chart.getData().setDrawValues(false);
    }
}
