/*
 * Stores one string and, when invoked with a Composer and a boxed int, hands it to one of five
 * text composables chosen by selector. Selectors 0 to 2 go to the bitrate, frequency and video
 * encode badge bindings, 3 goes to the continue-play primary text, and any other value goes to the
 * secondary text.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.composables.common.ContinuePlayItemKt;
import com.player.badges.binding.AudioTrackBadgeBindingsKt;

import kotlin.jvm.functions.Function2;

public final class StringBadgeLambda implements Function2 {
    // Picks which composable the text is passed to
    public final int selector;

    public StringBadgeLambda(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // An unexpected selector is not rejected; it falls to invokeSecondaryText, so selector 7,
        // for example, renders as secondary text.
        switch (selector) {
            case 0:
                return AudioTrackBadgeBindingsKt.bitrateBadgeContent(text, composer, intValue);
            case 1:
                return AudioTrackBadgeBindingsKt.frequencyBadgeContent(text, composer, intValue);
            case 2:
                return AudioTrackBadgeBindingsKt.videoEncodeBadgeContent(text, composer, intValue);
            case 3:
                return ContinuePlayItemKt.invokePrimaryText(text, composer, intValue);
            default:
                return ContinuePlayItemKt.invokeSecondaryText(text, composer, intValue);
        }
    }

    public final String text;
}
