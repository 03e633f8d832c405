/*
 * Routes a three-argument call to one of twelve static functions, chosen by the kind value fixed
 * at construction. The two captured objects are passed first and the call's three arguments after
 * them. Kinds 0 to 9 all pass a Composer and an int as the second and third call arguments, while
 * kind 10 and the default take entirely different argument types. Casts happen only inside the
 * chosen branch, so a mismatch between kind and the captured objects shows up as a
 * ClassCastException when invoke runs, not at construction.
 */
package app.compose.wrappers;

import android.content.Context;
import android.text.Spannable;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;

import com.bradetro.febboxtv.compose.model.music.MusicAlbum;
import com.bradetro.febboxtv.compose.model.music.MusicList;
import com.bradetro.febboxtv.compose.model.music.MusicNewAddHisRes;
import com.bradetro.febboxtv.compose.ui.composables.common.DefaultContentKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicTopTracksActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicNewAddHisResActivity;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.SimilarMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.ArticleFilesScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;
import com.bradetro.febboxtv.compose.util.Result;
import com.bradetro.febboxtv.compose.vm.ShareLinkFilesViewModel;
import com.bradetro.febboxtv.service.MusicPlayService;
import com.player.badges.core.StandardTextBadgeKt;
import com.player.badges.theme.BadgePalette;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;

// One class serving several three-argument lambdas; kind selects the body.
public final class ComposeSwitchLambda implements Function3 {
    /**
     * Kinds 0 to 10 each have their own case, and any other value, negative or larger, falls to
     * the default branch.
     */
    public final int kind;
    /**
     * first and second are untyped. Each branch casts them to what it needs: for example, kind 6
     * needs a MutableInteractionSource and a SliderColors, and kind 7 needs a MusicPlayService and
     * a Function0.
     */
    public final Object first;
    public final Object second;

    /**
     * The objects come before kind in the parameter list. They are stored without any check that
     * they match the branch kind will select.
     */
    public ComposeSwitchLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // Kind 0 gets a BadgePalette and a String as the captured pair, and a RowScope as
                // p1.
                return StandardTextBadgeKt.standardBadgeContent((BadgePalette) this.first, (String) this.second, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return DefaultContentKt.lambda$emptySurfaceAdapter$0((Modifier) this.first, (String) this.second, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                // Kinds 2, 3, 4, 5 and 7 cast p1 to Result.Success, so they must be invoked only
                // with a successful result; any other Result subtype throws ClassCastException.
                return ComposableSingletons$MusicTopTracksActivityKt.topTracksContent(((Context) this.first), (CoroutineScope) this.second, (Result.Success) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return MusicAlbumsDetailFragment.lambda$updateView$lambda$7$renderAlbumTracks((MusicAlbum) this.first, (Context) this.second, (Result.Success) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return MusicListDetailFragment.lambda$updateView$lambda$8$lambda$6((MusicList) this.first, (Context) this.second, (Result.Success) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return MusicNewAddHisResActivity.lambda$renderFeedBackScreen$lambda$2((MusicNewAddHisRes) this.first, (Context) this.second, (Result.Success) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                // Kind 6 is the only branch whose p1 is a SliderState.
                return MusicPlayScreenKt.lambda$SliderThumbContent$lambda$2((MutableInteractionSource) this.first, (SliderColors) this.second, (SliderState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return SimilarMusicsScreenKt.lambda$_init_$lambda$11((MusicPlayService) this.first, (Function0) this.second, (Result.Success) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                // Kinds 8 and 9 both capture a State as first and expect a BoxScope as p1; they
                // differ in second, a Context for 8 and a ShareLinkFilesViewModel for 9.
                return ArticleFilesScreenKt.articleFilesContent((State) this.first, (Context) this.second, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9:
                return ShareLinkFilesScreenKt.shareLinkFilesContent((State) this.first, (ShareLinkFilesViewModel) this.second, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                // In kind 10 no Composer is passed, and both p2 and p3 are unboxed to int. Both
                // must therefore be non-null Integers, and p1 must be a SpanStyle.
                return SpannableExtensions_androidKt.a((Spannable) this.first, (Function4) this.second, (SpanStyle) p1, ((Integer) p2).intValue(), ((Integer) p3).intValue());
            default:
                // Every kind outside 0 to 10 lands here. second and p2 are passed as plain Objects
                // without a cast, first must be a Function1, p1 a Throwable and p3 a
                // CoroutineContext.
                return BufferedChannel.c((Function1) this.first, this.second, (Throwable) p1, (Object) p2, (CoroutineContext) p3);
        }
    }
}
