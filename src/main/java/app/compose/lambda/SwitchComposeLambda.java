/*
 * Dispatches a generic two-argument call to one of twenty-six functions, each receiving the stored
 * target plus both arguments cast to the types that function expects. Selectors 0 to 3 render
 * audio and video badges from a Composer and an int. Cases 4 to 6, 11, 19, 22 to 24 and the
 * default take other argument pairs, such as a Set and Snapshot or two RectF values. The remaining
 * thirteen pass the target into a static content function with the Composer and int. Because
 * target is typed Object, every path depends on its creator pairing the selector with a target of
 * the matching class.
 */
package app.compose.lambda;

import android.graphics.RectF;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.base.BaseComposeActivity;
import com.bradetro.febboxtv.base.BaseComposeBottomFullScreenDialogFragment;
import com.bradetro.febboxtv.base.BaseComposeCenterDialog;
import com.bradetro.febboxtv.base.BaseComposeFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicRecentDialogFragmentKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicArtistDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicNewAddHisResActivity;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicTagDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.NextMusicsDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.SimilarMusicsDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;
import com.bradetro.febboxtv.compose.vm.ShareLinkFilesViewModel;
import com.bradetro.febboxtv.view.fragment.MovieDetailInfoFragment;
import com.bradetro.febboxtv.view.fragment.SearchResultFragment2;
import com.bradetro.febboxtv.view.page.FilesFragment;
import com.bradetro.febboxtv.view.page.FilesSelectFragment;
import com.player.badges.binding.AudioTrackBadgeBindingsKt;
import com.player.badges.mapper.LanguageBadgeModel;
import com.player.badges.video.FpsBadgeType;
import com.player.badges.video.ResolutionBadgeType;
import com.player.badges.video.VideoFeatureBadgeType;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class SwitchComposeLambda implements Function2 {

    // Picks the function that receives the target and both arguments
    public final int selector;

    /**
     * Stores the target as Object without checking it against the selector; a mismatch surfaces
     * only at invoke, as a ClassCastException.
     */
    public SwitchComposeLambda(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts of obj and obj2 differ from branch to branch, so the meaning of the two
        // arguments depends entirely on the selector.
        switch (selector) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Cases 0 to 3 share the Composer-and-int shape and differ only in the badge model
                // type the target is cast to.
                return AudioTrackBadgeBindingsKt.languageBadgeContent((LanguageBadgeModel) target, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AudioTrackBadgeBindingsKt.resolutionBadgeContent((ResolutionBadgeType) target, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AudioTrackBadgeBindingsKt.fpsBadgeContent((FpsBadgeType) target, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AudioTrackBadgeBindingsKt.videoFeatureBadgeContent((VideoFeatureBadgeType) target, composer, intValue);
            }
            case 4:
                // Cases 4 to 6 take no Composer; the target and both arguments are cast and
                // forwarded, and the callee's result is returned as is.
                return SnapshotStateObserver.a((SnapshotStateObserver) this.target, (Set) obj, (Snapshot) obj2);
            case 5:
                return AndroidParagraph.a((TextInclusionStrategy) this.target, (RectF) obj, (RectF) obj2);
            case 6:
                return SavedStateHandleSaverKt.b((Saver) this.target, (SaverScope) obj, (MutableState) obj2);
            case 7: {
                BaseComposeActivity baseComposeActivity = (BaseComposeActivity) target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Cases 7 to 10 pass the target as the first argument of a static function on its
                // own class; a subclass instance passes the cast as well.
                return BaseComposeActivity.renderContent(baseComposeActivity, composer, intValue);
            }
            case 8:
                return BaseComposeBottomFullScreenDialogFragment.renderContent((BaseComposeBottomFullScreenDialogFragment) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 9: {
                BaseComposeCenterDialog baseComposeCenterDialog = (BaseComposeCenterDialog) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BaseComposeCenterDialog.renderContent(baseComposeCenterDialog, composer, intValue);
            }
            case 10: {
                BaseComposeFragment baseComposeFragment = (BaseComposeFragment) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BaseComposeFragment.renderContent(baseComposeFragment, composer, intValue);
            }
            case 11:
                // Here obj is a LazyGridItemSpanScope rather than a Composer, and obj2 is unboxed
                // to an int before the call.
                return ComposableSingletons$MusicRecentDialogFragmentKt.itemSpan((LazyPagingItems) this.target, (LazyGridItemSpanScope) obj, ((Integer) obj2).intValue());
            case 12:
                return MusicAlbumsDetailFragment.invokeOnContentGroup((MusicAlbumsDetailFragment) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 13: {
                MusicArtistDetailDialogFragment musicArtistDetailDialogFragment = (MusicArtistDetailDialogFragment) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MusicArtistDetailDialogFragment.composeScreen(musicArtistDetailDialogFragment, composer, intValue);
            }
            case 14: {
                MusicListDetailFragment musicListDetailFragment = (MusicListDetailFragment) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MusicListDetailFragment.composeContent(musicListDetailFragment, composer, intValue);
            }
            case 15:
                return MusicNewAddHisResActivity.onContentComposable((MusicNewAddHisResActivity) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return MusicTagDetailDialogFragment.renderContent((MusicTagDetailDialogFragment) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return NextMusicsDialogFragment.recomposeDialogContent((NextMusicsDialogFragment) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return SimilarMusicsDialogFragment.recomposeDialogContent((SimilarMusicsDialogFragment) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                // The argument order differs from the Compose cases: obj is unboxed as the int and
                // obj2 is cast to String.
                return ShareLinkFilesScreenKt.handleFileAction((ShareLinkFilesViewModel) this.target, ((Integer) obj).intValue(), (String) obj2);
            case 20:
                return MovieDetailInfoFragment.renderDownloadContent((MovieDetailInfoFragment) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 21: {
                SearchResultFragment2 searchResultFragment2 = (SearchResultFragment2) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return SearchResultFragment2.renderContent(searchResultFragment2, composer, intValue);
            }
            case 22:
                // Cases 22 and 23 receive a BaseAdapter and a RecyclerView instead of Compose
                // arguments, passed after the fragment target.
                return FilesFragment.setupAdapter((FilesFragment) this.target, (BaseAdapter) obj, (RecyclerView) obj2);
            case 23:
                return FilesSelectFragment.setupAdapter((FilesSelectFragment) this.target, (BaseAdapter) obj, (RecyclerView) obj2);
            case 24:
                // obj is unboxed as an int and obj2 is cast to CoroutineContext.Element, the same
                // int-then-object order as case 19.
                return SafeCollector_commonKt.a((SafeCollector) this.target, ((Integer) obj).intValue(), (CoroutineContext.Element) obj2);
            default:
                // Any selector above 24 or below 0 lands here; obj is passed uncast, and obj2 must
                // be a Throwable or null, since casting null succeeds.
                return FutureKt.c((CompletableDeferred) this.target, obj, (Throwable) obj2);
        }
    }
    /**
     * Read-only after construction; its runtime class must match the cast in whichever branch the
     * selector picks.
     */
    public final Object target;
}
