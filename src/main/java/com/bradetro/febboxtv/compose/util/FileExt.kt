/*
 * Prepares FileItem lists for display, opens a file in the screen suited to its kind, and converts
 * between DownloadFile, FileItem and media3 objects. formatData fills display strings in place, so
 * it must run before they are read; toMediaItem builds on toMediaMetadata.
 */
package com.bradetro.febboxtv.compose.util

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileShareType
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.idEmpty
import com.bradetro.febboxtv.view.activity.MoreDirectoryFileActivity
import com.bradetro.febboxtv.view.detail.AudioPreviewActivity
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.UnSupportPreviewActivity
import com.bradetro.febboxtv.view.detail.VideoPreviewActivity

fun List<FileItem>.formatData() {
    this.forEach {
        // A nonzero update_time wins; with update_time 0 and add_time 1600000000, the value
        // formatted is 1600000000 * 1000.
        val createTime = if (it.update_time != 0L) it.update_time else it.add_time
        it.fileTimeFormat = TimeUtils.formatFileTime(createTime * 1000)
        // A zero size yields an empty string instead of a formatted size.
        it.fileSizeFormat = if (it.file_size == 0L) "" else FileUtils.byte2FitMemorySize(it.file_size)
        // With runtime 0, durationFormat keeps whatever it held before.
        if (it.runtime != 0L) {
            it.durationFormat = TimeUtils.stringForTime(it.runtime * 1000)
        }
        if (it.video_progress != null) {
            // A zero runtime short-circuits to "0" without calling calPercent.
            val percentStr = if (it.video_progress.runtime != 0) TimeUtils.calPercent(
                it.video_progress.seconds,
                it.video_progress.runtime
            ) else "0"
            // Only a nonzero result is stored, so "25" becomes "25%"; otherwise percentFormat
            // keeps its earlier value.
            if (percentStr != "0") it.percentFormat = "$percentStr%"
            it.isMediaComplete = CommonUtils.isVideoComplete(
                it.video_progress.seconds,
                it.video_progress.runtime,
                it.video_progress.over
            )
        }
    }
}

fun FileItem.open(context: Context) {
    // Directories return early, so the name checks below only see files.
    if (this.is_dir == 1) {
        MoreDirectoryFileActivity.start(
            context,
            this.file_name,
            CommonUtils.getUsefulId(this.fid_org, this.fid),
            CommonUtils.getUsefulId(this.fid_org, this.fid),
            this.search_from_fid,
            this.search_from_uid
        )
        return
    }
    when {
        // Checks run in order on file_name and the first match wins; anything unmatched opens
        // UnSupportPreviewActivity, and only the image preview also receives fid.
        CommonUtils.isPicFile(this.file_name) -> ImagePreviewActivity.start(
            context,
            this,
            this.fid,
            this.search_from_fid,
            this.search_from_uid,
            true
        )

        CommonUtils.isMusicFile(this.file_name) -> AudioPreviewActivity.start(
            context,
            this,
            this.search_from_fid,
            this.search_from_uid,
            true
        )

        CommonUtils.isVideoFile(this.file_name) -> VideoPreviewActivity.start(
            context,
            this,
            this.search_from_fid,
            this.search_from_uid,
            true
        )

        else -> UnSupportPreviewActivity.start(
            context,
            this,
            this.search_from_fid,
            this.search_from_uid
        )
    }
}

/**
 * Only these six fields are copied; every other field keeps its FileItem() default.
 */
fun DownloadFile.toFileItem(): FileItem {
    val fileItem = FileItem()
    fileItem.fid = fid
    fileItem.file_name = fileName
    fileItem.file_size = size
    fileItem.thumb = thumb
    fileItem.localPath = localPath
    fileItem.oss_fid = oss_fid
    return fileItem
}

/**
 * fid serves as both the URI and the media id.
 */
fun FileItem.toMediaItem(): MediaItem {
    val metadata = this.toMediaMetadata()
    return MediaItem.Builder()
        .setUri(this.fid)
        .setMediaId(this.fid)
        .setMediaMetadata(metadata)
        .build()
}

fun FileItem.toMediaMetadata(): MediaMetadata {
    return MediaMetadata.Builder()
        .setTitle(if (title.isNullOrBlank()) file_name ?: "" else title ?: "")
        .setArtist(artist ?: "")
        .setAlbumTitle(album ?: "")
        .setArtworkUri(Uri.parse(thumb ?: ""))
        .build()
}

/**
 * Order sets priority: is_shared 1 gives SHARED even with an empty fid_org, and read_only is
 * checked only when fid_org is not empty.
 */
fun FileItem.toShareType() = when {
    is_shared == 1 -> FileShareType.SHARED
    idEmpty(fid_org) -> FileShareType.EMPTY
    read_only == 1 -> FileShareType.COLLABORATE_NO_PERMISSION
    else -> FileShareType.COLLABORATE
}
