/*
 * Defers one of two composables from the music play screens behind Function2, capturing every
 * argument except the Composer and the caller's changed flags. The first constructor sets classId
 * 0 and stores three strings for the music file info section. The second sets classId 1 and stores
 * a play mode, a one-argument callback and a no-argument action for the next-musics action
 * buttons. Both share the untyped slots firstArg through thirdArg, plus the flag, modifier,
 * changed and defaults fields.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.model.music.MusicPlayMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayControlRenderer implements Function2 {
    // Selects which composable this instance forwards to; the argument types depend on it.
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean flag;
    public final Modifier modifier;
    /**
     * The changed and defaults values captured here are separate from the changedArg passed to
     * invoke. Both are forwarded, with the captured pair placed before the Composer.
     */
    public final int changed;
    public final int defaults;

    public PlayControlRenderer(String firstText, String secondText, String thirdText, boolean flag, Modifier modifier, int changed, int defaults) {
        this.classId = 0;
        this.firstArg = firstText;
        this.secondArg = secondText;
        this.thirdArg = thirdText;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.classId) {
            case 0:
                int i = this.changed;
                int i2 = this.defaults;
                return MusicPlayScreenKt.updateMusicFileInfoScope((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, this.flag, this.modifier, i, i2, (Composer) composer, ((Integer) changedArg).intValue());
            default:
                // Slot order follows the second constructor: firstArg is the MusicPlayMode,
                // secondArg the Function1 and thirdArg the Function0.
                return NextMusicsScreenKt.invokeActionButtons(this.flag, (MusicPlayMode) this.firstArg, (Function1) this.secondArg, (Function0) this.thirdArg, this.modifier, this.changed, this.defaults, (Composer) composer, ((Integer) changedArg).intValue());
        }
    }

    public PlayControlRenderer(boolean flag, MusicPlayMode musicPlayMode, Function1 function1, Function0 function0, Modifier modifier, int changed, int defaults) {
        this.classId = 1;
        this.flag = flag;
        this.firstArg = musicPlayMode;
        this.secondArg = function1;
        this.thirdArg = function0;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
