/*
 * Holds one file with its recommended files, which Gson reads from the recommend_files key.
 */
package com.bradetro.febboxtv.compose.model.music

import com.bradetro.febboxtv.model.FileItem
import com.google.gson.annotations.SerializedName

data class MusicRecommend(
    val file: FileItem,
    @SerializedName("recommend_files") val recommendFiles: List<FileItem>
)
