/*
 * Two optional strings, made Parcelable by code that @Parcelize generates.
 */
package com.bradetro.febboxtv.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Trailer(
    val url: String? = null,
    val img: String? = null,
) : Parcelable
