/*
 * Turns a map of radar data sets into the marker's text for the highlighted corner. The marker is
 * then placed above the selected point.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * The marker of a radar chart: for the selected corner it lists the value of every data set,
 * one per line, in the order of the map's keys.
 */
public class RadarMarkerView extends MarkerView {

    private final TextView tvContent;
    private final Map<Integer, ArrayList<RadarEntry>> entries;
    private final DecimalFormat format = new DecimalFormat("0.#");

    public RadarMarkerView(Context context, int layoutResource, Map<Integer, ArrayList<RadarEntry>> entries) {
        super(context, layoutResource);
        this.entries = entries;
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The highlight's x is the corner index, cut to an int; e.g. x 2.0 picks entry 2 of every
        // set.
        int index = (int) highlight.getX();
        StringBuilder sb = new StringBuilder();
        for (ArrayList<RadarEntry> set : entries.values()) {
            // A set too short for the index adds no line instead of throwing; a set of 3 entries
            // is skipped for corner 4.
            if (index >= 0 && index < set.size()) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                // The 0.# pattern keeps at most one decimal: 85.0 shows as 85, 72.46 as 72.5.
                sb.append(format.format(set.get(index).getValue()));
            }
        }
        tvContent.setText(sb.toString());
        // The text is set first because the superclass call measures and lays out the marker, so
        // its size, used by getOffset, follows the new text.
        super.refreshContent(e, highlight);
    }

    /** Centred above the selected point. */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
