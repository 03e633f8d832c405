/*
 * Holds a Modifier, a text string and two ints, and on invoke forwards them with the Composer and
 * unboxed int to one of eleven text composables chosen by selector. The four-argument constructor
 * always sets selector 3, the defaultContentText path; the five-argument one takes the selector
 * from its caller. Selectors 0 through 9 each map to one function, and any other value, including
 * a negative one, falls through to playerBadgeTitle. All fields are final and set once, so an
 * instance always renders the same text with the same flags through the same composable.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.composables.common.DefaultContentKt;
import com.bradetro.febboxtv.compose.ui.composables.common.ImdbRatingTagKt;
import com.bradetro.febboxtv.compose.ui.composables.common.TagTextKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;
import com.player.badges.binding.PlayerBadgeComposeKt;
import com.player.badges.core.StandardTextBadgeKt;
import com.player.badges.mapper.PlayerBadgeContentKt;

import kotlin.jvm.functions.Function2;

public final class BadgeTextLambda implements Function2 {

    // Picks which text composable the arguments are passed to
    public final int selector;

    /**
     * Fixes the selector at 3 so invoke routes to DefaultContentKt.defaultContentText; the
     * Modifier comes before the text here, the reverse of the other constructor's order.
     */
    public BadgeTextLambda(Modifier modifier, String text, int flags, int changedBits) {
        this.selector = 3;
        this.modifier = modifier;
        this.text = text;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Accepts any selector without checking it: 0 to 9 each pick a specific composable, and every
     * other value ends up at playerBadgeTitle.
     */
    public BadgeTextLambda(String text, Modifier modifier, int flags, int changedBits, int selector) {

        this.selector = selector;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and unboxes obj2 before its call, so a null second
        // argument throws NullPointerException and a wrong type throws ClassCastException whatever
        // the selector is.
        switch (selector) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                // flags and changedBits are captured at construction and passed ahead of the
                // Composer, while intValue is the int supplied at each invoke, so the callee
                // receives both sets.
                return PlayerBadgeComposeKt.textBadge(modifier, text, flags, changedBits, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return StandardTextBadgeKt.standardTextBadge(modifier, text, flags, changedBits, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return StandardTextBadgeKt.standardTextBadgeVariant(modifier, text, flags, changedBits, composer, intValue);
            }
            // Case 3 reads this.text directly instead of copying it to a local first; the value
            // passed is the same as in the other branches.
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                return DefaultContentKt.defaultContentText(modifier, this.text, flags, changedBits, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return ImdbRatingTagKt.imdbRatingTag(modifier, text, flags, changedBits, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return TagTextKt.tagText(modifier, text, flags, changedBits, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return MusicScreenKt.musicScreenText(modifier, text, flags, changedBits, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return TheaterScreenKt.theaterScreenText(modifier, text, flags, changedBits, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return PlayerBadgeContentKt.playerBadgeText(modifier, text, flags, changedBits, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return PlayerBadgeContentKt.playerBadgeLabel(modifier, text, flags, changedBits, composer, intValue);
            }
            // Reached for selector 10 and above or any negative selector; for example new
            // BadgeTextLambda(text, m, 0, 0, 42) renders through playerBadgeTitle.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int flags = this.flags;
                int changedBits = this.changedBits;
                String text = this.text;
                return PlayerBadgeContentKt.playerBadgeTitle(modifier, text, flags, changedBits, composer, intValue);
            }
        }
    }

    /**
     * Captured at construction and handed unchanged to whichever composable the selector picks;
     * invoke never alters any of these fields.
     */
    public final int changedBits;
    public final int flags;
    public final Modifier modifier;
    public final String text;
}
