/*
 * Captures a ChannelBadgeModel, a Modifier and two ints. When invoked with a Composer and a boxed
 * change value, it recomposes one of two badge functions with the same captured values: kind 0
 * selects recomposeChannelBadgeModel, and any other kind selects recomposeChannelBadgeContent.
 */
package app.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.player.badges.audio.ChannelBadgeKt;
import com.player.badges.audio.ChannelBadgeModel;
import com.player.badges.mapper.PlayerBadgeContentKt;

import kotlin.jvm.functions.Function2;

public final class ChannelBadgeLambda implements Function2 {
    /**
     * Only 0 is distinguished; every other value, negatives included, takes the default branch.
     */
    public final int kind;

    public final ChannelBadgeModel model;

    public final Modifier modifier;

    public final int intOne;

    public final int intTwo;

    public ChannelBadgeLambda(
            ChannelBadgeModel model,
            Modifier modifier,
            int intOne,
            int intTwo,
            int kind) {
        this.kind = kind;
        this.model = model;
        this.modifier = modifier;
        this.intOne = intOne;
        this.intTwo = intTwo;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return ChannelBadgeKt.recomposeChannelBadgeModel(model, modifier, intOne, intTwo, $composer, $changed);
                }
            default:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return PlayerBadgeContentKt.recomposeChannelBadgeContent(model, modifier, intOne, intTwo, $composer, $changed);
                }
        }
    }
}
