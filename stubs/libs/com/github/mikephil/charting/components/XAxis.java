// Stand-in for MPAndroidChart (not served by any registry here): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
