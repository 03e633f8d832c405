/*
 * Holds one user article with author, channel, counts and timestamps; @Parcelize makes it passable
 * through Android Bundles and Intents.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All properties have defaults, so an empty instance is valid; the five var fields can change
 * after creation.
 */
@Parcelize
data class UserArticle(
    val id: String? = null,
    val uid: String? = null,
    val title: String? = null,
    var content: String? = null,
    val channel_id: String? = null,
    val channel_name: String? = null,
    val avatar: String? = null,
    val username: String? = null,
    val rand: String? = null,
    val level: Int = 0,
    var userLevel: Int = 0,
    val private: Int = 0,
    var support: Int = 0,
    val oppose: Int = 0,
    val error: Int = 0,
    val comment_count: Int = 0,
    val view_count: Int = 0,
    var support_status: Int = 0,
    val add_time: Long = 0,
    val last_time: Long = 0,
    var lastTimeFormat: String? = null,
    val share_links: ArrayList<SharedLink>? = null
) : Parcelable
