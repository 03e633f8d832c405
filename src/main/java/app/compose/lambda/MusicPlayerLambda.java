/*
 * Captures the arguments for one of two composables and replays them when invoked with a Composer
 * and a boxed int. The first constructor stores seven strings, a Modifier and an
 * Arrangement.Horizontal, and sets selector 0 for PlayerBadgeComposeKt.badgeRow. The second stores
 * a MusicPlayUiState, one Function1 and six Function0 callbacks, and sets selector 1 for
 * updateMusicMainContentScope. Both reuse the same eight Object fields, so the field names fit the
 * second layout only, and invoke casts each field back to the type its constructor stored.
 */
package app.compose.lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayScreenKt;
import com.bradetro.febboxtv.compose.vm.music.MusicPlayUiState;
import com.player.badges.binding.PlayerBadgeComposeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The Object fields hold the badge row strings and arrangement for selector 0,
// and the music screen state and callbacks otherwise.
public final class MusicPlayerLambda implements Function2 {

    /**
     * Set only by the constructors, to 0 or 1; invoke treats any non-zero value as the music
     * screen path.
     */
    public final int selector;
    /**
     * Maps the strings positionally onto the Object fields: the first string into state, the
     * second into onSearch and so on, with the arrangement ending up in onGoToFullScreenClicked.
     */
    public MusicPlayerLambda(String musicTitle, String artistName, String raw1080pOss, String raw1080pPublic,
                             String audioUrl, String ossAudioUrl, String publicAudioUrl, Modifier modifier, Arrangement.Horizontal first,
                             int $changed, int $default) {
        selector = 0;
        this.state = musicTitle;
        this.onSearch = artistName;
        this.onBack = raw1080pOss;
        this.onOpenMoreMusicClicked = raw1080pPublic;
        this.onShowNexMusicDialog = audioUrl;
        this.onShowRecentDialog = ossAudioUrl;
        this.onShowSimilarMusicClicked = publicAudioUrl;
        this.modifier = modifier;
        this.onGoToFullScreenClicked = first;
        // $changed and $default are stored as given and passed to either target just before the
        // Composer.
        this.$changed = $changed;
        this.$default  = $default;
    }
    /**
     * The modifier comes after the callbacks here but before the arrangement in the other
     * constructor, so each call site must follow its own constructor's order.
     */
    public MusicPlayerLambda(MusicPlayUiState state, Function1 onSearch, Function0 onBack, Function0 onOpenMoreMusicClicked,
                             Function0 onShowNexMusicDialog,Function0 onShowRecentDialog,
                             Function0 onShowSimilarMusicClicked,Function0 onGoToFullScreenClicked,
                             Modifier modifier,int $changed, int $default) {
        selector = 1;
        this.state = state;
        this.onSearch = onSearch;
        this.onBack = onBack;
        this.onOpenMoreMusicClicked = onOpenMoreMusicClicked;
        this.onShowNexMusicDialog = onShowNexMusicDialog;
        this.onShowRecentDialog = onShowRecentDialog;
        this.onShowSimilarMusicClicked = onShowSimilarMusicClicked;
        this.onGoToFullScreenClicked = onGoToFullScreenClicked;
        this.modifier = modifier;
        this.$changed = $changed;
        this.$default  = $default;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        switch (selector) {
            case 0: {
                int intValue = ((Integer) obj2).intValue();
                // These casts succeed only because selector 0 is set solely by the string
                // constructor; a field of another type would throw ClassCastException here.
                String musicTitle = (String) state;
                String artistName = (String) onSearch;
                String raw1080pOss = (String) onBack;
                String raw1080pPublic = (String) onOpenMoreMusicClicked;
                String audioUrl = (String) onShowNexMusicDialog;
                String ossAudioUrl = (String) onShowRecentDialog;
                String publicAudioUrl = (String) onShowSimilarMusicClicked;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) onGoToFullScreenClicked;
                return PlayerBadgeComposeKt.badgeRow(musicTitle, artistName, raw1080pOss, raw1080pPublic, audioUrl, ossAudioUrl, publicAudioUrl, modifier, horizontal, $changed, $default, composer, intValue);
            }
            default: {
                int intValue = ((Integer) obj2).intValue();
                // Casts each Object field back to the callback type the second constructor
                // received, in the same order the fields were filled.
                return MusicPlayScreenKt.updateMusicMainContentScope(
                        (MusicPlayUiState) state, (Function1) onSearch, (Function0) onBack,
                        (Function0) onOpenMoreMusicClicked,(Function0) onShowNexMusicDialog,(Function0) onShowRecentDialog,
                        (Function0) onShowSimilarMusicClicked,(Function0) onGoToFullScreenClicked,
                        modifier, $changed, $default,
                        composer,
                            intValue);
            }
        }
    }
    /**
     * Under selector 0 each of these holds a String, except onGoToFullScreenClicked, which holds
     * the arrangement; under selector 1 each holds the named state or callback.
     */
    public final Object state;
    public final Object onSearch;
    public final Object onBack;
    public final Object onOpenMoreMusicClicked;
    public final Object onShowNexMusicDialog;
    public final Object onShowRecentDialog;
    public final Object onShowSimilarMusicClicked;
    public final Object onGoToFullScreenClicked;
    public final Modifier modifier;
    public final int $changed;
    public final int $default;
}
