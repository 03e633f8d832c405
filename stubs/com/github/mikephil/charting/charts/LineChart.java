// Part of the stand-in for MPAndroidChart (not served): a View that draws each data set as a line over
// the x range (the x axis maximum if set, else the last point) and y from 0 to the highest point,
// filled below with the set's fill drawable when filling is on. No touch, zoom, labels or animation:
// moveViewToAnimated just redraws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineChart extends View implements LineDataProvider {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] offsets = new float[4];
    private LineData data;
    private boolean dragEnabled = true;
    private String noDataText = "";

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left; offsets[1] = top; offsets[2] = right; offsets[3] = bottom;
    }

    /**
     * Ignored in this stub, so the chart never handles touch, whereas MPAndroidChart switches all
     * its touch gestures on or off here.
     */
    public void setTouchEnabled(boolean enabled) { }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setDrawGridBackground(boolean enabled) { }

    public void setMaxHighlightDistance(float distance) { }

    public void setNoDataText(String text) { noDataText = text; }

    @Override public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; invalidate(); }

    /**
     * Only redraws, whereas MPAndroidChart recomputes ranges and offsets here and leaves the
     * redraw to a later invalidate().
     */
    public void notifyDataSetChanged() { invalidate(); }

    /**
     * Redraws at once and ignores every argument, whereas MPAndroidChart animates the viewport so
     * its left edge moves to xValue, centred on yValue.
     */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas MPAndroidChart draws the no-data text,
        // which is stored here but never shown.
        if (data == null) return;
        float maxX = xAxis.getAxisMaximum(), maxY = 0f;
        boolean followX = Float.isNaN(maxX);
        if (followX) maxX = 0f;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                maxY = Math.max(maxY, e.getY());
                if (followX) maxX = Math.max(maxX, e.getX());
            }
        }
        if (maxX <= 0f || maxY <= 0f) return;
        float w = getWidth() - offsets[0] - offsets[2], h = getHeight() - offsets[1] - offsets[3];
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = offsets[0] + entries.get(i).getX() / maxX * w;
                float y = offsets[1] + h - entries.get(i).getY() / maxY * h;
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled() && set instanceof LineDataSet && ((LineDataSet) set).getFillDrawable() != null) {
                float lastX = offsets[0] + entries.get(entries.size() - 1).getX() / maxX * w;
                float firstX = offsets[0] + entries.get(0).getX() / maxX * w;
                canvas.save();
                Path fill = new Path(line);
                fill.lineTo(lastX, offsets[1] + h);
                fill.lineTo(firstX, offsets[1] + h);
                fill.close();
                canvas.clipPath(fill);
                ((LineDataSet) set).getFillDrawable().setBounds((int) firstX, (int) offsets[1], (int) lastX, (int) (offsets[1] + h));
                ((LineDataSet) set).getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(line, paint);
        }
    }
}
