/*
 * Renders box content for the theater screen. invoke casts its arguments to BoxScope, Composer and
 * an Integer mask. It forwards them, with the stored TheaterViewModel, State and Context, to the
 * loading-dialog content for variant 0, or to the theater surface content for any other value.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bradetro.febboxtv.view.page.theater.TheaterViewModel;

import kotlin.jvm.functions.Function3;

public final class TheaterBoxContent implements Function3 {
    // Selects which screen function is called
    public final int variant;
    public final TheaterViewModel viewModel;
    /**
     * Handed to both renderers as the State object itself, not its current value.
     */
    public final State state;
    public final Context context;

    public TheaterBoxContent(TheaterViewModel viewModel, State state, Context context, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                return TheaterScreenKt.loadingDialogContent(this.viewModel, this.state, this.context, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return TheaterScreenKt.theaterSurfaceContent(this.viewModel, this.state, this.context, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
