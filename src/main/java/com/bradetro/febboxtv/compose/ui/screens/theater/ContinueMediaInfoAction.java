/*
 * Handles a FileAndParentInfo selection for a continue-watching item. invoke casts its one
 * argument and calls either the play-from-parent or the play-from-share handler with the stored
 * context, view model and IMDB info, and always returns Unit. The constructor used fixes the
 * handler.
 */
package com.bradetro.febboxtv.compose.ui.screens.theater;

import android.content.Context;

import com.bradetro.febboxtv.compose.model.FileAndParentInfo;
import com.bradetro.febboxtv.compose.vm.ContinueMediaListViewModel;
import com.bradetro.febboxtv.model.IMDBInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinueMediaInfoAction implements Function1 {
    // Selects which screen function is called; set by the chosen constructor
    public final int variant;
    public final Context context;
    public final ContinueMediaListViewModel viewModel;
    public final IMDBInfo info;

    public ContinueMediaInfoAction(Context context, ContinueMediaListViewModel viewModel, IMDBInfo info) {
        this.variant = 0;
        this.context = context;
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                ContinueMediaListScreenKt.playFromParent(this.context, this.viewModel, this.info, (FileAndParentInfo) p1);
                return Unit.INSTANCE;
            default:
                ContinueMediaListScreenKt.playFromShare(this.context, this.viewModel, this.info, (FileAndParentInfo) p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Swapping info and view model relative to the first constructor selects variant 1, the share
     * handler. Both constructors carry the same three values.
     */
    public ContinueMediaInfoAction(Context context, IMDBInfo info, ContinueMediaListViewModel viewModel) {
        this.variant = 1;
        this.context = context;
        this.info = info;
        this.viewModel = viewModel;
    }
}
