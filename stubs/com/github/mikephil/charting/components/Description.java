// Part of the stand-in for MPAndroidChart (not served): the chart's description label (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
