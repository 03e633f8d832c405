/*
 * Turns one boolean and a box scope into icon or button content by forwarding to a composable
 * chosen by classId. This lets a single Function3 type serve as the content lambda for several
 * boxes across the music and theater screens. The flag is fixed at construction, so a changed flag
 * needs a new instance.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.screens.theater.MovieListDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class BoxFlagRenderer implements Function3 {
    // Selects which box content composable this instance forwards to.
    public final int classId;
    public final boolean flag;

    public BoxFlagRenderer(boolean flag, int i) {
        this.classId = i;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        BoxScope boxScope = (BoxScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changed).intValue();
        // Ids 0, 1 and 2 give the play/pause icon, the favorite icon and the next-musics action
        // buttons; any other id renders the movie list card icon.
        switch (this.classId) {
            case 0:
                return MusicPlayScreenKt.playPauseIconContent(this.flag, boxScope, composer, intValue);
            case 1:
                return MusicPlayScreenKt.favoriteIconContent(this.flag, boxScope, composer, intValue);
            case 2:
                return NextMusicsScreenKt.invokeActionButtonsContent(this.flag, boxScope, composer, intValue);
            default:
                return MovieListDetailScreenKt.renderCardIcon(this.flag, boxScope, composer, intValue);
        }
    }
}
