// Part of the stand-in for MPAndroidChart (not served): an axis range. A bound never set follows the data.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected float mAxisMinimum = Float.NaN;
    protected float mAxisMaximum = Float.NaN;

    public float getAxisMinimum() { return Float.isNaN(mAxisMinimum) ? 0f : mAxisMinimum; }

    public void setAxisMinimum(float min) { mAxisMinimum = min; }

    /**
     * Gives NaN when never set, whereas MPAndroidChart returns the range it computed from the
     * data.
     */
    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) { mAxisMaximum = max; }
}
