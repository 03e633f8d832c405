/*
 * Adapts one of two composable bodies of the movie download file screen to the Function3 shape of
 * a BoxScope content slot. The view model, state, context and callback are captured once. On each
 * invocation they are forwarded together with the BoxScope, Composer and Integer that the slot
 * receives.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bradetro.febboxtv.compose.vm.ChooseMovieDownloadFileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ChooseMovieDownloadFileLambda implements Function3 {
    /**
     * 0 selects the file list content; any other value selects the loading dialog content.
     */
    public final int kind;
    public final Context context;
    public final Function0 callback;
    public final ChooseMovieDownloadFileViewModel viewModel;
    public final State state;

    public ChooseMovieDownloadFileLambda(ChooseMovieDownloadFileViewModel chooseMovieDownloadFileViewModel, State state, Context context, Function0 callback, int i) {
        kind = i;
        viewModel = chooseMovieDownloadFileViewModel;
        this.state = state;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                // The third argument is unboxed with intValue(), so a null there throws
                // NullPointerException before any screen code runs.
                return ChooseMovieDownloadFileScreenKt.layoutFileListContent(this.viewModel, this.state, this.context, this.callback, (BoxScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                return ChooseMovieDownloadFileScreenKt.loadingDialogContent(this.viewModel, this.state, this.context, this.callback, (BoxScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
