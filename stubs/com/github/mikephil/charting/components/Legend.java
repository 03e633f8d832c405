// Part of the stand-in for MPAndroidChart (not served): the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
