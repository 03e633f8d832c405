/*
 * A video view based on EmptyControlVideo that shows a progress bar while the video is preparing
 * and hides it once it plays.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible

class PreviewVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EmptyControlVideo(context, attrs) {

    private lateinit var progressBar: ProgressBar

    override fun getLayoutId(): Int {
        return R.layout.view_preview_video
    }

    private fun findView() {
        progressBar = findViewById(R.id.progressBar)
    }

    /**
     * progressBar is assigned only after super.init returns. Any setStateAndUi call before that
     * would read the uninitialized lateinit field and throw.
     */
    override fun init(context: Context?) {
        super.init(context)
        findView()
    }

    /**
     * This overrides without calling super, so for every state only mCurrentState and the spinner
     * change. States other than preparing and playing leave the spinner as it was.
     */
    override fun setStateAndUi(state: Int) {
        mCurrentState = state
        when (state) {
            CURRENT_STATE_PREPAREING -> {
                progressBar.visible()
            }

            CURRENT_STATE_PLAYING -> {
                progressBar.gone()
            }
        }
    }
}
