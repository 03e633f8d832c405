/*
 * Wraps three no-argument actions on one DownloadViewModel so they can be passed as Function0
 * callbacks. Index 0 enters edit mode, 1 exits it, and any other value toggles selection of all
 * items.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import com.bradetro.febboxtv.compose.vm.DownloadViewModel;

import kotlin.jvm.functions.Function0;

public final class DownloadViewModelLambda implements Function0 {
    public final int index;
    public final DownloadViewModel viewModel;

    public DownloadViewModelLambda(DownloadViewModel downloadViewModel, int i) {
        index = i;
        viewModel = downloadViewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return DownloadScreenKt.enterEditMode(viewModel);
            case 1:
                return DownloadScreenKt.exitEditMode(viewModel);
            default:
                // Reached for index 2 and also for any other unexpected index.
                return DownloadScreenKt.toggleAllSelection(viewModel);
        }
    }
}
