/*
 * Configures an MPAndroidChart radar chart that draws several series of scores. The constructor
 * only stores the chart, the axis labels, a map from series index to entries, one legend label per
 * series and two color arrays; nothing is drawn until initRadarChart runs. That method styles the
 * web, attaches a marker, calls setData to build one data set per series, then styles the axes and
 * legend. The private toggles change the data sets built by setData and then redraw.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.graphics.Color;

import com.example.administrator.teacherclient.R;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RadarChartUtils {

    private RadarChart mChart;
    private Context mContext;
    private List<String> mXAxisValues;
    /**
     * Keyed by series index; setData asks for keys 0 to size()-1, so the keys must be exactly that
     * run.
     */
    private Map<Integer, ArrayList<RadarEntry>> mEntries;
    private List<String> mExplanation ;
    /**
     * Entry i colors series i, so this array and mGridFillColors need at least as many items as
     * mEntries.
     */
    private int[] mGridSideLineColors;
    private int[] mGridFillColors;

    public RadarChartUtils(Context mContext, RadarChart chart, List<String> xAxisValues, Map<Integer, ArrayList<RadarEntry>> entries, List<String> explanation, int[] gridSideLineColors, int[] gridFillColors) {
        this.mChart = chart;
        this.mContext = mContext;
        this.mXAxisValues = xAxisValues;
        this.mEntries = entries;
        this.mExplanation = explanation;
        this.mGridSideLineColors = gridSideLineColors;
        this.mGridFillColors = gridFillColors;
    }

    public void initRadarChart() {
        mChart.setBackgroundColor(Color.WHITE);
        mChart.getDescription().setEnabled(false);
        mChart.setWebLineWidth(1f);// 设置蜘蛛网线的宽度
        mChart.setWebColor(UiUtil.getColor(R.color.half_trans_gray));//设置蜘蛛网的颜色
        mChart.setWebLineWidthInner(1f);//设置蜘蛛网内圈线的宽度
        mChart.setWebColorInner(UiUtil.getColor(R.color.half_trans_gray));//设置蜘蛛网内圈线的颜色
        mChart.setRotationEnabled(false);//设置是否可以通过手势滑动旋转
        mChart.setWebAlpha(100);//设置网格透明度

        //设置item
        MarkerView mv = new RadarMarkerView(mContext, R.layout.radar_markerview, mEntries);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart


        // invalidate inside setData only schedules a redraw, which runs after this method returns,
        // so the axis and legend settings below are still drawn.
        setData();

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The value is cast to int, then wrapped by the label count: with five labels, 6.0
                // gives index 1. An empty label list makes the modulo throw ArithmeticException.
                return mXAxisValues.get((int) value % mXAxisValues.size());
            }
        });
        xAxis.setTextColor(UiUtil.getColor(R.color.sign_color_bg));

        YAxis yAxis = mChart.getYAxis();
        // Scores are drawn on a fixed 0 to 80 scale rather than one taken from the data, with
        // about five labels; false lets the chart adjust the count.
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(8f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(UiUtil.getColor(R.color.ugly_grey));


        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.BLACK);

    }


    /**
     * Pairs each entries list with mExplanation.get(i) and color index i. A missing key gives a
     * null entry list, and a short label list or color array throws. Fill is off, but the fill
     * color and alpha 180 are already set for setGridDrawFilled. Values are hidden until
     * setShowGridPointValues turns them on.
     */
    public void setData() {

        ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();

        for (int i = 0; i < mEntries.size(); i++) {
            ArrayList<RadarEntry> entries = mEntries.get(i);

            RadarDataSet radarDataSet = new RadarDataSet(entries, mExplanation.get(i));
            radarDataSet.setColor(mGridSideLineColors[i]);
            radarDataSet.setFillColor(mGridFillColors[i]);

            radarDataSet.setDrawFilled(false);
            radarDataSet.setFillAlpha(180);
            radarDataSet.setLineWidth(2f);
            radarDataSet.setDrawHighlightCircleEnabled(true);
            radarDataSet.setDrawHighlightIndicators(false);
            sets.add(radarDataSet);
        }

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * 是否显示顶点值
     */
    private void setShowGridPointValues(boolean showGridValues) {
        // Needs setData to have run first, so that getData() returns the RadarData built there.
        for (IDataSet<?> set : mChart.getData().getDataSets()) {
            set.setDrawValues(showGridValues);
        }
        mChart.invalidate();
    }

    /**
     * 是否允许旋转
     */
    private void setGridRotate(boolean rotate) {
        mChart.setRotationEnabled(rotate);
        mChart.invalidate();
    }


    /**
     * 顶点多边形是否填充颜色
     */
    private void setGridDrawFilled(boolean filled) {

        ArrayList<IRadarDataSet> sets = (ArrayList<IRadarDataSet>) mChart.getData().getDataSets();

        for (IRadarDataSet set : sets) {
            set.setDrawFilled(filled);
        }
        mChart.invalidate();
    }

}
