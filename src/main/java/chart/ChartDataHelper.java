/*
 * A static pass-through that returns whatever ChartData the given provider's getData returns; a
 * null provider throws NullPointerException.
 */
package chart;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public abstract class ChartDataHelper {
    public static ChartData getChartData(BarLineScatterCandleBubbleDataProvider provider) {
        return provider.getData();
    }
}
