/*
 * Function2 shared by five action composables: actor list, media item card, download file choice,
 * quality choice and music screen. Each call uses kind to pick one target. It passes the captured
 * content callback, modifier and two ints, then the caller's Composer and int.
 */
package com.bradetro.febboxtv.compose.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCardKt;
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseMovieDownloadFileScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseQualityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 selects the actor action, 1 the media item action, 2 the download file action and 3 the
     * quality action. Any other value reaches recomposeMusicAction. A new target needs its own
     * case before default; without one it ends up in the music action.
     */
    public final int kind;
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes changed, defaults and kind before modifier and content. The targets
     * take content and modifier first, then the two ints.
     */
    public ScreenContentLambda(int changed, int defaults, int kind, Modifier modifier, Function0 content)
    {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
                return ActorHorizontalListKt.recomposeActorAction(this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MediaItemCardKt.recomposeMediaItemAction(this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ChooseMovieDownloadFileScreenKt.recomposeDownloadFileAction(this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ChooseQualityKt.recomposeQualityAction(this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MusicScreenKt.recomposeMusicAction(this.content, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
