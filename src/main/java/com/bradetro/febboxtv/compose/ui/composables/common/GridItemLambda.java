/*
 * Turns two stored values into a Kotlin four-argument lazy grid item function; the first argument
 * is a LazyGridItemScope and the last two are a Composer and an int. Variant 0 reads the second
 * argument as an int index and forwards to PagingLazyVerticalGridKt.pagingLazyVerticalGridItem
 * with the stored LazyPagingItems and Function5. Variant 1 reads it as a BindEpisode and calls
 * TvDownloadScreenKt.tvDownloadEpisodeItem with a TvDownloadViewModel and a Context. Any other
 * variant reads it as an IMDBInfo and calls ContinueMediaListScreenKt.continueMediaListItem with a
 * ContinueMediaListViewModel and a Context.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.ui.screens.download.TvDownloadScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.ContinueMediaListScreenKt;
import com.bradetro.febboxtv.compose.vm.ContinueMediaListViewModel;
import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel;
import com.bradetro.febboxtv.model.BindEpisode;
import com.bradetro.febboxtv.model.IMDBInfo;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class GridItemLambda implements Function4 {
    // Selects which composable this shared lambda forwards to.
    public final int variant;
    /**
     * Holds the paging items in variant 0 and a view model in the other variants. It is cast on
     * every invoke.
     */
    public final Object firstValue;
    /**
     * Holds the item content Function5 in variant 0 and a Context in the other variants. A value
     * of the wrong type fails only when its branch casts it.
     */
    public final Object secondValue;

    public GridItemLambda(Object obj, Object obj2, int i) {
        this.variant = i;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                // Only variant 0 unboxes the second argument, so only this branch needs a non-null
                // Integer there.
                int iIntValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Integer) obj4).intValue();
                return PagingLazyVerticalGridKt.pagingLazyVerticalGridItem((LazyPagingItems) this.firstValue, (Function5) this.secondValue, lazyGridItemScope, iIntValue, composer, iIntValue2);
            case 1:
                LazyGridItemScope lazyGridItemScope2 = (LazyGridItemScope) obj;
                BindEpisode bindEpisode = (BindEpisode) obj2;
                Composer composer2 = (Composer) obj3;
                int iIntValue3 = ((Integer) obj4).intValue();
                return TvDownloadScreenKt.tvDownloadEpisodeItem((TvDownloadViewModel) this.firstValue, (Context) this.secondValue, lazyGridItemScope2, bindEpisode, composer2, iIntValue3);
            default:
                LazyGridItemScope lazyGridItemScope3 = (LazyGridItemScope) obj;
                IMDBInfo iMDBInfo = (IMDBInfo) obj2;
                Composer composer3 = (Composer) obj3;
                int iIntValue4 = ((Integer) obj4).intValue();
                return ContinueMediaListScreenKt.continueMediaListItem((ContinueMediaListViewModel) this.firstValue, (Context) this.secondValue, lazyGridItemScope3, iMDBInfo, composer3, iIntValue4);
        }
    }
}
