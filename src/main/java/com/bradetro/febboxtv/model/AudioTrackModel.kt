package com.bradetro.febboxtv.model

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the audio-track dialogs. viewType tells what it stands for: 0 a track inside the
 * playing file (index, trackId, groupId, exoAudioTrackInfo; tracks holds the members of a group
 * tab), 1 an external audio file (externalAudioTrack), 2 an online track (onlineAudioTrack). The
 * fields of audio_list (oss_fid, download_url, size_bytes, vip_only ...) describe a track the
 * server offers. select marks the playing row, autoSelect a choice the player made itself.
 */
@Parcelize
data class AudioTrackModel(
    var index: Int = 0,
    var trackId: Int = 0,
    var audioId: String? = null,
    var groupId: String? = null,
    var name: String? = null,
    var language: String? = null,
    var lang: String? = null,
    var format: String? = null,
    var channel: String? = null,
    var channel_layout: String? = null,
    var bitrate: String? = null,
    var bitstream: Int = 0,
    var frequency: String? = null,
    var org: Int = 0,
    var fid: String? = null,
    var video_file_name: String? = null,
    var add_time: Long = 0,
    var oss_fid: String? = null,
    var download_url: String? = null,
    var size_bytes: Long = 0,
    var vip_only: Int = 0,
    var select: Boolean = false,
    var autoSelect: Boolean = false,
    var viewType: Int = 0,
    var exoAudioTrackInfo: Bundle? = null,
    var externalAudioTrack: FileItem? = null,
    var onlineAudioTrack: OnlineAudioTrack? = null,
    var tracks: ArrayList<AudioTrackModel>? = null,
) : Parcelable
