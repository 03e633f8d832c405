/*
 * Packs the arguments of six composable calls into one Function2 so Compose can re-run whichever
 * one is stored on recomposition. Each instance keeps an int value, two untyped slots, a modifier
 * and two flag ints. Kind decides how the slots are cast and which composable receives them: an
 * immutable image, the download screen's season selector, a music button item, an artist dialog
 * title item, the paged music list or the plain music list. Kinds 0 to 3 each come from a
 * dedicated constructor. The last constructor takes kind explicitly and serves the two music list
 * variants, whose secondary slot is a Function2.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.ui.screens.download.TvDownloadScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.CommonMusicListKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicArtistDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recompose callback; kind selects which composable is invoked again.
public final class ImmutableImageUpdate implements Function2 {
    /**
     * Kinds 0 to 3 are fixed by the typed constructors; the generic constructor may store any
     * value, and every value outside 0 to 4 reaches the default branch.
     */
    public final int kind;
    /**
     * Forwarded in a kind-specific position: first for kinds 0 to 2, after the artist name for
     * kind 3, and after the modifier for kind 4 and the default branch.
     */
    public final int value;
    /**
     * Untyped slots whose real types are restored by casts in invoke; a mismatch between kind and
     * the stored types shows up only there, as ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;

    /**
     * Sets kind 2; the text goes in secondary and the click action in primary, the reverse of kind
     * 1 where the Function1 is primary and the Function0 secondary.
     */
    public ImmutableImageUpdate(int value, int changed, int defaults, Modifier modifier, String secondary, Function0 primary) {
        this.kind = 2;
        this.value = value;
        this.secondary = secondary;
        this.primary = primary;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Read once before the switch because every branch passes these two stored ints right
        // before the Composer and the live flags int.
        int i = this.changed;
        int defaults = this.defaults;
        switch (this.kind) {
            case 0:
                int image = this.value;
                Modifier modifier = this.modifier;
                ContentScale contentScale = (ContentScale) this.primary;
                String str = (String) this.secondary;
                return ImmutableImageKt.invokeImmutableImage(image, modifier, contentScale, str, i, defaults, composer, intValue);
            case 1:
                int changed = this.value;
                Function1 function1 = (Function1) this.primary;
                Function0 function02 = (Function0) this.secondary;
                Modifier modifier2 = this.modifier;
                return TvDownloadScreenKt.renderSeasonSelectContent(changed, function1, function02, modifier2, i, defaults, composer, intValue);
            case 2:
                int changed2 = this.value;
                String text = (String) this.secondary;
                Function0 function03 = (Function0) this.primary;
                Modifier modifier3 = this.modifier;
                return CommonMusicListKt.invokeMusicButtonItemUpdate(changed2, text, function03, modifier3, i, defaults, composer, intValue);
            case 3:
                int changed3 = this.value;
                MusicArtistDetailDialogFragment fragment = (MusicArtistDetailDialogFragment) this.primary;
                String musicArtistName = (String) this.secondary;
                Modifier modifier4 = this.modifier;
                // The fragment is passed as the first argument of a static helper, with the artist
                // name before the int value rather than after it.
                return MusicArtistDetailDialogFragment.composeTitleItem(fragment, musicArtistName, changed3, modifier4, i, defaults, composer, intValue);
            case 4:
                int changed4 = this.value;
                LazyPagingItems items = (LazyPagingItems) this.primary;
                Function2 deviceExtended = (Function2) this.secondary;
                Modifier modifier5 = this.modifier;
                // Here the int value follows the modifier, unlike kinds 0 to 2 where it is the
                // first argument.
                return MusicListContentKt.updateMusicListPagerContent(items, deviceExtended, modifier5, changed4, i, defaults, composer, intValue);
            // Reached for kind 5 and any other value outside 0 to 4; primary must then be a List
            // and secondary a Function2.
            default:
                int musicList = this.value;
                List musicList2 = (List) this.primary;
                Function2 musicClickListener = (Function2) this.secondary;
                Modifier modifier6 = this.modifier;
                return MusicListContentKt.updateMusicListContent(musicList2, musicClickListener, modifier6, musicList, i, defaults, composer, intValue);
        }
    }

    public ImmutableImageUpdate(int value, Modifier modifier, ContentScale contentScale, String str, int changed, int defaults) {
        this.kind = 0;
        this.value = value;
        this.modifier = modifier;
        this.primary = contentScale;
        this.secondary = str;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ImmutableImageUpdate(int value, Function1 function1, Function0 function0, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.value = value;
        this.primary = function1;
        this.secondary = function0;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ImmutableImageUpdate(MusicArtistDetailDialogFragment fragment, String musicArtistName, int value, Modifier modifier, int changed, int defaults) {
        this.kind = 3;
        this.primary = fragment;
        this.secondary = musicArtistName;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores kind as given; kinds 0 to 3 cast secondary to String or Function0, which a non-null
     * Function2 is not, so callers pass 4 for the paged list or a value outside 0 to 4 for the
     * plain list.
     */
    public ImmutableImageUpdate(Object primary, Function2 secondary, Modifier modifier, int value, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
