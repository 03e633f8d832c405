/*
 * Packs a composable call's captured arguments into one Function2 object: three object slots
 * (primary, content, modifier), two ints and a kind. When the runtime invokes it with a Composer
 * and a boxed change value, invoke switches on kind, casts the slots back to the types that
 * branch's target expects, calls that target and returns its result. The constructors differ only
 * in parameter order and in which slot each argument lands, and several of them fix kind
 * themselves. What a slot holds must match what the chosen case reads, because nothing is checked
 * until invoke casts it.
 */
package app.composable;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.model.music.MusicDiscoveryData;
import com.bradetro.febboxtv.compose.ui.composables.common.DialogKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;
import com.bradetro.febboxtv.compose.vm.music.MusicHomeUiState;
import com.player.badges.audio.ChannelBadgeKt;
import com.player.badges.audio.ChannelBadgeType;
import com.player.badges.audio.LanguageBadgeKt;
import com.player.badges.core.StandardTextBadgeKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BadgeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 13 each name a target, and any other value, such as 14 or
     * a negative number, falls to the default recomposeShareLinkFileList call.
     */
    public final int kind;

    /**
     * The type held here depends on kind: for example ChannelBadgeType for 0, FontWeight for 2,
     * LazyLayoutItemProvider for 5, a Function1 for 7, and a List for 12 and for the default.
     */
    public final Object primary;

    public final Object content;

    /**
     * Passed to the target unchanged. In most branches it is the first int argument, but kinds 5,
     * 6 and 12 place it earlier, between object arguments.
     */
    public final int intOne;

    /**
     * Holds a Modifier for most kinds, but invoke reads it as a Function2 for kinds 6 and 9 and as
     * a Function0 for 8 and 12, and passes it uncast as an Object for 5.
     */
    public final Object modifier;

    /**
     * Passed through unchanged; in every branch it is the argument just before the Composer.
     */
    public final int intTwo;

    /**
     * The caller supplies kind, and each argument goes into the field of the same name.
     */
    public BadgeContentLambda(
            Object primary,
            Object content,
            int intOne,
            Object modifier,
            int intTwo,
            int kind) {
        this.kind = kind;
        this.primary = primary;
        this.content = content;
        this.intOne = intOne;
        this.modifier = modifier;
        this.intTwo = intTwo;
    }

    /**
     * Builds the same state as the other general constructor; only modifier and intOne swap places
     * in the parameter list, so BadgeContentLambda(p, c, 3, m, 5, k) and BadgeContentLambda(p, c,
     * m, 3, 5, k) produce equal field values.
     */
    public BadgeContentLambda(
            Object primary,
            Object content,
            Object modifier,
            int intOne,
            int intTwo,
            int kind) {
        this.kind = kind;
        this.primary = primary;
        this.content = content;
        this.modifier = modifier;
        this.intOne = intOne;
        this.intTwo = intTwo;
    }

    /**
     * Fixes kind 1. The localized string goes to primary and the original to content, and case 1
     * passes content before primary, so recomposeLanguageBadge receives the original string first.
     */
    public BadgeContentLambda(
            String original,
            String localized,
            Modifier modifier,
            int intOne,
            int intTwo) {
        kind = 1;
        this.content = original;
        this.primary = localized;
        this.modifier = modifier;
        this.intOne = intOne;
        this.intTwo = intTwo;
    }

    /**
     * Fixes kind 6. The slots are shifted: pinnedItems is stored in content and the Function2 in
     * modifier, which case 6 casts back to Function2, while instance stays untyped in primary.
     */
    public BadgeContentLambda(
            Object instance,
            int intOne,
            LazyLayoutPinnedItemList pinnedItems,
            Function2 content,
            int intTwo) {
        kind = 6;
        this.primary = instance;
        this.intOne = intOne;
        this.content = pinnedItems;
        this.modifier = content;
        this.intTwo = intTwo;
    }

    /**
     * Fixes kind 4. It stores the colors in primary, the Modifier in modifier and the Function3 in
     * content, which is the order in which case 4 reads them back.
     */
    public BadgeContentLambda(
            ContextMenuColors colors,
            Modifier colorScheme,
            Function3 actor,
            int intOne,
            int intTwo) {
        kind = 4;
        this.primary = colors;
        this.modifier = colorScheme;
        this.content = actor;
        this.intOne = intOne;
        this.intTwo = intTwo;
    }

    /**
     * Fixes kind 2. The label lands in content and the FontWeight in primary, and case 2 passes
     * them to the target as label, modifier, weight.
     */
    public BadgeContentLambda(
            String label,
            Modifier modifier,
            FontWeight weight,
            int intOne,
            int intTwo) {
        kind = 2;
        this.content = label;
        this.modifier = modifier;
        this.primary = weight;
        this.intOne = intOne;
        this.intTwo = intTwo;
    }

    /**
     * The caller supplies kind. onPlayClick is typed only as Function, so content can hold
     * whichever arity the chosen branch casts it to.
     */
    public BadgeContentLambda(
            Modifier modifier,
            Object item,
            Function onPlayClick,
            int intOne,
            int intTwo,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primary = item;
        this.content = onPlayClick;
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
                    return ChannelBadgeKt.recomposeChannelBadge((ChannelBadgeType) primary, (String) content, (Modifier) modifier, intOne, intTwo, $composer, $changed);
                }
            case 1:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return LanguageBadgeKt.recomposeLanguageBadge((String) content, (String) primary, (Modifier) modifier, intOne, intTwo, $composer, $changed);
                }
            case 2:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return StandardTextBadgeKt.recomposeStandardTextBadge((String) content, (Modifier) modifier, (FontWeight) primary, intOne, intTwo, $composer, $changed);
                }
            case 3:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    // Calls into the same class as case 4, but puts the Modifier first and reads a
                    // Function1 from content, while case 4 puts the colors first and reads a
                    // Function3.
                    return ContextMenuUi_androidKt.c((Modifier) modifier, (ContextMenuColors) primary, (Function1) content, intOne, intTwo, $composer, $changed);
                }
            case 4:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return ContextMenuUi_androidKt.b((ContextMenuColors) primary, (Modifier) modifier, (Function3) content, intOne, intTwo, $composer, $changed);
                }
            case 5:
                {
                    Composer $composer;
                    int $changed;
                    Object object;
                    int intTwo1;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    object = modifier;
                    intTwo1 = intTwo;
                    // Unlike most branches, content and modifier reach the target uncast as plain
                    // Objects, with intOne placed between them.
                    return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) primary, content, intOne, object, intTwo1, $composer, $changed);
                }
            case 6:
                {
                    Composer $composer;
                    int $changed;
                    Function2 function2;
                    int intTwo1;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    function2 = (Function2) modifier;
                    intTwo1 = intTwo;
                    // primary is passed uncast; the pinned list comes from content and the
                    // Function2 from modifier.
                    return LazyLayoutPinnableItemKt.b(primary, intOne, (LazyLayoutPinnedItemList) content, function2, intTwo1, $composer, $changed);
                }
            case 7:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return AndroidTextContextMenuToolbarProvider_androidKt.c((Modifier) modifier, (Function1) primary, (Function2) content, intOne, intTwo, $composer, $changed);
                }
            case 8:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    // Reads a Lifecycle.Event from primary, a LifecycleOwner from content and a
                    // Function0 from modifier.
                    return LifecycleEffectKt.i((Lifecycle.Event) primary, (LifecycleOwner) content, (Function0) modifier, intOne, intTwo, $composer, $changed);
                }
            case 9:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return DialogKt.recomposeDialog((Function0) primary, (DialogProperties) content, (Function2) modifier, intOne, intTwo, $composer, $changed);
                }
            case 10:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return MusicScreenKt.recomposeMusicDiscovery((MusicDiscoveryData) primary, (Function1) content, (Modifier) modifier, intOne, intTwo, $composer, $changed);
                }
            case 11:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return MusicScreenKt.recomposeMusicHome((MusicHomeUiState) primary, (Function2) content, (Modifier) modifier, intOne, intTwo, $composer, $changed);
                }
            case 12:
                {
                    Composer $composer;
                    int $changed;
                    Function0 function0;
                    int intTwo1;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    function0 = (Function0) modifier;
                    intTwo1 = intTwo;
                    // The argument order here is list, callback, intOne, the Function0 from
                    // modifier, then intTwo.
                    return SearchResultScreenKt.recomposeSearchResultList((List) primary, (Function1) content, intOne, function0, intTwo1, $composer, $changed);
                }
            case 13:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return ShareLinkFilesScreenKt.recomposeShareLinkPagedFiles((LazyPagingItems) primary, (Function1) content, (Modifier) modifier, intOne, intTwo, $composer, $changed);
                }
            // Reached for kind 14 and for any value outside 0 to 13.
            default:
                {
                    Composer $composer;
                    int $changed;
                    $composer = (Composer) first;
                    $changed = ((Integer) second).intValue();
                    return ShareLinkFilesScreenKt.recomposeShareLinkFileList((List) primary, (Function2) content, (Modifier) modifier, intOne, intTwo, $composer, $changed);
                }
        }
    }
}
