// Part of the stand-in for MPAndroidChart (not served): the data sets of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private float valueTextSize = 10f;
    private boolean drawValues = true;

    public LineData(ILineDataSet... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<ILineDataSet> getDataSets() { return dataSets; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    /** Adds the point to the data set at that index; an index out of range is ignored. */
    public void addEntry(Entry e, int dataSetIndex) {
        if (dataSetIndex >= 0 && dataSetIndex < dataSets.size()) dataSets.get(dataSetIndex).getEntries().add(e);
    }

    /**
     * Does nothing in this stub, whereas MPAndroidChart recomputes the data's minimum and maximum
     * here.
     */
    public void notifyDataChanged() {
    }
}
