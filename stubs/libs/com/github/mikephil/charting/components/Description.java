// Stand-in for MPAndroidChart (not served by any registry here): a chart's description, shown or not.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
