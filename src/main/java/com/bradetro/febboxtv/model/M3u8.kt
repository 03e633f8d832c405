/*
 * Holds the values of one M3u8 entry as an immutable data class with no behaviour of its own;
 * equality, copying and toString come from the data class.
 */
package com.bradetro.febboxtv.model

/**
 * Every parameter has a default, so an instance can be built with no arguments. Strings start as
 * null, bit_rate, map and org start at 0, and hdr, fps and file_size accept null but start at 0.
 */
data class M3u8(val type: String? = null,
                val quality: String? = null,
                val text: String? = null,
                val format: String? = null,
                val m3u8_url: String? = null,
                val channel_layout: String? = null,
                val bitrate: String? = null,
                val bit_rate: Long = 0,
                val sample_rate: String? = null,
                val lang: String? = null,
                val map: Int = 0,
                val org: Int = 0,
                val name: String? = null,
                val hdr: Int? = 0,
                val fps: Int? = 0,
                val file_size: Long? = 0,
                val reason: String? = null,
                val real_quality: String? = null)
