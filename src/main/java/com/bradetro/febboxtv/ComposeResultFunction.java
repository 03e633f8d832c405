/*
 * Acts as a one-argument function whose behaviour is chosen from thirty static functions by an
 * integer fixed at construction. It holds no captured object, so invoke passes only its argument,
 * cast to the type the selected function declares. The cases cover a user-info handler, a Unit
 * handler, a draw callback, text-layout callbacks, blocks applied to lazy list, grid and
 * staggered-grid scopes, a download-file key function and item-span functions.
 */
package com.bradetro.febboxtv;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;

import com.bradetro.febboxtv.compose.ui.composables.common.ContinuePlayItemKt;
import com.bradetro.febboxtv.compose.ui.composables.common.CustomTextKt;
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyColumnKt;
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalGridKt;
import com.bradetro.febboxtv.compose.ui.composables.common.PagingLazyVerticalStaggeredGridKt;
import com.bradetro.febboxtv.compose.ui.screens.download.DownloadScreenKt;
import com.bradetro.febboxtv.model.DownloadFile;
import com.bradetro.febboxtv.model.UserInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeResultFunction implements Function1 {
    /**
     * Set once in the constructor; 0 to 28 map to explicit cases and every other value reaches the
     * default.
     */
    public final int selector;

    public ComposeResultFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast runs before the call, so an argument of the wrong type for the stored selector
        // throws ClassCastException; a null argument passes the cast and reaches the function as
        // null.
        return switch (selector) {
            case 0 -> MainViewModel.handleUserInfoResponse((UserInfoResponse) p);
            case 1 -> MyApplication.handleUnitResult((Unit) p);
            case 2 -> ContinuePlayItemKt.invokeLinearProgressDraw((DrawScope) p);
            // Cases 3 through 16 all take a TextLayoutResult, so which text-style callback runs
            // depends only on the selector; for example, selector 5 calls onErrorTextLayout.
            case 3 -> CustomTextKt.onLabelSecondSmallTextLayout((TextLayoutResult) p);
            case 4 -> CustomTextKt.onLabelSecondTextLayout((TextLayoutResult) p);
            case 5 -> CustomTextKt.onErrorTextLayout((TextLayoutResult) p);
            case 6 -> CustomTextKt.onTitleTextLayout((TextLayoutResult) p);
            case 7 -> CustomTextKt.onBodyRedTextLayout((TextLayoutResult) p);
            case 8 -> CustomTextKt.onLabelMainTextLayout((TextLayoutResult) p);
            case 9 -> CustomTextKt.onLabelLightSmallTextLayout((TextLayoutResult) p);
            case 10 -> CustomTextKt.onLabelTextLayout((TextLayoutResult) p);
            case 11 -> CustomTextKt.onLabelLightTextLayout((TextLayoutResult) p);
            case 12 -> CustomTextKt.onBodyMainTextLayout((TextLayoutResult) p);
            case 13 -> CustomTextKt.onLabelSmallTextLayout((TextLayoutResult) p);
            case 14 -> CustomTextKt.onBodySecondTextLayout((TextLayoutResult) p);
            case 15 -> CustomTextKt.onBodyTextLayout((TextLayoutResult) p);
            case 16 -> CustomTextKt.onBodyLightTextLayout((TextLayoutResult) p);
            // Cases 17 to 27 hand a lazy-layout scope to a block, and the scope type must match
            // the layout kind, so a LazyGridScope given to selector 17 fails its LazyListScope
            // cast.
            case 17 -> PagingLazyColumnKt.columnHeaderBlock((LazyListScope) p);
            case 18 -> PagingLazyColumnKt.columnEmptyBlock((LazyListScope) p);
            case 19 -> PagingLazyColumnKt.columnFooterBlock((LazyListScope) p);
            case 20 -> PagingLazyColumnKt.columnLoadingBlock((LazyListScope) p);
            case 21 -> PagingLazyVerticalGridKt.verticalGridHeaderBlock((LazyGridScope) p);
            // Selector 22 is the one grid case that takes a LazyGridItemSpanScope rather than a
            // LazyGridScope.
            case 22 -> PagingLazyVerticalGridKt.staggerGridItemSpan((LazyGridItemSpanScope) p);
            case 23 -> PagingLazyVerticalGridKt.verticalGridEmptyBlock((LazyGridScope) p);
            case 24 -> PagingLazyVerticalGridKt.verticalGridWrapperBlock((LazyGridScope) p);
            case 25 -> PagingLazyVerticalGridKt.verticalGridFooterBlock((LazyGridScope) p);
            case 26 -> PagingLazyVerticalStaggeredGridKt.ignoreScopeBlock(
                    (LazyStaggeredGridScope) p
            );
            case 27 -> PagingLazyVerticalStaggeredGridKt.emptyScopeBlock(
                    (LazyStaggeredGridScope) p
            );
            case 28 -> DownloadScreenKt.fileKey((DownloadFile) p);
            // Selector 29, and any other value outside 0 to 28, ends here with the argument cast
            // to LazyGridItemSpanScope.
            default -> DownloadScreenKt.itemSpan((LazyGridItemSpanScope) p);
        };
    }
}
