// Stand-in for MPAndroidChart (not served by any registry here): one corner value of a radar chart.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0, value);
    }

    public float getValue() {
        return getY();
    }
}
