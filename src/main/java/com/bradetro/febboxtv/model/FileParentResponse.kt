/*
 * Wraps a nullable, mutable ArrayList of FileItem entries, which is null when absent.
 */
package com.bradetro.febboxtv.model

data class FileParentResponse(
    val list: ArrayList<FileItem>? = null
)
