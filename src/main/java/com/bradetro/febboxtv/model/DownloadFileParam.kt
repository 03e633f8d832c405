/*
 * Bundles a download URL, a file item and two IMDb ids into one Parcelable.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadFileParam(
    val downloadUrl: DownloadUrl,
    val fileItem: FileItem,
    val imdbId: String,
    val parentImdbId: String
) : Parcelable
