package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * GSY video view without GSY's own controls: subclasses inflate their own layout through
 * getLayoutId and show the player states in setStateAndUi.
 */
open class EmptyControlVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs)
