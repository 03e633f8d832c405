/*
 * Turns a single value into a command on a captured MusicPlayService, as a Function1. classId 0
 * expects a boxed Long and passes it to seekIfBound. Any other id expects a MusicPlayMode for
 * invokeRepeatModeChange. A value of the wrong type throws ClassCastException when invoke casts
 * it.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import com.bradetro.febboxtv.compose.model.music.MusicPlayMode;
import com.bradetro.febboxtv.service.MusicPlayService;

import kotlin.jvm.functions.Function1;

public final class PlayServiceCallback implements Function1 {
    // Selects which service callback this instance forwards to.
    public final int classId;
    public final MusicPlayService service;

    public PlayServiceCallback(MusicPlayService musicPlayService, int i) {
        this.classId = i;
        this.service = musicPlayService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return MusicPlayScreenKt.seekIfBound(this.service, ((Long) value).longValue());
            default:
                return NextMusicsScreenKt.invokeRepeatModeChange(this.service, (MusicPlayMode) value);
        }
    }
}
