/*
 * Renders each speed-test row as a status text plus a line chart from the charting library, with
 * the layout chosen by the item's numeric status. While status is 1, each bind computes the
 * current rate from item.currSize and the time since item.startTime and appends it to item.speeds.
 * The same bind either builds the chart once or appends item.addEntry to it. The LineData, the
 * isInit flag and the speed history all live on the model, so the number and order of rebinds
 * decide what the chart and the later average show.
 */
package com.bradetro.febboxtv.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.TestNetMultiModel
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.invisible
import com.bradetro.febboxtv.utils.textColor
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import java.util.Locale

/**
 * 测速
 */
class TestNetAdapter: BaseQuickAdapter<TestNetMultiModel, BaseViewHolder>(R.layout.item_test_net) {
    /**
     * These two values set the x-axis maximum in initLineChart to 8000 / 80 = 100 points.
     */
    private val speedTime = 8000L
    private val speedInterval = 80L

    //添加xy值
    private fun addEntry(data: LineData, mChart: LineChart, entry: Entry) {
        // Index 0 is the only dataset, the single LineDataSet built in convert. The data is
        // notified before the chart so its bounds are recalculated before the chart redraws.
        data.addEntry(entry, 0)
        data.notifyDataChanged()
        // let the chart know it's data has changed
        mChart.notifyDataSetChanged()
        // Scrolls the viewport to the new point over 1000 ms, and invalidate then redraws the
        // chart.
        mChart.moveViewToAnimated(entry.x, entry.y, YAxis.AxisDependency.LEFT, 1000)
        mChart.invalidate()
    }

    //格式化数据
    private fun formatSpeed(speedKbS: Double): String {
        // Units use binary steps on the raw value. 1500 gives "1KB/S" (1500/1024 truncated),
        // 2,048,000 gives "2.0MB/S", and any negative value prints "0".
        return when {
            speedKbS < 0 -> "0"
            speedKbS < 1024 -> String.format(Locale.getDefault(), "%sB/S", speedKbS.toInt())
            speedKbS < 1024 * 1024 -> String.format(Locale.getDefault(), "%sKB/S", (speedKbS / 1024).toInt())
            speedKbS < 1024 * 1024 * 1024 -> String.format(Locale.getDefault(), "%.1fMB/S", speedKbS / 1024 / 1024)
            else -> String.format(Locale.getDefault(), "%.1fGB/S", speedKbS / 1024 / 1024 / 1024)
        }
    }

    //初始化折线图
    private fun initLineChart(mChart: LineChart, filePortionSize: Long) {
        // Description, touch, zoom, grid, axes and legend are all turned off and the offsets are
        // zero, so the chart draws only the filled line across the whole view.
        mChart.description.isEnabled = false
        mChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        mChart.setTouchEnabled(false)
        mChart.isDragEnabled = false
        mChart.setScaleEnabled(false)
        mChart.setPinchZoom(false)
        mChart.setDrawGridBackground(false)
        //绘制高光指标线的最大触摸距离（以dp为单位）。
        mChart.setMaxHighlightDistance(300f)
        //空图表时绘制的文本。
        mChart.setNoDataText("")
        val x = mChart.xAxis
        x.isEnabled = false
        x.axisMaximum = (speedTime / speedInterval).toFloat()
        val leftAxis = mChart.axisLeft
        leftAxis.isEnabled = false
        val rightAxis = mChart.axisRight
        rightAxis.isEnabled = false
        val l = mChart.legend
        l.isEnabled = false
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TestNetMultiModel) {
        val clRoot = helper.getView<ConstraintLayout>(R.id.cl_root)
        val tvCountry: TextView? = helper.getView(R.id.tv_subtitle)
        val tvDesc: TextView? = helper.getView(R.id.tv_title)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
        val lineChart = helper.getView<LineChart>(R.id.line_chart)

        if (item.isSelect) ivSelected.visible() else ivSelected.gone()
        // Statuses 0, 4 and 5 make the chart invisible, which keeps its space, and remove the
        // text. Status 2 shows a red "Failed". Statuses 1 and 3 show a speed, and any other value
        // leaves the views as they were recycled.
        when(item.status){
            0 -> {
                lineChart.invisible()
                tvStatus.gone()
                tvStatus.gone()
            }
            1 -> {
                tvStatus.visible()
                tvStatus.textColor(context, R.color.black)
                // Elapsed milliseconds since item.startTime, passed to CommonUtils as a string.
                val cts = (System.currentTimeMillis() - item.startTime).toString()
                // Example: currSize 2,048,000 after 1000 ms gives 2048 × 0.9765625 = 2000, and
                // 2000 × 1024 then formats as "2.0MB/S".
                val speed = CommonUtils.multiply(CommonUtils.divide(item.currSize.toString(), cts, 10), "0.9765625", 0)
                val newSpeed = formatSpeed(speed.toDouble() * 1024) //Byte->kB 1024/1
                if(item.speeds==null)item.speeds = ArrayList()
                // Each status-1 bind records one truncated sample, so the status-3 average depends
                // on how often the row was rebound.
                item.speeds!!.add(speed.toFloat().toInt())
                tvStatus.text = newSpeed
                lineChart.visible()
                // The first live bind builds the dataset from item.values and caches the LineData
                // on the model. Later binds skip this setup and only append item.addEntry, when it
                // is set, to that cached data.
                if (!item.isInit) {
                    initLineChart(lineChart, item.size)
                    // create a dataset and give it a type
                    val set = LineDataSet(item.values, "")
                    set.apply {
                        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                        cubicIntensity = 0.2f
                        setDrawFilled(true)
                        setDrawCircles(false)
                        lineWidth = 1f
                        circleRadius = 4f
                        setCircleColor(Color.WHITE)
                        fillDrawable = ContextCompat.getDrawable(context, R.drawable.blur_chart_fill_bg)
                        color = Color.rgb(2, 164, 255)
                        setDrawHorizontalHighlightIndicator(false)
                        // Fills the area under the line down to the left-axis minimum, even though
                        // that axis is hidden.
                        fillFormatter = IFillFormatter { _, _ -> lineChart.axisLeft.axisMinimum }
                    }
                    // create a data object with the datasets
                    val data = LineData(set)
                    data.setValueTextSize(9f)
                    data.setDrawValues(false)
                    // set data
                    lineChart.data = data
                    item.isInit = true
                    item.lineData = data
                } else {
                    if(item.addEntry != null)addEntry(item.lineData!!, lineChart, item.addEntry!!)
                }
            }
            2 -> {
                lineChart.invisible()
                tvStatus.textColor(context, R.color.red)
                tvStatus.text = "Failed"
                tvStatus.visible()
            }
            3 -> {
                lineChart.visible()
                tvStatus.visible()
                tvStatus.textColor(context, R.color.black)
                // When no samples were recorded, the fallback 1.0 × 1024 prints "1KB/S".
                tvStatus.text = formatSpeed((item.speeds?.average() ?: 1.0) * 1024)
            }
            4 -> {
                lineChart.invisible()
                tvStatus.gone()
            }
            5 -> {
                lineChart.invisible()
                tvStatus.gone()
            }
        }
        tvDesc?.isSelected = true
        tvDesc?.text = item.description
        tvCountry?.text = item.country
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Skips the default detach handling
    }

}
