/*
 * Line state lives on the TestNetMultiModel objects themselves: status is 1 while a test runs, 2
 * when the fetch failed and 3 when it finished. currSize and startTime are written by fetch on the
 * IO dispatcher and read by the sampling loop in startSingleTest. The loading panes use
 * TestLoadingModel status 0 for loading and 2 for a failed request. The order is requestData, then
 * onData, then runTests, which calls startSingleTest once per line and finally select; speeds
 * collects the results that runTests ranks.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.adapter.TestLoadingAdapter
import com.bradetro.febboxtv.adapter.TestNetAdapter
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentTestNetSpeedBinding
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.model.TestLoadingModel
import com.bradetro.febboxtv.model.TestNetMultiModel
import com.bradetro.febboxtv.model.TestSpeedModel
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Speed test of the server lines (settings): test_network_url lists our lines and third-party ones;
 * each line's test file is fetched in turn for at most [speedTime] ms while TestNetAdapter charts its
 * speed, then the fastest line is chosen and saved as network_group (sent as group with downloads
 * and quality lists). Clicking a line chooses it instead; clicking a failed placeholder asks again.
 */
class TestNetSpeedFragment : BaseBottomFullScreenDialogFragment() {

    /**
     * runTests passes this callback to startSingleTest so that the next line starts only after the
     * current one has finished.
     */
    fun interface OnTestSpeedListener {
        fun onFinish()
    }

    /**
     * Upper bound in ms on the read loop in fetch. A line still reading at 8000 ms stops, and its
     * speed is whatever it reached by then.
     */
    private val speedTime = 8000L
    /**
     * Chart sampling period: a full 8000 ms test yields about 100 points (8000 / 80).
     */
    private val speedInterval = 80L
    private lateinit var binding: FragmentTestNetSpeedBinding
    /**
     * Holds the lines from model.our. startSingleTest picks this adapter when the line is in its
     * data, and testTwoAdapter otherwise.
     */
    private val testOneAdapter = TestNetAdapter()
    private val testTwoAdapter = TestNetAdapter()
    /**
     * Each loading adapter holds a single TestLoadingModel whose status drives the placeholder.
     */
    private val loadingOneAdapter = TestLoadingAdapter()
    private val loadingTwoAdapter = TestLoadingAdapter()

    /** Bytes per millisecond of each line whose test finished. */
    private val speeds = HashMap<TestNetMultiModel, Double>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTestNetSpeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTestOne.linear().adapter = testOneAdapter
        binding.rvTestTwo.linear().adapter = testTwoAdapter
        binding.rvLoadingOne.linear().adapter = loadingOneAdapter
        binding.rvLoadingTwo.linear().adapter = loadingTwoAdapter
        testOneAdapter.setOnItemClickListener { _, _, position -> select(testOneAdapter.getItem(position)) }
        testTwoAdapter.setOnItemClickListener { _, _, position -> select(testTwoAdapter.getItem(position)) }
        loadingOneAdapter.setOnItemClickListener { _, _, position -> retry(loadingOneAdapter.getItem(position)) }
        loadingTwoAdapter.setOnItemClickListener { _, _, position -> retry(loadingTwoAdapter.getItem(position)) }
        requestData()
    }

    private fun requestData() {
        // onSubscribe puts both panes into the loading state (0). An error switches them to 2,
        // which makes them retryable.
        request(Api.getTestServer())
            .compose(RxUtils.rxTranslate2Bean(TestSpeedModel::class.java))
            .transform(this)
            .subscribeTo(onSubscribe = { showLoading(0) }, onError = { showLoading(2) }, onNext = ::onData)
    }

    private fun showLoading(status: Int) {
        binding.flLoading.visible()
        loadingOneAdapter.setList(listOf(TestLoadingModel(status)))
        loadingTwoAdapter.setList(listOf(TestLoadingModel(status)))
    }

    private fun retry(item: TestLoadingModel) {
        // Clicks made while loading (status 0) are ignored, so only a failed load can start
        // another request.
        if (item.status == 2) requestData()
    }

    private fun onData(model: TestSpeedModel) {
        binding.flLoading.gone()
        // The saved group is compared by equality with each line's group_id, so the previous
        // choice shows as selected while testing.
        val group = SPStaticUtils.getString("network_group", "")
        // Our lines are tested first, then the third-party ones. Null lists count as empty, and
        // with no lines at all runTests selects nothing.
        val lines = model.our.orEmpty() + model.third.orEmpty()
        lines.forEach { it.isSelect = it.group_id == group }
        testOneAdapter.setList(model.our.orEmpty())
        testTwoAdapter.setList(model.third.orEmpty())
        runTests(lines, 0)
    }

    /** Tests the lines one after another, so that they don't share the bandwidth; then picks the fastest. */
    private fun runTests(lines: List<TestNetMultiModel>, index: Int) {
        // The recursion goes through the listener: line index + 1 starts only after line index
        // reports that it has finished. With 3 lines, the calls go 0, 1, 2 and then the selection
        // step.
        if (index < lines.size) {
            startSingleTest(lines[index]) { runTests(lines, index + 1) }
        } else {
            // Failed lines never enter speeds, so they cannot win; if every line failed, the saved
            // group stays as it was. For example, speeds of 120.0 and 95.5 bytes per ms pick the
            // first line, and on a tie maxByOrNull keeps the earlier line.
            lines.filter { it in speeds }.maxByOrNull { speeds.getValue(it) }?.let { select(it) }
        }
    }

    private fun startSingleTest(line: TestNetMultiModel, listener: OnTestSpeedListener) {
        // Lines are matched by equals, so a line equal to one in both lists resolves to
        // testOneAdapter.
        val adapter = if (line in testOneAdapter.data) testOneAdapter else testTwoAdapter
        // These fields are reset before launching, so fetch and the sampling loop both measure
        // from this startTime. fetch also reads startTime to enforce speedTime.
        line.status = 1
        line.currSize = 0
        line.startTime = System.currentTimeMillis()
        // The coroutine is tied to the fragment's lifecycle; if the fragment is destroyed
        // mid-test, the coroutine is cancelled and the next line does not start.
        lifecycleScope.launch {
            // runCatching turns any failure of the request or the read into null, which later
            // becomes status 2. On success it keeps the elapsed ms.
            val download = async(Dispatchers.IO) { runCatching { fetch(line) }.getOrNull() }
            var x = 0f
            // This samples only while fetch is still running, so the loop ends within one
            // speedInterval after the download completes.
            while (download.isActive) {
                delay(speedInterval)
                // Clamped to at least 1 ms, so an early sample cannot divide by zero.
                val elapsed = (System.currentTimeMillis() - line.startTime).coerceAtLeast(1)
                // This plots the average speed so far in bytes per ms, not the rate over the last
                // interval. For example, 400000 bytes after 800 ms plots 500 at the current x.
                line.addEntry = Entry(x++, line.currSize.toFloat() / elapsed)
                adapter.notifyItemChanged(adapter.getItemPosition(line))
            }
            // The async has already completed by this point, so await returns at once with either
            // the elapsed ms or null.
            val elapsed = download.await()
            line.status = if (elapsed == null) 2 else 3
            // For example, 4000000 bytes read in 8000 ms stores 500.0 bytes per ms.
            if (elapsed != null) speeds[line] = line.currSize.toDouble() / elapsed
            adapter.notifyItemChanged(adapter.getItemPosition(line))
            // Called on both success and failure, so one failing line never stops the rest.
            listener.onFinish()
        }
    }

    /**
     * Reads the line's test file until its end or [speedTime]; returns the milliseconds it took. The body is
     * read inside the chain: blockingFirst() disposes the call, and with it the stream, once it has the item.
     */
    private fun fetch(line: TestNetMultiModel): Long =
        Http.getService().download2(line.url!!).map { body ->
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                // The limit is checked between reads. The loop also ends at the end of the stream,
                // when read returns a negative value.
                while (System.currentTimeMillis() - line.startTime < speedTime) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    // A running total that the sampling loop in startSingleTest reads to plot
                    // progress, and that the final speed uses.
                    line.currSize += read
                }
            }
            (System.currentTimeMillis() - line.startTime).coerceAtLeast(1)
        }.blockingFirst()

    private fun select(line: TestNetMultiModel) {
        // Every selection, whether automatic or by click, replaces the saved group. A click made
        // during testing is overridden when runTests finishes and selects the fastest line.
        SPStaticUtils.put("network_group", line.group_id)
        (testOneAdapter.data + testTwoAdapter.data).forEach { it.isSelect = it === line }
        // Both lists are redrawn because the previous selection may be in either of them; the
        // identity comparison above marks only this instance.
        testOneAdapter.notifyDataSetChanged()
        testTwoAdapter.notifyDataSetChanged()
    }
}
