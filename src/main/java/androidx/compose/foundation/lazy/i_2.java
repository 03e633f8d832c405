/*
 * Captures three values and a kind, then runs one of fifteen zero-argument calls when invoked. The
 * first constructor stores its arguments in b, c and d in the order given. The second takes the
 * State and MutableState separately, putting them in b and d and the other value in c. Cases 0 to
 * 5 forward to Compose, lifecycle and Room functions, and the rest forward to app screens,
 * activities, a dialog and a repository. Each branch casts b, c and d to what its call expects, so
 * the kind and the stored values must match.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;
import androidx.room.BaseRoomConnectionManager;

import com.bradetro.febboxtv.compose.data.repository.theater.DefaultTheaterHomeRepository;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicRecentDialogFragmentKt;
import com.bradetro.febboxtv.compose.ui.screens.music.SimilarMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.ContinueMediaListScreenKt;
import com.bradetro.febboxtv.view.activity.MovieDetailActivity;
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity;
import com.bradetro.febboxtv.view.dialog.ChooseDownloadLocationDialog;
import com.bradetro.febboxtv.view.fragment.MovieDetailInfoFragment;

import kotlin.jvm.functions.Function0;

// Merged lambda: a picks which function invoke calls.
public final class i_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The kind sits second among the parameters, but the three values still land in b, c and d in
     * order.
     */
    public i_2(Object first, int kind, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return LazyListItemProviderKt.b((androidx.compose.runtime.State) this.b, (LazyListState) this.c, (LazyItemScopeImpl) this.d);
            case 1:
                return LazyLayoutPagerKt.c((androidx.compose.runtime.State) this.b, (androidx.compose.runtime.State) this.c, (Function0) this.d);
            case 2:
                return BringIntoViewResponderNode.a((BringIntoViewResponderNode) this.b, (androidx.compose.ui.layout.LayoutCoordinates) this.c, (Function0) this.d);
            case 3:
                return OperationKt.a((androidx.compose.runtime.Anchor) this.b, (androidx.compose.runtime.SlotWriter) this.c, (androidx.compose.runtime.changelist.OperationErrorContext) this.d);
            case 4:
                return DropUnlessLifecycleKt.a((androidx.lifecycle.LifecycleOwner) this.b, (Lifecycle.State) this.c, (Function0) this.d);
            case 5:
                return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) this.b, (BaseRoomConnectionManager.DriverWrapper) this.c, (String) this.d);
            case 6:
                // All three fields are strings here and are passed in b, c, d order.
                return DefaultTheaterHomeRepository.createMovieListDetailPagingSource((String) this.b, (String) this.c, (String) this.d);
            case 7:
                return ComposableSingletons$MusicRecentDialogFragmentKt.openMusicPlayDialog((android.content.Context) this.b, this.c, (androidx.paging.compose.LazyPagingItems) this.d);
            case 8:
                return SimilarMusicsScreenKt.replaceQueue((com.bradetro.febboxtv.service.MusicPlayService) this.b, (com.bradetro.febboxtv.compose.util.Result.Success) this.c, (Function0) this.d);
            case 9:
                return SearchResultScreenKt.onFileItemClick((com.bradetro.febboxtv.model.FileItem) this.b, (androidx.paging.compose.LazyPagingItems) this.c, (android.content.Context) this.d);
            case 10:
                // Reverses the usual order: the Context is read from d and the info value from b,
                // so a caller must store them that way round.
                return ContinueMediaListScreenKt.resolveAndPlay((android.content.Context) this.d, (com.bradetro.febboxtv.compose.vm.ContinueMediaListViewModel) this.c, (com.bradetro.febboxtv.model.IMDBInfo) this.b);
            case 11:
                // Cases 11 and 14 read the owner object from c and the State from b, which is the
                // layout the second constructor produces. Cases 12 and 13 instead read the owner
                // from b.
                return MovieDetailActivity.onDownloadButtonClick((MovieDetailActivity) this.c, (androidx.compose.runtime.State) this.b, (androidx.compose.runtime.MutableState) this.d);
            case 12:
                return ImagePreviewActivity.onDownloadButtonClick((ImagePreviewActivity) this.b, (androidx.compose.runtime.MutableState) this.c, (androidx.compose.runtime.MutableState) this.d);
            case 13:
                return ChooseDownloadLocationDialog.saveDownloadPathAndQuit((ChooseDownloadLocationDialog) this.b, (androidx.compose.runtime.MutableState) this.c, (androidx.compose.runtime.MutableState) this.d);
            // Covers kind 14 and any higher value.
            default:
                return MovieDetailInfoFragment.showDownloadDialog((MovieDetailInfoFragment) this.c, (androidx.compose.runtime.State) this.b, (androidx.compose.runtime.MutableState) this.d);
        }
    }

    /**
     * Parameters second, first and third map to fields c, b and d. This gives the owner in c and
     * the State in b, the layout read by cases 11 and 14.
     */
    public i_2(Object second, State first, MutableState third, int kind) {
        this.a = kind;
        this.c = second;
        this.b = first;
        this.d = third;
    }
}
