/*
 * Tracks when the image preview's bar animation runs and, once it ends, moves focus to a control
 * that fits the current file. onAnimationStart sets the activity's doingAnimation flag and
 * onAnimationEnd clears it. After that, unless the activity is finishing or has no current banner
 * item, the target depends on whether the file is a picture and on the preview and slide modes.
 * Other files fall back to the companion extension requestBarFocus after a short delay.
 */
package com.bradetro.febboxtv.view.detail

import android.animation.Animator
import android.view.View
import com.bradetro.febboxtv.utils.CommonUtils

class BarAnimationListener(
    private val activity: ImagePreviewActivity,
) : Animator.AnimatorListener {
    companion object {
        fun ImagePreviewActivity.requestBarFocus() {
            // isFinishing is checked again here because this can run from a delayed post after the
            // activity has begun finishing.
            if (isFinishing) return
            if (binding.ivPlay.visibility == View.VISIBLE)
                binding.ivPlay.requestFocus()
            else
                binding.flPlayMode.requestFocus()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        activity.doingAnimation = true
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.doingAnimation = false
        if (!activity.isFinishing) {
            // With no current banner item, focus is left where it is.
            val currentFile = (activity.currentBannerItem() ?: return)
            if (CommonUtils.isPicFile(currentFile.file_name)) {
                // For pictures, tvContinue takes focus once startPreview is set; before that the
                // preview-mode control does.
                if (activity.startPreview.get())
                    activity.binding.tvContinue.requestFocus()
                else
                    activity.binding.flPreviewMode.requestFocus()
            } else if (activity.startSlide) {
                activity.binding.tvContinue.requestFocus()
            } else {
                // The 200 ms delay runs before the bar target is chosen, so requestBarFocus
                // decides between ivPlay and flPlayMode based on visibility at that later time.
                activity.binding.flPlayMode.postDelayed(
                    { activity.requestBarFocus() },
                    200,
                )
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
