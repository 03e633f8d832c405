/*
 * A single Function2 class whose kind, fixed at construction, picks which static helper invoke
 * calls. Kinds 0 to 7 take a SaverScope plus an annotation, style, line break, motion or
 * TextFieldValue. They return the result of a helper in SaversKt, Savers_androidKt or
 * TextFieldValue. Kind 8 and up take a Composer and an Integer and call composable-singleton
 * helpers. Both arguments are cast on each call, so a kind paired with the wrong argument types
 * fails with ClassCastException at invoke time, not at construction.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;

import com.bradetro.febboxtv.compose.ui.composables.ComposableSingletons$LoadingDialogContainerKt;
import com.bradetro.febboxtv.compose.ui.composables.common.BottomSheetKt;
import com.bradetro.febboxtv.compose.ui.composables.common.ComposableSingletons$DefaultContentKt;
import com.bradetro.febboxtv.compose.ui.composables.common.ComposableSingletons$DownloadBtnKt;
import com.bradetro.febboxtv.compose.ui.composables.common.ComposableSingletons$PagingLazyColumnKt;
import com.bradetro.febboxtv.compose.ui.composables.common.ComposableSingletons$PagingLazyVerticalGridKt;
import com.bradetro.febboxtv.compose.ui.composables.common.ComposableSingletons$PagingLazyVerticalStaggeredGridKt;

import kotlin.jvm.functions.Function2;

public final class SaverPairDispatcher implements Function2 {
    /**
     * Set by the creator and never reassigned. Any value above 28 lands in the default branch, so
     * it behaves exactly like 29.
     */
    public final int kind;

    public SaverPairDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Worked case: new SaverPairDispatcher(2).invoke(scope, spanStyle) casts obj to SaverScope
        // and obj2 to SpanStyle, then returns SaversKt.G's result unchanged.
        switch (this.kind) {
            case 0:
                return SaversKt.e((SaverScope) obj, (UrlAnnotation) obj2);
            case 1:
                return SaversKt.n((SaverScope) obj, (ParagraphStyle) obj2);
            case 2:
                return SaversKt.G((SaverScope) obj, (SpanStyle) obj2);
            case 3:
                return SaversKt.L((SaverScope) obj, (TextLinkStyles) obj2);
            case 4:
                // Kinds 4 to 6 use the Savers_androidKt helpers instead of SaversKt, each with its
                // own argument type.
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 5:
                return Savers_androidKt.b((SaverScope) obj, (LineBreak) obj2);
            case 6:
                return Savers_androidKt.f((SaverScope) obj, (TextMotion) obj2);
            case 7:
                // Kind 7 calls a static helper on TextFieldValue itself rather than on a Savers
                // class.
                return TextFieldValue.a((SaverScope) obj, (TextFieldValue) obj2);
            case 8:
                // From here on, obj must be a Composer and obj2 an Integer. Both are forwarded
                // without any inspection, and the helper's return value comes back as is.
                return ComposableSingletons$LoadingDialogContainerKt.renderLoadingDialogContent((Composer) obj, (Integer) obj2);
            case 9:
                return BottomSheetKt.getBottomSheetInsets((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$DefaultContentKt.renderErrorContentPreview((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$DownloadBtnKt.renderDownloadButtonColumn((Composer) obj, (Integer) obj2);
            case 12:
                // Kinds 12 to 17 target the lazy column helpers, 18 to 23 the vertical grid
                // helpers, and 24 onward the staggered grid helpers.
                return ComposableSingletons$PagingLazyColumnKt.renderNoMoreFooter((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$PagingLazyColumnKt.renderLoadingMoreContent((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$PagingLazyColumnKt.renderEmptyContent((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$PagingLazyColumnKt.renderNoMoreContent((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$PagingLazyColumnKt.renderLoadingMoreFooter((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$PagingLazyColumnKt.renderEmptyPageContent((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$PagingLazyVerticalGridKt.renderNoMoreGridContent((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$PagingLazyVerticalGridKt.renderGridLoadingMoreFooter((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$PagingLazyVerticalGridKt.renderGridEmptyFooter((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$PagingLazyVerticalGridKt.renderGridNoMoreFooter((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$PagingLazyVerticalGridKt.renderGridLoadingMoreContent((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$PagingLazyVerticalGridKt.renderGridEmptyContent((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$PagingLazyVerticalStaggeredGridKt.renderStaggeredNoMoreFooter((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$PagingLazyVerticalStaggeredGridKt.renderStaggeredLoadingMoreContent((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$PagingLazyVerticalStaggeredGridKt.renderStaggeredEmptyFooter((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$PagingLazyVerticalStaggeredGridKt.renderStaggeredNoMoreContent((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$PagingLazyVerticalStaggeredGridKt.renderStaggeredLoadingMoreFooter((Composer) obj, (Integer) obj2);
            default:
                // The default branch serves kind 29 and any unlisted value, including negative
                // ones.
                return ComposableSingletons$PagingLazyVerticalStaggeredGridKt.renderStaggeredEmptyContent((Composer) obj, (Integer) obj2);
        }
    }
}
