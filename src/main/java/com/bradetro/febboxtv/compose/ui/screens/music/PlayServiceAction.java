/*
 * Wraps a playback command on a captured MusicPlayService as a Function0 action. classId 0 skips
 * back, 1 toggles play/pause and 2 skips forward. Any other value toggles shuffle through the
 * next-musics screen. The service field is final, so acting on a different service instance needs
 * a new wrapper.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import com.bradetro.febboxtv.service.MusicPlayService;

import kotlin.jvm.functions.Function0;

public final class PlayServiceAction implements Function0 {
    // Selects which service action this instance forwards to.
    public final int classId;
    public final MusicPlayService service;

    public PlayServiceAction(MusicPlayService musicPlayService, int i) {
        this.classId = i;
        this.service = musicPlayService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MusicPlayScreenKt.skipToPreviousIfBound(this.service);
            case 1:
                return MusicPlayScreenKt.togglePlayPauseIfBound(this.service);
            case 2:
                return MusicPlayScreenKt.skipToNextIfBound(this.service);
            default:
                return NextMusicsScreenKt.invokeToggleShuffle(this.service);
        }
    }
}
