/*
 * Pairs one file item with a StateFlow of its integer status, so observers can follow changes.
 */
package com.bradetro.febboxtv.compose.model.music

import androidx.compose.runtime.Immutable

import com.bradetro.febboxtv.model.FileItem

import kotlinx.coroutines.flow.StateFlow

@Immutable
data class FileModelWithStatus(
    val file: FileItem,
    val status: StateFlow<Int>
)
