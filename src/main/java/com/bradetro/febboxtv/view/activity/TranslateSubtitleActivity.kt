/*
 * initData checks the sid, builds the request parameters and starts translateSubtitleBody in the
 * lifecycle scope while the loading view shows. Stream events come back through applyStreamEvent.
 * Cue batches collect in a map keyed by cue index. Done writes the cues out as SRT and publishes
 * the result on SubtitlePathLiveData; Error shows a toast. Both outcomes clear isTranslating, hide
 * the loading view and close the screen.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityTranslateSubtitleBinding
import com.bradetro.febboxtv.http.v2.stream.TranslateSubtitleStreamLineParser
import com.bradetro.febboxtv.livedata.SubtitleSetting
import com.bradetro.febboxtv.model.Subtitle
import com.bradetro.febboxtv.model.TranslateCue
import com.bradetro.febboxtv.model.TranslateSubtitleStreamEvent
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.tool.ToastUtils
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Translates the selected subtitle into the device language on the server (subtitle_trans_v3,
 * streamed line by line), writes the translated cues as an SRT file and hands it to the player.
 */
class TranslateSubtitleActivity : BaseBindingActivity() {
    private val binding: ActivityTranslateSubtitleBinding by ActivityDataBindingDelegate(
        ActivityTranslateSubtitleBinding::class.java,
        this
    )
    internal val streamParser = TranslateSubtitleStreamLineParser()
    internal var isTranslating = false
    /**
     * Sorted by cue index i, so batches arriving out of order are still written in order, and a
     * cue sent twice replaces the earlier copy.
     */
    private val cues = sortedMapOf<Int, TranslateCue>()
    /**
     * Kept as a field because finishAsDone reads the language name from it.
     */
    private var params = hashMapOf<String, Any?>()

    override fun initView() {
        binding.root
    }

    override fun initData() {
        val sid = intent.getStringExtra("sid")
        if (sid.isNullOrBlank()) {
            ToastUtils.showShort("No subtitle selected")
            finish()
            return
        }
        // Uses the app's device language when it is not blank, otherwise the default locale's
        // language code. The same value is sent as both to and lang.
        val lang = MyApplication.deviceLang?.takeIf { it.isNotBlank() } ?: Locale.getDefault().language
        params = hashMapOf(
            "from" to "", "to" to lang, "sid" to sid, "lang" to lang,
            "language" to Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)
        )
        // Set before the coroutine starts, so the flag is already true when the first event
        // arrives.
        isTranslating = true
        showLoadingView()
        // lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch { translateSubtitleBody(params) }
    }

    override fun initListener() {
    }

    internal fun applyStreamEvent(event: TranslateSubtitleStreamEvent) {
        // Event types other than these three are ignored.
        when (event) {
            is TranslateSubtitleStreamEvent.Cues -> event.cues.forEach { cues[it.i] = it }
            is TranslateSubtitleStreamEvent.Done -> finishAsDone(event.sid)
            is TranslateSubtitleStreamEvent.Error -> finishAsError(event.message)
            else -> {}
        }
    }

    /**
     * Setting the LiveData value below requires the main thread, so Done events must be applied
     * there.
     */
    private fun finishAsDone(translatedSid: Long?) {
        isTranslating = false
        hideLoadingView()
        val srt = cues.values.joinToString("\n") { "${it.num ?: it.i}\n${it.time.orEmpty()}\n${it.content.orEmpty()}\n" }
        // Named after the original subtitle's sid, so translating the same subtitle again writes
        // to the same cache file name.
        val file = FileUtils.getCacheFile("translate_${intent.getStringExtra("sid")}.srt")
        FileUtils.writeFileFromString(file, srt, false)
        // The player shows the translated cues and records the server's copy as the selection.
        SubtitleSetting.SubtitlePathLiveData.get().value =
            Subtitle(url = file.path, sid = translatedSid?.toString(), language = params["language"] as String?,
                org_subtitle = Subtitle(sid = intent.getStringExtra("sid")))
        finish()
    }

    internal fun finishAsError(message: String) {
        isTranslating = false
        hideLoadingView()
        ToastUtils.showShort("Translate failed:$message")
        finish()
    }

    companion object {
        /**
         * With a null or blank sid, the started screen shows a toast and closes at once.
         */
        fun start(context: Context, ossFid: String?, sid: String?) {
            context.startActivity(
                Intent(context, TranslateSubtitleActivity::class.java)
                    .putExtra("ossFid", ossFid)
                    .putExtra("sid", sid)
            )
        }
    }
}
