/*
 * Player callbacks for info codes, size changes, completion, errors, readiness and finished seeks
 * with position and duration.
 */
package com.bradetro.febboxtv.listener;

public interface PlayerEventListener {
    void onInfo(int arg1, int arg2);

    void onVideoSizeChanged(int width, int height);

    void onCompletion();

    void onError();

    void onPrepared();

    void onSeekComplete(long position, long duration);

}
