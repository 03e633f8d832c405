// Part of the stand-in for MPAndroidChart (not served): a line data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();
}
