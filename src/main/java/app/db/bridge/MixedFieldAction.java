/*
 * Routes a stored target, a second stored object and one int into one of nine calls. These are a
 * download-file DAO update, Compose layout, list prefetch, text input, recomposition, a Room
 * database helper, a paging grid builder and two TvShowsDetailViewModel callbacks. Two
 * constructors take the int and the second object in swapped positions, and both set the same
 * three fields. The types of target, captureOutcome and the invoke() argument differ per variant
 * and are checked only by the casts inside each case.
 */
package app.db.bridge;

import android.content.ContentValues;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalStaggeredGridKt;
import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.FileParentResponse;
import com.bradetro.febboxtv.vm.TvShowsDetailUiState;
import com.bradetro.febboxtv.vm.TvShowsDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MixedFieldAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    /**
     * Untyped; cast per case to a String, Placeable, LazyListMeasureResult, List,
     * MutableObjectIntMap, ContentValues, Function3 or FileItem, depending on the variant.
     */
    public final Object captureOutcome;
    /**
     * The only int in every branch. It goes second in variants 1, 2, 4, 5 and 6, and third in
     * variants 0, 3, 7 and the default.
     */
    public final int originalMessageId;
    /**
     * Also untyped: a String for variants 0, 3 and 5, a Function1 for 2 and 6. Otherwise it is a
     * ScrollNode, RecomposeScopeImpl, TvShowsDetailViewModel or FileParentResponse.
     */
    public final Object target;

    /**
     * Takes the int before the second object; the overload further down takes them the other way
     * round.
     */
    public MixedFieldAction(Object target, int originalMessageId, Object captureOutcome, int variant) {
        this.variant = variant;
        this.target = target;
        this.originalMessageId = originalMessageId;
        this.captureOutcome = captureOutcome;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SQLiteConnection it = (SQLiteConnection) obj;
                // Variant 0 reads target as the token and the int as the status, and passes the
                // second object as a String between them.
                String token = (String) this.target;
                int status = this.originalMessageId;
                return DownloadFileDao_Impl.updateByTokenAndStatus(token, (String) this.captureOutcome, status, it);
            case 1:
                Placeable placeable = (Placeable) this.captureOutcome;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return ScrollNode.d((ScrollNode) this.target, this.originalMessageId, placeable, placementScope);
            case 2:
                LazyListMeasureResult lazyListMeasureResult = (LazyListMeasureResult) this.captureOutcome;
                LazyLayoutPrefetchState.PrefetchResultScope prefetchResultScope = (LazyLayoutPrefetchState.PrefetchResultScope) obj;
                return LazyListState$prefetchScope$1.a((Function1) this.target, this.originalMessageId, lazyListMeasureResult, prefetchResultScope);
            case 3:
                TextFieldBuffer buffer = (TextFieldBuffer) obj;
                return ImeEditCommand_androidKt.a((String) this.target, (List) this.captureOutcome, this.originalMessageId, buffer);
            case 4:
                Composition composition = (Composition) obj;
                return RecomposeScopeImpl.a((RecomposeScopeImpl) this.target, this.originalMessageId, (MutableObjectIntMap) this.captureOutcome, composition);
            case 5:
                SupportSQLiteDatabase it2 = (SupportSQLiteDatabase) obj;
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.b((String) this.target, this.originalMessageId, (ContentValues) this.captureOutcome, it2);
            case 6:
                Function3 content = (Function3) this.captureOutcome;
                LazyStaggeredGridScope itemSpan = (LazyStaggeredGridScope) obj;
                return PagingLazyVerticalStaggeredGridKt.addPagingItems((Function1) this.target, this.originalMessageId, content, itemSpan);
            case 7:
                FileParentResponse it3 = (FileParentResponse) obj;
                return TvShowsDetailViewModel.onParentLoaded((TvShowsDetailViewModel) this.target, (FileItem) this.captureOutcome, this.originalMessageId, it3);
            // Every variant outside 0 to 7 lands here, where target must be a FileParentResponse
            // and the argument a TvShowsDetailUiState.
            default:
                TvShowsDetailUiState it4 = (TvShowsDetailUiState) obj;
                return TvShowsDetailViewModel.updateUiState((FileParentResponse) this.target, (FileItem) this.captureOutcome, this.originalMessageId, it4);
        }
    }

    /**
     * Sets the same fields as the first constructor. Java chooses between the two by the static
     * types at the call site: (Object, int, Object, int) versus (Object, Object, int, int).
     */
    public MixedFieldAction(Object target, Object captureOutcome, int originalMessageId, int variant) {
        this.variant = variant;
        this.target = target;
        this.captureOutcome = captureOutcome;
        this.originalMessageId = originalMessageId;
    }
}
