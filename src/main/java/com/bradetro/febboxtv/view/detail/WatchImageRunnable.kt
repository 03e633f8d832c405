/*
 * Polls an image view every 100 ms until a drawable appears, then hides the holder's loading state
 * and fires the adapter's displayed callback. It gives up after 100 tries, about 10 seconds, and
 * still hides the loading state.
 */
package com.bradetro.febboxtv.view.detail

import android.widget.ImageView

/**
 * 监听图片显示完成的Runnable
 */
internal class WatchImageRunnable(
        private val imageView: ImageView,
        private val originUrl: String,
        private val adapter: ImagePreviewActivity.ImageAdapter,
        private val holder: ImagePreviewActivity.ImageAdapter.BannerViewHolder
) : Runnable {
    private var attempts = 0

    override fun run() {
        // A changed tag means the view now shows another URL, so polling stops without touching
        // that view.
        if (imageView.tag != originUrl) {
            return
        }
        if (imageView.drawable != null) {
            adapter.hideLoading(holder)
            adapter.onImageDisplayed.invoke()
            return
        }
        attempts++
        // 每100ms检查一次，最多检查100次
        if (attempts < 100) {
            imageView.postDelayed(this, 100L)
        } else {
            adapter.hideLoading(holder)
        }
    }
}
