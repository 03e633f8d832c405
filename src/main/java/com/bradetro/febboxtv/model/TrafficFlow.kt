/*
 * Holds traffic usage and limit twice: as nullable strings and as megabyte Long counts defaulting
 * to zero, plus optional description lines.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class TrafficFlow(
    val traffic_usage: String? = null,
    val traffic_limit: String? = null,
    val reset_at: String? = null,
    val bottom_desc: String? = null,
    val is_vip: Int = 0,
    val desc: ArrayList<String>? = null,
    val traffic_limit_mb: Long = 0,
    val traffic_usage_mb: Long = 0,
)
