package com.bradetro.febboxtv.model

/**
 * State of one speed-test row shown by TestLoadingAdapter: 0 and 4 loading, 1 timed out, 2, 3 and
 * 5 failed.
 */
data class TestLoadingModel(var status: Int = 0)
