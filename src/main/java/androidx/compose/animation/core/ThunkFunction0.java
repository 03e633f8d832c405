/*
 * Packs twenty-six different two-argument calls into one Function0, so each can be handed around
 * as a zero-argument callback. The calls span Compose internals, image loading, serialization, and
 * app screens and view models. The receiver and argument are captured at construction and read
 * only when invoke runs, so a later call uses those same references. caseIndex decides which
 * static method receives them and what each is cast to.
 */
package androidx.compose.animation.core;

import android.content.Context;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.lifecycle.SavedStateHandle;

import coil3.ComponentRegistry;
import coil3.fetch.Fetcher;

import com.bradetro.febboxtv.DownloadService;
import com.bradetro.febboxtv.compose.data.source.home.DefaultHomeDirectoryFilesDataSource;
import com.bradetro.febboxtv.compose.model.music.MusicAlbum;
import com.bradetro.febboxtv.compose.model.music.MusicDiscoveryData;
import com.bradetro.febboxtv.compose.model.music.MusicList;
import com.bradetro.febboxtv.compose.model.music.MusicPlayMode;
import com.bradetro.febboxtv.compose.ui.composables.ActorHorizontalListKt;
import com.bradetro.febboxtv.compose.ui.screens.download.DownloadScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.NextMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;
import com.bradetro.febboxtv.compose.vm.DownloadViewModel;
import com.bradetro.febboxtv.compose.vm.SearchResultViewModel;
import com.bradetro.febboxtv.compose.vm.ShareLinkFilesViewModel;
import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel;
import com.bradetro.febboxtv.livedata.DownloadLiveData;
import com.bradetro.febboxtv.model.Actor;
import com.bradetro.febboxtv.model.UserArticle;
import com.bradetro.febboxtv.utils.UserDataStoreManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ThunkFunction0 implements Function0 {
    /**
     * Cases 0 to 24 are explicit; 25 or any other value goes to ObjectSerializer.b in the default
     * branch.
     */
    public final int caseIndex;
    /**
     * This is always the first value passed to the target, but its type varies by case. It is a
     * Context in cases 10, 14 and 17, a String in 8, 23 and the default, and a Function1 in 9, 13,
     * 15, 16 and 18.
     */
    public final Object receiver;

    /**
     * Parameter order is receiver, argument, case. For example, new ThunkFunction0(context,
     * viewModel, 10) later calls DownloadScreenKt.deleteSelectedFiles(context, viewModel).
     */
    public ThunkFunction0(Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Declared after the constructor but still assigned in it. A final field only has to be set
     * once before the constructor returns, so its place in the class body does not matter.
     */
    public final Object argument;

    /**
     * Every branch casts the fields at call time, so a wrong pairing from the constructor shows up
     * here as ClassCastException rather than when the object is built. Cases 0 and 6 pass argument
     * through uncast, so they accept any type.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return AnimateAsStateKt.a((Channel) this.receiver, this.argument);
            case 1:
                return LazyStaggeredGridItemProviderKt.b((State) this.receiver, (LazyStaggeredGridState) this.argument);
            case 2:
                return TextFieldSelectionState.b((TextFieldSelectionState) this.receiver, (Handle) this.argument);
            case 3:
                return TextFieldSelectionState_androidKt.c((CoroutineScope) this.receiver, (Function1) this.argument);
            case 4:
                return ComposerImpl.a((ComposerImpl) this.receiver, (MovableContentStateReference) this.argument);
            case 5:
                return Recomposer.b((MutableScatterSet) this.receiver, (ControlledComposition) this.argument);
            case 6:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) this.receiver, this.argument);
            case 7:
                return ComponentRegistry.Builder.d((Fetcher.Factory) this.receiver, (KClass) this.argument);
            case 8:
                return DefaultHomeDirectoryFilesDataSource.createDirectoryFilesSource((String) this.receiver, (DefaultHomeDirectoryFilesDataSource) this.argument);
            case 9:
                return ActorHorizontalListKt.invokeActorClick((Function1) this.receiver, (Actor) this.argument);
            case 10:
                return DownloadScreenKt.deleteSelectedFiles((Context) this.receiver, (DownloadViewModel) this.argument);
            case 11:
                return MusicAlbumsDialogFragment.openAlbumDetail((MusicAlbum) this.receiver, (Context) this.argument);
            case 12:
                return MusicListDialogFragment.showMusicListDetail((MusicList) this.receiver, (Context) this.argument);
            case 13:
                return MusicPlayScreenKt.seekToCurrentProgress((Function1) this.receiver, (MutableFloatState) this.argument);
            case 14:
                return MusicPlayScreenKt.showSimilarMusicsDialog((Context) this.receiver, (State) this.argument);
            case 15:
                return MusicScreenKt.invokeDiscoveryClick((Function1) this.receiver, (MusicDiscoveryData) this.argument);
            case 16:
                return NextMusicsScreenKt.invokeActionButtonsModeClick((Function1) this.receiver, (MusicPlayMode) this.argument);
            case 17:
                return SearchResultScreenKt.openSearchArticles((Context) this.receiver, (SearchResultViewModel) this.argument);
            case 18:
                return SearchResultScreenKt.onArticleItemClick((Function1) this.receiver, (UserArticle) this.argument);
            case 19:
                // Cases 19 and 20 pass the view model first and its input second. As in every
                // case, whatever the target returns is what invoke returns.
                return ShareLinkFilesViewModel.createShareLinkFilesSource((ShareLinkFilesViewModel) this.receiver, (String) this.argument);
            case 20:
                return TvDownloadViewModel.createEpisodePagingSource((TvDownloadViewModel) this.receiver, (SavedStateHandle) this.argument);
            case 21:
                return DownloadLiveData.unregisterListener((DownloadLiveData) this.receiver, (DownloadService.DownloadListener) this.argument);
            case 22:
                return UserDataStoreManager.getUserDataStoreFile((UserDataStoreManager) this.receiver, (String) this.argument);
            case 23:
                // Cases 23, 24 and the default all call a serializer class. Case 24 puts the
                // EnumSerializer first and the String second, the reverse of case 23 and the
                // default.
                return SealedClassSerializer.c((String) this.receiver, (SealedClassSerializer) this.argument);
            case 24:
                return EnumSerializer.a((EnumSerializer) this.receiver, (String) this.argument);
            default:
                return ObjectSerializer.b((String) this.receiver, (ObjectSerializer) this.argument);
        }
    }
}
