/*
 * A centered dialog that cannot be cancelled and shows a progress bar, with its starting maximum
 * taken from the "max" argument set by newInstance. Callers push updates through updateProgress,
 * which sets a new maximum on every call. Calls are only valid after initView has assigned
 * progressBar.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Build
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import com.bradetro.febboxtv.R

/**
 * @description: 展示翻译进度的 dialog
 */
class TranslateProgressDialog : BaseCenterDialog() {

    private lateinit var progressBar: ProgressBar

    companion object {
        fun newInstance(max: Int): TranslateProgressDialog =
            TranslateProgressDialog().apply {
                arguments = bundleOf("max" to max)
            }
    }


    override fun initView() {
        progressBar = view!!.findViewById(R.id.progress)
        // Falls back to 0 if there are no arguments or the key is missing.
        val max = arguments?.getInt("max") ?: 0
        // Back presses and outside taps cannot close it, so only code can dismiss it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        progressBar.max = max
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initLayoutId(): Int = R.layout.dialog_translate_progress


    fun updateProgress(progress: Int, max: Int) {
        // Max is set before progress because ProgressBar clamps progress to its current max.
        progressBar.max = max
        // Animated progress update is only available from API 24
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(progress, true)
        } else {
            progressBar.setProgress(progress)
        }
    }

}
