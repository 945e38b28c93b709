// Stand-in for MPAndroidChart (not served by any registry here): a chart View that keeps its data and settings, and draws each value plainly as a bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T data;
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * Selects the entry with this x in the data set (else the entry at index x, as for pie slices), refreshes the
     * marker and tells the listener; with no such entry the listener hears onNothingSelected.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(dataSetIndex);
            for (int i = 0; i < set.getEntryCount() && e == null; i++) {
                if (set.getEntryForIndex(i).getX() == x) e = set.getEntryForIndex(i);
            }
            if (e == null && x >= 0 && x < set.getEntryCount()) e = set.getEntryForIndex((int) x);
        }
        if (e == null) {
            if (listener != null) listener.onNothingSelected();
            return;
        }
        Highlight h = new Highlight(x, e.getY(), dataSetIndex);
        // The marker's content is refreshed but never drawn on the chart, unlike MPAndroidChart.
        if (marker != null) marker.refreshContent(e, h);
        if (listener != null) listener.onValueSelected(e, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every chart type, pie, line and radar included, is drawn as plain bars scaled to the
        // largest y. Values at or below zero get no height. Axes, legend and description are never
        // drawn, unlike MPAndroidChart.
        if (data == null) return;
        float max = 0;
        int count = 0;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
            count += set.getEntryCount();
        }
        if (count == 0 || max <= 0) return;
        float width = getWidth() / (float) count;
        int k = 0;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++, k++) {
                paint.setColor(set.getColor(i));
                float top = getHeight() * (1 - set.getEntryForIndex(i).getY() / max);
                canvas.drawRect(k * width + 1, top, (k + 1) * width - 1, getHeight(), paint);
            }
        }
    }
}
