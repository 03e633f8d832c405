// Stand-in for the subtitle view library's com.avery.subtitle.OnMediaStatusListener (not served by any registry):
// the player state that SimpleSubtitleView polls.
package com.avery.subtitle;

public interface OnMediaStatusListener {
    long getCurrentPosition();

    boolean isPlaying();

    boolean isPrepared();
}
