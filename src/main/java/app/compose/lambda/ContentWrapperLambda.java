/*
 * Passes a stored Function2 content block, together with the Composer and the unboxed int from
 * invoke, to one of two wrappers. Selector 0 hands it to RenderBadgePalette and any other value to
 * DialogKt.factory; both take the Composer first and the content last.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.composables.common.DialogKt;
import com.player.badges.binding.PlayerBadgeBindingsKt;

import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    // Picks which wrapper the content is passed to
    public final int selector;

    public ContentWrapperLambda(int selector, Function2 content) {
        this.selector = selector;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                // The content is passed on, not invoked here, so when and whether it runs is left
                // to the wrapper.
                return PlayerBadgeBindingsKt.RenderBadgePalette(composer, intValue, content);
            default:
                return DialogKt.factory(composer, intValue, content);
        }
    }

    public final Function2 content;
}
