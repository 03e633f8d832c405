/*
 * Download button overlay that shows one of several states, driven by the host calling onStart,
 * onPause, onProgress, onComplete or reset. Each call sets the visibility of the status icon,
 * spinner, progress fill and download icon, so the most recent call decides what is shown.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible

class DownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private lateinit var ivStatus: ImageView
    private lateinit var progress: View
    private lateinit var loading: ProgressBar
    private lateinit var ivDownload: ImageView
    /**
     * The full height is captured after the first layout and stays 0 until then, so any progress
     * drawn earlier has zero height.
     */
    private var viewHeight = 0

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.download_view_layout, this)
        ivStatus = layout.findViewById(R.id.iv_status)
        progress = layout.findViewById(R.id.progress)
        loading = layout.findViewById(R.id.loading)
        ivDownload = layout.findViewById(R.id.iv_download)
        // the full height is only known after layout
        ivStatus.post {
            viewHeight = height
        }
    }

    fun onStart() {
        ivStatus.gone()
        loading.visible()
        ivDownload.gone()
    }

    fun onPause() {
        ivDownload.setImageResource(R.drawable.ic_download)
        loading.gone()
        ivStatus.visible()
        ivDownload.visible()
        ivStatus.setImageResource(R.drawable.ic_pause)
    }

    fun onProgress(progress: Long, max: Long) {
        loading.visible()
        ivDownload.visible()
        loading.gone()
        ivDownload.setImageResource(R.drawable.ic_download_cancel)
        // A zero max skips the fill update, which avoids dividing by zero and leaves the fill as
        // it was.
        if (max != 0L) {
            this.progress.visible()
            ivStatus.gone()
            val lp = this.progress.layoutParams
            // Multiplying before dividing keeps precision in Long arithmetic: with viewHeight 120,
            // progress 30 and max 100, the fill is 120*30/100 = 36 px.
            lp.height = (viewHeight * progress / max).toInt()
            this.progress.layoutParams = lp
        }

    }

    fun onComplete() {
        loading.gone()
        ivDownload.setImageResource(R.drawable.ic_download)
        ivDownload.visible()
        loading.gone()
        ivStatus.visible()
        // On completion the status icon becomes a check and the fill is hidden.
        ivStatus.setImageResource(R.drawable.ic_check_thin)
        progress.gone()
    }

    fun reset() {
        ivDownload.setImageResource(R.drawable.ic_download)
        progress.gone()
        ivStatus.gone()
        loading.gone()
        ivDownload.visible()
    }
}
