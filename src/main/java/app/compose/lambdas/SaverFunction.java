/*
 * Packs thirty stateless two-argument functions into one class selected by caseIndex. It captures
 * no object, so everything comes from the two invoke arguments. Most cases pair a Compose
 * SaverScope with a value, which is the (scope, value) shape of a Saver's save step. They cover
 * lazy list, grid and staggered grid state, selection state and many text style types. A few cases
 * instead take a Composer and an Integer to render download, music or badge content, and one takes
 * a LazyGridItemSpanScope and an Integer.
 */
package app.compose.lambdas;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;

import com.bradetro.febboxtv.view.page.download.ComposableSingletons$DownloadFragmentKt;
import com.bradetro.febboxtv.view.page.music.ComposableSingletons$MusicFragmentKt;
import com.player.badges.binding.ComposableSingletons$AudioTrackBadgeBindingsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SaverFunction implements Function2 {
    /**
     * The only state. Values 0 to 28 pick their own call, and any other value reaches the
     * VerbatimTtsAnnotation default.
     */
    public final int caseIndex;

    public SaverFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen inside each case, so the arguments are checked only against the case
        // actually chosen. A mismatch throws ClassCastException there.
        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 2 unbox obj2, so a null Integer throws NullPointerException before
                // the composable call.
                return ComposableSingletons$DownloadFragmentKt.invokeDownloadScreen((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$MusicFragmentKt.invokeMusicScreen((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$AudioTrackBadgeBindingsKt.orgQualityBadgeContent((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Cases 3 to 5 all receive a LazyListState but dispatch to three different static
                // methods, one on LazyListState and two on its Companion. Cases 7 to 9 follow the
                // same pattern for LazyGridState, so these indices are not interchangeable.
                return LazyListState.c((SaverScope) obj, (LazyListState) obj2);
            case 4:
                return LazyListState.Companion.c((SaverScope) obj, (LazyListState) obj2);
            case 5:
                return LazyListState.Companion.a((SaverScope) obj, (LazyListState) obj2);
            case 6:
                // This is the only case whose first argument is a LazyGridItemSpanScope, and obj2
                // is unboxed to an int.
                return LazyGridIntervalContent.d((LazyGridItemSpanScope) obj, ((Integer) obj2).intValue());
            case 7:
                return LazyGridState.b((SaverScope) obj, (LazyGridState) obj2);
            case 8:
                return LazyGridState.Companion.b((SaverScope) obj, (LazyGridState) obj2);
            case 9:
                return LazyGridState.Companion.a((SaverScope) obj, (LazyGridState) obj2);
            case 10:
                return LazyStaggeredGridState.a((SaverScope) obj, (LazyStaggeredGridState) obj2);
            case 11:
                return SelectionRegistrarImpl.a((SaverScope) obj, (SelectionRegistrarImpl) obj2);
            case 12:
                return SaversKt.l((SaverScope) obj, (AnnotatedString) obj2);
            case 13:
                return SaversKt.p((SaverScope) obj, (TextDecoration) obj2);
            case 14:
                return SaversKt.Q((SaverScope) obj, (TextGeometricTransform) obj2);
            case 15:
                return SaversKt.J((SaverScope) obj, (TextIndent) obj2);
            case 16:
                return SaversKt.g((SaverScope) obj, (FontWeight) obj2);
            case 17:
                return SaversKt.A((SaverScope) obj, (LinkAnnotation.Url) obj2);
            case 18:
                return SaversKt.B((SaverScope) obj, (BaselineShift) obj2);
            case 19:
                // Case 19 accepts a raw List, and its elements are not type-checked here.
                return SaversKt.c((SaverScope) obj, (List) obj2);
            case 20:
                return SaversKt.E((SaverScope) obj, (TextRange) obj2);
            case 21:
                return SaversKt.k((SaverScope) obj, (Shadow) obj2);
            case 22:
                return SaversKt.b((SaverScope) obj, (TextUnit) obj2);
            case 23:
                return SaversKt.j((SaverScope) obj, (Offset) obj2);
            case 24:
                return SaversKt.O((SaverScope) obj, (LocaleList) obj2);
            case 25:
                return SaversKt.a((SaverScope) obj, (Locale) obj2);
            case 26:
                return SaversKt.w((SaverScope) obj, (LineHeightStyle) obj2);
            case 27:
                return SaversKt.u((SaverScope) obj, (AnnotatedString.Range) obj2);
            case 28:
                return SaversKt.P((SaverScope) obj, (LinkAnnotation.Clickable) obj2);
            default:
                // The default also serves out-of-range indices and expects a VerbatimTtsAnnotation
                // as obj2.
                return SaversKt.D((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
        }
    }
}
