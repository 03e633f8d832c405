/*
 * Parses one NDJSON line into a TranslateSubtitleStreamEvent: Gson maps it onto LineEnvelope,
 * whose kind picks the variant and whose data fills it. Blank lines, unparsable lines,
 * _pad-prefixed lines and successful lines of unknown kind all give null. Calls share no state
 * beyond the Gson instance.
 */
package com.bradetro.febboxtv.http.v2.stream

import com.bradetro.febboxtv.model.TranslateCue
import com.bradetro.febboxtv.model.TranslateSubtitleStreamEvent
import com.google.gson.Gson

/** 解析 NDJSON 单行 → [TranslateSubtitleStreamEvent]。 */
class TranslateSubtitleStreamLineParser(
    private val gson: Gson = Gson(),
) {
  /**
   * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
   * JSON keep these defaults when Gson builds the object.
   */
  data class LineCue(
      val i: Int = 0,
      val num: String? = null,
      val time: String? = null,
      val content: String? = null,
      val text: String? = null,
  )

  data class LineData(
      val total: Int = 0,
      val done: Int = 0,
      val from_sid: Long? = null,
      val cached: Int = 0,
      val sid: Long? = null,
      val srt_url: String? = null,
      val cues: List<LineCue>? = null,
  )

  data class LineEnvelope(
      val code: Int = 0,
      val event: String? = null,
      val type: String? = null,
      val msg: String? = null,
      val data: LineData? = null,
  ) {
    /**
     * The event key wins; type is read only when event is absent.
     */
    fun kind(): String? = event ?: type
  }

  /**
   * 解析一行；空行、`_pad` 返回 null。
   */
  fun parse(line: String): TranslateSubtitleStreamEvent? {
    val t = line.trim()
    if (t.isEmpty()) return null
    val root =
        try {
          // Malformed JSON throws and is turned into null here; fromJson also returns null for the
          // JSON literal null.
          gson.fromJson(t, LineEnvelope::class.java) ?: return null
        } catch (e: Exception) {
          return null
        }
    val evt = root.kind()
    if (evt?.startsWith("_pad") == true) return null
    // Checked before the kind, so a failed line whose kind is meta still becomes an Error.
    if (root.code != 1) {
      return TranslateSubtitleStreamEvent.Error(root.msg.orEmpty())
    }
    val d = root.data
    return when (evt) {
      "meta" ->
          TranslateSubtitleStreamEvent.Meta(
              total = d?.total ?: 0,
              fromSid = d?.from_sid,
              cached = d?.cached ?: 0,
          )
      "cues" ->
          TranslateSubtitleStreamEvent.Cues(
              done = d?.done ?: 0,
              total = d?.total ?: 0,
              cues =
                  (d?.cues ?: emptyList()).map { c ->
                    val text = (c.content?.takeIf { it.isNotBlank() } ?: c.text)
                    // Blank content falls back to text; e.g. content " " with text "Hi" gives
                    // "Hi", and cues blank in both fields are filtered out below.
                    TranslateCue(
                        i = c.i,
                        num = c.num,
                        time = c.time,
                        content = text,
                    )
                  }.filter { !it.content.isNullOrBlank() },
          )
      "done" ->
          TranslateSubtitleStreamEvent.Done(
              sid = d?.sid,
              total = d?.total ?: 0,
              done = d?.done ?: 0,
          )
      "error" -> TranslateSubtitleStreamEvent.Error(root.msg.orEmpty())
      else -> null
    }
  }

  private companion object {
    const val SUCCESS_CODE = 1
  }
}
