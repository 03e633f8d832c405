/*
 * Relays subtitle dialog callbacks to the player: a pick goes into showSubtitleModel, opening
 * fetches IMDb info for the current file, and a local file starts the translation screen.
 */
package com.bradetro.febboxtv.view.activity

import android.os.Build
import android.os.LocaleList
import app.locale.LocaleCompat
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.model.Subtitle
import com.bradetro.febboxtv.view.dialog.SubtitleDialogFragment
import java.util.Locale

class VideoPlayActivitySubtitleListener(private val activity: VideoPlayActivity) :
    SubtitleDialogFragment.OnSubtitleSelectListener {
    // The player shows the pick (a file from My files; a listed one it already shows).
    override fun onSubtitleSelect(subtitle: Subtitle) {
        activity.viewModel.showSubtitleModel.value = subtitle
    }
    override fun onOpenSubtitle() {
        // Both ids are read with safe calls, so a null fileItem passes nulls to getVideoImdbInfo.
        activity.viewModel.getVideoImdbInfo(activity.fileItem?.oss_fid, activity.fileItem?.file_name)
    }

    override fun onSelectLocalSubtitle(url: String, fileName: String?) {
        val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleCompat.getFirstLocale(
            LocaleList.getDefault()
        ) else Locale.getDefault()
        // Chinese device languages map to fixed labels; otherwise the English display name of the
        // locale is used, so a German locale gives "German" with target "de".
        val curLangaue =
            if (MyApplication.Companion.deviceLang == "zh-CN") "Chinese(simplified)" else if (MyApplication.Companion.deviceLang == "zh-TW") "Chinese(traditional)" else lang?.getDisplayLanguage(
                Locale.ENGLISH
            )
        val targetLang = if (MyApplication.Companion.deviceLang == "zh-CN" || MyApplication.Companion.deviceLang == "zh-TW") MyApplication.Companion.deviceLang else lang?.language
        TransCodeSubtitleActivity.Companion.start(
            activity, url, curLangaue, targetLang, false, fileName
        )

    }
}
