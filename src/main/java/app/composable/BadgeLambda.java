/*
 * Packs a modifier and two ints into a two-argument function so that one of six renderers can be
 * run later with a Composer and an Integer. The id set at construction picks the renderer.
 */
package app.composable;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.LoadingDialogContainerKt;
import com.bradetro.febboxtv.compose.ui.composables.common.DefaultContentKt;
import com.player.badges.audio.DtsBadgeKt;
import com.player.badges.audio.FlacBadgeKt;
import com.player.badges.icons.DolbyIconKt;

import kotlin.jvm.functions.Function2;

public final class BadgeLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int id;
    /**
     * Passed unchanged as the first argument to whichever renderer id selects.
     */
    public final Modifier modifier;
    public final int primary;
    public final int secondary;

    /**
     * The id comes last here, so new BadgeLambda(m, 0, 0, 3) takes the loading indicator branch.
     */
    public BadgeLambda(Modifier modifier, int primary, int secondary, int id) {
        this.id = id;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (id) {
            case 0: {
                // p1 and p2 are cast without checks, so any other argument types throw
                // ClassCastException.
                return DtsBadgeKt.renderDtsBadge(this.modifier, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 1: {
                return FlacBadgeKt.renderFlacBadge(this.modifier, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 2: {
                return AndroidCursorHandle_androidKt.c(this.modifier, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 3: {
                return LoadingDialogContainerKt.invokeLoadingCircularProgressIndicator(this.modifier, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            case 4: {
                return DefaultContentKt.loadingMoreContentAdapter(this.modifier, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
            // Every id outside 0 to 4 lands here, including negatives and values above 5, not only
            // 5.
            default: {
                return DolbyIconKt.invokeDolbyIconUpdate(this.modifier, this.primary, this.secondary, (Composer)p1, (Integer)p2);
            }
        }
    }
}
