/*
 * Previews a subtitle file by reading back the arguments that newInstance stored under fixed keys.
 * onViewCreated fetches the link over Http.getService(), parses the body as SRT inside the Rx
 * chain and shows the result in tv_content. The loading view stays up until onError or onNext. The
 * positive button passes the same link, language fields and file name on to
 * TransCodeSubtitleActivity.start; both buttons close the dialog.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.avery.subtitle.format.FormatSRT
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.databinding.DialogPreviewSubtitleBinding
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.view.activity.TransCodeSubtitleActivity

/**
 * Shows the cues of an OpenSubtitles file before it is used; "Use" hands the file to the
 * re-encode screen, which converts, shows and uploads it.
 */
class PreviewSubtitleDialog : BaseTransparentDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPreviewSubtitleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_preview_subtitle, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A missing link becomes an empty string rather than null, so the request and the activity
        // always receive a non-null value.
        val link = args.getString("link").orEmpty()
        // This may be null. In that case the title shows nothing, and the parser is given the name
        // subtitle.srt instead.
        val fileName = args.getString("fileName")
        view.findViewById<TextView>(R.id.tv_title).text = fileName
        view.findViewById<View>(R.id.tv_negative).setOnClickListener { dismissAllowingStateLoss() }
        // The dialog closes right after the activity starts. Allowing state loss lets it close
        // even after the host has saved its state.
        view.findViewById<View>(R.id.tv_positive).setOnClickListener {
            TransCodeSubtitleActivity.start(
                requireContext(), link, args.getString("languageName"), args.getString("language"), false, fileName
            )
            dismissAllowingStateLoss()
        }
        // The body is parsed in the map step, so the text view only ever receives the finished
        // string. Cues are joined with a blank line between them, each written as start --> end, a
        // newline, then its text. Null content gives an empty text line. Any failure in the
        // request or the parse reaches onError, which hides the loading view and shows the message
        // in a toast.
        Http.getService().getOpenSubtitle(link)
            .map { body ->
                FormatSRT().parseFile(fileName ?: "subtitle.srt", body.byteStream()).captions.values
                    .joinToString("\n\n") { "${it.start} --> ${it.end}\n${it.content.orEmpty()}" }
            }
            .transform(this)
            .subscribeTo(
                onSubscribe = { showLoadingView() },
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort("Load failed:${it.message}")
                },
                onNext = {
                    hideLoadingView()
                    view.findViewById<TextView>(R.id.tv_content).text = it
                }
            )
    }

    companion object {
        /**
         * Any of the four values may be null; onViewCreated reads them back by these same keys.
         */
        fun newInstance(link: String?, languageName: String?, language: String?, fileName: String?): PreviewSubtitleDialog =
            PreviewSubtitleDialog().apply {
                arguments = bundleOf(
                    "link" to link, "languageName" to languageName, "language" to language, "fileName" to fileName
                )
            }
    }
}
