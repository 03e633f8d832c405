/*
 * Routes a three-argument call to one of ten static functions, chosen by the selector fixed at
 * construction, so one class can serve as many different Function3 values. The stored target
 * becomes each function's first argument, and the three call arguments follow it, cast to the
 * types that function declares. Selectors 0 to 6 forward a layout or slider scope, a Composer and
 * an int to content functions, while 7, 8 and the default forward to coroutine library functions.
 */
package com.bradetro.febboxtv;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.bradetro.febboxtv.compose.model.music.MusicDiscoveryData;
import com.bradetro.febboxtv.compose.ui.composables.common.BottomSheetKt;
import com.bradetro.febboxtv.compose.ui.composables.common.MediaItemCardKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class ComposableFunction3 implements Function3 {
    /**
     * Final, so one instance always forwards to the same function; 0 to 8 have explicit cases and
     * every other value reaches the default.
     */
    public final int selector;
    /**
     * Passed as the first argument of the chosen function; its runtime type must match the cast in
     * that selector's case, or invoke throws ClassCastException.
     */
    public final Object target;

    public ComposableFunction3(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts happen only when invoke runs, so a target that does not fit the selector is
        // not caught when the object is built.
        return switch (selector) {
            // In cases 0 to 6, (int) p3 unboxes an Integer, so a null third argument throws
            // NullPointerException before the content function is reached.
            case 0 -> MainActivity.mainBoxContent(
                    (MainActivity) target,
                    (BoxScope) p1,
                    (Composer) p2,
                    (int) p3
            );
            case 1 -> MainActivity.playerBoxContent(
                    (State) target,
                    (BoxScope) p1,
                    (Composer) p2,
                    (int) p3
            );
            case 2 -> BottomSheetKt.modalSheetContent(
                    (Function3) target,
                    (ColumnScope) p1,
                    (Composer) p2,
                    (int) p3
            );
            case 3 -> MediaItemCardKt.moreCardContent(
                    (Modifier) target,
                    (BoxScope) p1,
                    (Composer) p2,
                    (int) p3
            );
            case 4 -> MusicPlayScreenKt.sliderTrackContent(
                    (SliderColors) target,
                    (SliderState) p1,
                    (Composer) p2,
                    (int) p3
            );
            case 5 -> MusicScreenKt.discoveryCardContent(
                    (MusicDiscoveryData) target,
                    (BoxScope) p1,
                    (Composer) p2,
                    (int) p3
            );
            case 6 -> TheaterScreenKt.movieListMoreCard(
                    (Function0) target,
                    (LazyItemScope) p1,
                    (Composer) p2,
                    (int) p3
            );
            // Case 7 passes p2 uncast and case 8 passes both p2 and p3 uncast, so those positions
            // accept any type here.
            case 7 -> CancellableContinuationImpl.a(
                    (Function1) target,
                    (Throwable) p1,
                    p2,
                    (CoroutineContext) p3
            );
            case 8 -> MutexImpl.c(
                    (MutexImpl) target,
                    (SelectInstance) p1,
                    p2,
                    p3
            );
            // Selector 9, and also any negative or larger value, reaches this call, with the
            // target cast to SemaphoreAndMutexImpl.
            default -> SemaphoreAndMutexImpl.a(
                    (SemaphoreAndMutexImpl) target,
                    (Throwable) p1,
                    (Unit) p2,
                    (CoroutineContext) p3
            );
        };
    }
}
