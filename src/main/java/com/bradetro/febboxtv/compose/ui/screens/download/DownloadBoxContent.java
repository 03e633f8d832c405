/*
 * Holds paging items, two states, the TV download view model and a context. When a box invokes it
 * with its scope, composer and changed flags, it hands all of them to one of two
 * TvDownloadScreenKt composables. The constructor that runs fixes the variant for the life of the
 * instance: variant 0 calls downloadListContent and variant 1 calls downloadGridContent, both with
 * the same argument order. Every field is final, so repeated invocations always pass the same
 * captured objects.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.paging.compose.LazyPagingItems;

import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel;

import kotlin.jvm.functions.Function3;

// Box content of the TV download screen, chosen by variant.
public final class DownloadBoxContent implements Function3 {
    /**
     * Set only by the constructors, to 0 or 1; invoke sends every value other than 0 to the grid
     * branch.
     */
    public final int variant;
    public final TvDownloadViewModel viewModel;
    public final LazyPagingItems pagingItems;
    public final State state;
    public final MutableState mutableState;
    public final Context context;

    /**
     * Variant 0. It takes the same five types as the other constructor in a different order, so
     * reordering arguments at a call site can switch which composable is drawn without any compile
     * error.
     */
    public DownloadBoxContent(LazyPagingItems lazyPagingItems, State state, MutableState mutableState, TvDownloadViewModel tvDownloadViewModel, Context context) {
        this.variant = 0;
        this.viewModel = tvDownloadViewModel;
        this.pagingItems = lazyPagingItems;
        this.state = state;
        this.mutableState = mutableState;
        this.context = context;
    }

    /**
     * Variant 1, the constructor whose first parameter is the view model.
     */
    public DownloadBoxContent(TvDownloadViewModel tvDownloadViewModel, LazyPagingItems lazyPagingItems, State state, MutableState mutableState, Context context) {
        this.variant = 1;
        this.viewModel = tvDownloadViewModel;
        this.pagingItems = lazyPagingItems;
        this.state = state;
        this.mutableState = mutableState;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts expect a BoxScope, a Composer and an Integer in that order; anything else
        // throws ClassCastException, and a null third argument throws NullPointerException on
        // unboxing.
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                TvDownloadViewModel tvDownloadViewModel = this.viewModel;
                Context context = this.context;
                return TvDownloadScreenKt.downloadListContent(this.pagingItems, this.state, this.mutableState, tvDownloadViewModel, context, boxScope, composer, changed);
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                TvDownloadViewModel tvDownloadViewModel2 = this.viewModel;
                MutableState mutableState = this.mutableState;
                Context context2 = this.context;
                return TvDownloadScreenKt.downloadGridContent(this.pagingItems, this.state, mutableState, tvDownloadViewModel2, context2, boxScope2, composer2, changed2);
        }
    }
}
