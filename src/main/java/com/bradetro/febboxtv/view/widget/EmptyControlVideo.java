package com.bradetro.febboxtv.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * GSY video view without GSY's own controls: subclasses inflate their own layout through
 * getLayoutId and show the player states in setStateAndUi.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True while the video is playing (not paused, buffering, finished or failed). */
    public boolean isPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }
}
