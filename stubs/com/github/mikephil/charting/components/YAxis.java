// Stand-in for MPAndroidChart v3.0: a value axis; the chart draws the left one's labels and grid.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
