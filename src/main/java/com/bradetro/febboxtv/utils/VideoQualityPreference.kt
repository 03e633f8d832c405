/*
 * Picks which DownloadUrl to play from a saved quality label. Original streams (org == 1 or
 * quality "org") are matched by real_quality, others by quality, always case-insensitively.
 * Entries with a blank download_url are never chosen.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.model.DownloadUrl

fun String?.equalsQuality(other: String?): Boolean = this.equals(other, ignoreCase = true)

fun DownloadUrl.isOriginalStream(): Boolean =
    org == 1 || quality.equalsQuality("org")

fun DownloadUrl.matchableQuality(): String? {
    return if (isOriginalStream()) {
        real_quality?.takeIf { it.isNotBlank() }
    } else {
        quality?.takeIf { it.isNotBlank() }
    }
}

fun normalizeSavedQuality(saved: String?): String? {
    if (saved.isNullOrBlank()) return null
    // "org" counts as no saved preference, so resolveRememberedQuality returns null for it.
    return if (saved.equals("org", ignoreCase = true)) null else saved
}

/**
 * Prefers the first playable "auto" entry, then the first playable entry with isDefault == 1.
 */
fun findDefaultQualityItem(list: List<DownloadUrl>): DownloadUrl? {
    return list.firstOrNull {
        it.quality.equalsQuality("auto") && !it.download_url.isNullOrBlank()
    } ?: list.firstOrNull {
        it.isDefault == 1 && !it.download_url.isNullOrBlank()
    }
}

fun resolveRememberedQuality(list: List<DownloadUrl>, saved: String): DownloadUrl? {
    val target = normalizeSavedQuality(saved) ?: return null

    return list.firstOrNull {
        !it.isOriginalStream() &&
            it.matchableQuality().equalsQuality(target) &&
            !it.download_url.isNullOrBlank()
    } ?: if (list.any {
            it.isOriginalStream() &&
                it.matchableQuality().equalsQuality(target) &&
                !it.download_url.isNullOrBlank()
        }
    ) {
        findDefaultQualityItem(list)
    } else {
        null
    }
}
