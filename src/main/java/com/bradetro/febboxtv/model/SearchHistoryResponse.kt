/*
 * Wraps a list of SearchHistory entries, which defaults to null rather than empty.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class SearchHistoryResponse(val history_list: ArrayList<SearchHistory>? = null)
