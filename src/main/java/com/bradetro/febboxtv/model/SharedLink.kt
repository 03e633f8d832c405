/*
 * Holds the fields of a shared link as nullable strings plus integer and long values that default
 * to zero, and is parcelable so it can travel in a Bundle or Intent.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable

import androidx.compose.runtime.Stable

import kotlinx.parcelize.Parcelize

import java.util.UUID

/**
 * Each instance built without a uuid gets a new random one, so two links with identical other
 * fields still compare unequal.
 */
@Stable
@Parcelize
data class SharedLink(
    var uid: String? = null,
    var fid: String? = null,
    val password: String? = null,
    var file_name: String? = null,
    val id: String? = null,
    val key: String? = null,
    val url: String? = null,
    val avatar: String? = null,
    val username: String? = null,
    val link: String? = null,
    val share_link: String? = null,
    val thumb: String? = null,
    val thumb_big: String? = null,
    val read_only: Int = 0,
    var is_dir: Int = 0,
    val type: Int = 0,
    val expire: Long = 0L,
    val add_time: Long = 0,
    val timeFormat: String? = "",
    val expiredTime: String? = "",
    val select: Boolean = false,
    val uuid: String = UUID.randomUUID().toString(),
) : Parcelable
