/*
 * Parcelable language and title pair; both default to null.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoLang(
    val lang: String? = null,
    val title: String? = null
) : Parcelable
