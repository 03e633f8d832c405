/*
 * Renders box content for the continue-watching list. invoke casts its arguments to BoxScope,
 * Composer and an Integer mask, and forwards them with the stored paged items, view model and
 * context to one of two screen functions. variant is not a parameter here; the constructor used
 * decides it, so the argument order at the call site decides which content is rendered.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.vm.ContinueMediaListViewModel;

import kotlin.jvm.functions.Function3;

public final class ContinueMediaBoxContent implements Function3 {
    // Selects which screen function is called; set by the chosen constructor
    public final int variant;
    public final LazyPagingItems items;
    public final ContinueMediaListViewModel viewModel;
    public final Context context;

    public ContinueMediaBoxContent(LazyPagingItems items, ContinueMediaListViewModel viewModel, Context context) {
        this.variant = 0;
        this.items = items;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                return ContinueMediaListScreenKt.renderGridContent(this.items, this.viewModel, this.context, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return ContinueMediaListScreenKt.renderScreenContent(this.items, this.viewModel, this.context, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    /**
     * Takes the same three values as the first constructor, but with the view model first. This
     * order yields variant 1, the screen-content renderer.
     */
    public ContinueMediaBoxContent(ContinueMediaListViewModel viewModel, LazyPagingItems items, Context context) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.items = items;
        this.context = context;
    }
}
