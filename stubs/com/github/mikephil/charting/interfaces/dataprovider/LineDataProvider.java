// Part of the stand-in for MPAndroidChart (not served): what a line chart hands a fill formatter.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getData();
}
