/*
 * Adapts one of two composable bodies of the quality chooser to the Function3 shape of a BoxScope
 * content slot. The view model, state, context and callback are captured at construction and
 * passed along with the slot's BoxScope, Composer and Integer on each call.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bradetro.febboxtv.vm.ChooseQualityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ChooseQualityLambda implements Function3 {
    /**
     * 0 selects the quality list content; every other value selects the loading dialog content.
     */
    public final int index;
    public final Context context;
    public final Function0 callback;
    public final ChooseQualityViewModel viewModel;
    public final State state;

    public ChooseQualityLambda(ChooseQualityViewModel chooseQualityViewModel, State state, Context context, Function0 callback, int i) {
        index = i;
        viewModel = chooseQualityViewModel;
        this.state = state;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (index) {
            case 0:
                // Both branches unbox the third argument, so a null Integer throws
                // NullPointerException whichever index is set.
                return ChooseQualityKt.qualityListContent(this.viewModel, this.state, this.context, this.callback, (BoxScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                return ChooseQualityKt.loadingDialogContent(this.viewModel, this.state, this.context, this.callback, (BoxScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
