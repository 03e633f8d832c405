/*
 * Holds an actor's profile plus separate tv_list and movie_list of IMDBInfo; text fields and lists
 * default to null, comment_count to zero.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class ActorDetail (
    val name: String? = null,
    val job: String? = null,
    val avatar: String? = null,
    val desc: String? = null,
    val imdb_id: String? = null,
    val comment_count: Int = 0,
    val tv_list: ArrayList<IMDBInfo>? = null,
    val movie_list: ArrayList<IMDBInfo>? = null,
)
