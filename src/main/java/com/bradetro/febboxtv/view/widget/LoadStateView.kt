/*
 * Overlay for a loading screen that switches between a spinner, an error message with a retry
 * button, and hidden. The retry button calls whichever listener was set last, if any.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bradetro.febboxtv.databinding.LoadStateViewLayoutBinding
import com.bradetro.febboxtv.listener.DialogAction
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible

class LoadStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var listener: DialogAction.ActionListener? = null
    private val binding: LoadStateViewLayoutBinding = LoadStateViewLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // The listener is read at click time, so setRetryListener can be called before or after
        // this.
        binding.tvRetry.setOnClickListener { listener?.onClick() }
    }

    fun showLoading() {
        visible()
        binding.tvMsg.gone()
        binding.pbLoading.visible()
        binding.tvRetry.gone()
    }

    fun setRetryListener(listener: DialogAction.ActionListener) {
        this.listener = listener
    }

    /**
     * This leaves the overlay's own visibility unchanged, so after hideLoading the error stays
     * hidden; focus moves to retry.
     */
    fun setError(msg: String) {
        binding.tvMsg.text = msg
        binding.tvMsg.visible()
        binding.pbLoading.gone()
        binding.tvRetry.visible()
        binding.tvRetry.requestFocus()
    }

    fun hideLoading() {
        gone()
    }
}
