/*
 * A plain mutable holder: the first five fields describe what to test, and the rest are rewritten
 * while the test runs, so one object carries a line from the list to its chart.
 */
package com.bradetro.febboxtv.model

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData

/**
 * One test line of test_network_url (group_id, country, description, the url to fetch and its size), plus the state of its
 * speed test while it runs: status 0 idle, 1 running, 2 failed, 3 done; currSize bytes read since
 * startTime; speeds the samples in KB/s; values, lineData and addEntry feed the chart.
 */
class TestNetMultiModel {
    var group_id: String? = null
    var country: String? = null
    var description: String? = null
    var url: String? = null
    var size: Long = 0

    var isSelect: Boolean = false
    var status: Int = 0
    var startTime: Long = 0
    var currSize: Long = 0
    var speeds: ArrayList<Int>? = null
    var isInit: Boolean = false
    /**
     * Starts empty and is never null, unlike lineData and addEntry, which stay null until
     * something sets them.
     */
    var values: ArrayList<Entry> = ArrayList()
    var lineData: LineData? = null
    var addEntry: Entry? = null
}
