/*
 * Holds a target, an argument and two ints and, when invoked with a Composer and an Integer,
 * forwards them to one of nine renderers chosen by id: badges, a palette provider, a pager item,
 * file and music items and two music screens. target and argument are stored as Object and cast to
 * each branch's types only inside invoke. The constructor therefore accepts any pairing, and a
 * mismatch with id shows up as a ClassCastException on the first invocation rather than at
 * construction.
 */
package app.composable;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.common.FileIconKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.NextMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.SimilarMusicsScreenKt;
import com.bradetro.febboxtv.compose.vm.music.NextMusicsViewModel;
import com.bradetro.febboxtv.compose.vm.music.SimilarMusicsViewModel;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.FileShareType;
import com.player.badges.audio.DolbyBadgeKt;
import com.player.badges.audio.DolbyBadgeType;
import com.player.badges.mapper.AudioCodecBadge;
import com.player.badges.mapper.LanguageBadgeModel;
import com.player.badges.mapper.PlayerBadgeContentKt;
import com.player.badges.theme.BadgePalette;
import com.player.badges.theme.BadgePaletteKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int id;
    public final int secondary;
    public final int primary;
    /**
     * Cast per branch to a Modifier (ids 0, 3, 4, 7 and default), a Function2 (id 1) or a
     * Function0 (ids 5 and 6). For id 2 it is passed on as a plain Object.
     */
    public final Object argument;
    /**
     * Cast to the first parameter type of the selected renderer, such as DolbyBadgeType for id 0
     * or a view model for ids 5 and 6.
     */
    public final Object target;

    /**
     * Unlike BadgeLambda, primary comes first and id last. For example, (p, type, modifier, s, 0)
     * builds a Dolby badge call.
     */
    public ComposeDispatchLambda(int primary, Object target, Object argument, int secondary, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes id to 2, so invoke always takes the pager branch with the provider as target.
     */
    public ComposeDispatchLambda(PagerLazyLayoutItemProvider provider, int primary, Object argument, int secondary) {
        this.id = 2;
        this.target = provider;
        this.primary = primary;
        this.argument = argument;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (id) {
            case 0: {
                return DolbyBadgeKt.invokeDolbyBadge((DolbyBadgeType)this.target, (Modifier)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 1: {
                return BadgePaletteKt.replayProvideBadgePalette((BadgePalette)this.target, (Function2)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 2: {
                // Only branch that passes argument without a cast, so any object reaches the pager
                // call as is.
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider)this.target, this.primary, this.argument, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 3: {
                return FileIconKt.recomposeFileShareIcon((FileShareType)this.target, (Modifier)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 4: {
                return MusicScreenKt.recomposeMusicFileItem((FileItem)this.target, (Modifier)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 5: {
                // Here argument must be a Function0 and target the view model, the same shape that
                // id 6 expects.
                return NextMusicsScreenKt.invokeNextMusicsScreen((NextMusicsViewModel)this.target, (Function0)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 6: {
                return SimilarMusicsScreenKt.recomposeScreen((SimilarMusicsViewModel)this.target, (Function0)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 7: {
                return PlayerBadgeContentKt.invokeAudioCodecBadgeContent((AudioCodecBadge)this.target, (Modifier)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            default: {
                // Any id other than 0 to 7 reaches this renderer, so an out-of-range id fails only
                // if target is not a LanguageBadgeModel.
                return PlayerBadgeContentKt.invokeLanguageBadgeContent((LanguageBadgeModel)this.target, (Modifier)this.argument, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
        }
    }
}
