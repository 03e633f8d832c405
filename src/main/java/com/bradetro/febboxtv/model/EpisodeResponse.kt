/*
 * Wraps an optional ArrayList of BindEpisode, which is null when omitted.
 */
package com.bradetro.febboxtv.model

import java.util.ArrayList

data class EpisodeResponse(
    val episode_list: ArrayList<BindEpisode>? = null,
)
