// Stand-in for MPAndroidChart v3.0: the chart description (this stand-in never draws one).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
