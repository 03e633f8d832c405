/*
 * Wraps a ChannelBadgeModel so that a call with a Composer and a boxed int is forwarded to a
 * channel badge binding. Selector 0 goes to codecChannelBadgeContent and every other value to
 * audioChannelBadgeContent. Model and selector are final, so each instance always renders the same
 * model through the same binding.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;

import com.player.badges.audio.ChannelBadgeModel;
import com.player.badges.binding.AudioTrackBadgeBindingsKt;

import kotlin.jvm.functions.Function2;

public final class ChannelBadgeLambda implements Function2 {
    // Picks which channel badge binding the call is forwarded to
    public final int selector;

    public ChannelBadgeLambda(ChannelBadgeModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return AudioTrackBadgeBindingsKt.codecChannelBadgeContent(model, composer, intValue);
            default:
                return AudioTrackBadgeBindingsKt.audioChannelBadgeContent(model, composer, intValue);
        }
    }

    public final ChannelBadgeModel model;
}
