/*
 * Turns a translated cue into a player Subtitle, timed by its own "start --> end" text, else by an
 * original cue, else zero.
 */
package com.bradetro.febboxtv.view.activity

import com.avery.subtitle.model.Subtitle
import com.avery.subtitle.model.Time
import com.bradetro.febboxtv.model.TranslateCue

/**
 * A null input, a part count other than two, or a Time constructor that throws each give null.
 */
private fun parseSrtTimeRange(time: String?): Pair<Time, Time>? {
    val parts = time?.split("-->")?.map { it.trim() } ?: return null
    if (parts.size != 2) return null
    return try {
        Time("hh:mm:ss,ms", parts[0]) to Time("hh:mm:ss,ms", parts[1])
    } catch (_: Exception) {
        null
    }
}

fun TranslateCue.toSubtitleOrNull(originals: List<Subtitle> = emptyList()): Subtitle? {
    // Null or blank content gives null, so no empty cue is built.
    val text = content?.takeIf { it.isNotBlank() } ?: return null
    val subtitle = Subtitle()
    subtitle.content = text
    val parsed = parseSrtTimeRange(time)
    if (parsed != null) {
        subtitle.start = parsed.first
        subtitle.end = parsed.second
        return subtitle
    }
    // Fall back to the timing of the original cue at the same position
    val source = originals.getOrNull(i)
    val start = source?.start
    val end = source?.end
    if (start != null && end != null) {
        // New Time objects are built from the milliseconds, not shared with the original cue.
        subtitle.start = Time(start.mseconds)
        subtitle.end = Time(end.mseconds)
    } else {
        subtitle.start = Time(0)
        subtitle.end = Time(0)
    }
    return subtitle
}
