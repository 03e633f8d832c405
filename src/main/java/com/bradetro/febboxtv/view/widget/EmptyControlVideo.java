/*
 * Lets the same video view work with the VLC engine as well as the others. startPlayLogic lets the
 * base class start first. Then, only when the current player is a VlcPlayerManager and the view's
 * context is an Activity, it puts a VLCVideoLayout in the texture container. It also maps VLC's
 * PlayListener callbacks onto the base class's prepared, buffering, completion and error handlers,
 * so the states shown are the same whichever engine plays.
 */
package com.bradetro.febboxtv.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.bradetro.febboxtv.listener.PlayListener;
import com.bradetro.febboxtv.view.player.VlcPlayerManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.videolan.libvlc.util.VLCVideoLayout;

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

    /**
     * VLC draws into its own layout and reports through a PlayListener: both are handed to its manager
     * before the prepare it has posted runs.
     */
    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // With the other engines nothing is replaced, and the texture view the base class added
        // stays.
        if (getGSYVideoManager().getPlayer() instanceof VlcPlayerManager && getContext() instanceof Activity) {
            VLCVideoLayout layout = new VLCVideoLayout(getContext());
            // Clearing first leaves the VLC layout as the container's only child, so no earlier
            // render view stays in front of it.
            mTextureViewContainer.removeAllViews();
            mTextureViewContainer.addView(layout);
            ((VlcPlayerManager) getGSYVideoManager().getPlayer()).setVlcVideoLayout(layout, (Activity) getContext(), new PlayListener() {
                @Override
                public void onPositionChanged() {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onPlay() {
                    // VLC's start of playback is reported as onPrepared, the callback the other
                    // engines send when they are ready.
                    onPrepared();
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onBuffer(float percent) {
                    // The percent is truncated, so 42.9 becomes 42.
                    onBufferingUpdate((int) percent);
                }

                @Override
                public void onComplete() {
                    onAutoCompletion();
                }

                @Override
                public void onError() {
                    // VLC's callback carries no codes, so what and extra are both 0. The qualified
                    // call reaches the view's onError, not the listener method of the same name.
                    EmptyControlVideo.this.onError(0, 0);
                }
            });
        }
    }

    /** True while the video is playing (not paused, buffering, finished or failed). */
    public boolean isPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }
}
