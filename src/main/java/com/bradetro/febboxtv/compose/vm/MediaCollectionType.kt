/*
 * Selects which paging source FestivalMediaListViewModel uses for a collection.
 */
package com.bradetro.febboxtv.compose.vm

enum class MediaCollectionType {
    FESTIVAL,
    STREAMING
}
