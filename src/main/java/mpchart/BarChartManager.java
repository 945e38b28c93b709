package mpchart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.example.administrator.teacherclient.utils.ToastUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer count chart of one question: a bar per option, labelled by the option texts (through
 * OptionsAxisValueFormatter of the given type), the right options in green. Tapping a bar shows
 * the names of the students who chose that option.
 */
public class BarChartManager {

    private static final int RIGHT_COLOR = Color.parseColor("#47DD86");
    private static final int OTHER_COLOR = Color.parseColor("#41C2FC");

    private final BarChart chart;
    private final int type;
    private final String[] studentName;
    private final String[] choices;

    /**
     * studentName[i] holds the names of those who chose option i; testQuestionId names the
     * question the counts belong to.
     */
    public BarChartManager(BarChart chart, Context context, int type, String[] studentName,
                           String testQuestionId, String[] choices) {
        this.chart = chart;
        this.type = type;
        this.studentName = studentName;
        this.choices = choices;
    }

    /**
     * count bars with the given heights; rightAnswerPos holds the indexes (as text) of the right
     * options; the y axis runs from 0 to totalCount.
     */
    public void showBarChart(int count, List<Integer> yValues, List<String> rightAnswerPos, int totalCount) {
        List<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count && i < yValues.size(); i++) {
            entries.add(new BarEntry(i, yValues.get(i)));
            colors.add(rightAnswerPos.contains(String.valueOf(i)) ? RIGHT_COLOR : OTHER_COLOR);
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setValueTextSize(12f);
        BarData data = new BarData(dataSet);

        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(entries.size(), false);
        xAxis.setValueFormatter(new OptionsAxisValueFormatter(chart, type, choices));
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(Math.max(totalCount, 1));
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) e.getX();
                if (studentName != null && index < studentName.length && !TextUtils.isEmpty(studentName[index])) {
                    ToastUtil.showText(studentName[index]);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        chart.setData(data);
    }
}
