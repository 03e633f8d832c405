/*
 * Adapts a two-argument Function2 call, a Composer plus a boxed int, into a call on one of two
 * codec badge bindings, passing along the stored AudioCodecBadge. The selector is fixed at
 * construction, and any value other than 0 goes to audioCodecBadgeContent.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;

import com.player.badges.binding.AudioTrackBadgeBindingsKt;
import com.player.badges.mapper.AudioCodecBadge;

import kotlin.jvm.functions.Function2;

public final class AudioCodecBadgeLambda implements Function2 {
    // Picks which badge binding the call is forwarded to
    public final int selector;

    public AudioCodecBadgeLambda(AudioCodecBadge badge, int selector) {
        this.selector = selector;
        this.badge = badge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException on a null second argument, and a wrong type throws
        // ClassCastException before any binding runs.
        int intValue = ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                return AudioTrackBadgeBindingsKt.codecBadgeContent(badge, composer, intValue);
            default:
                return AudioTrackBadgeBindingsKt.audioCodecBadgeContent(badge, composer, intValue);
        }
    }

    public final AudioCodecBadge badge;
}
