// Stand-in for MPAndroidChart (not served by any registry here): a radar chart's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
    void setDrawFilled(boolean filled);
}
