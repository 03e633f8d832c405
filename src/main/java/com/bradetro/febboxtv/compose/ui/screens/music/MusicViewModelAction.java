/*
 * Captures a MusicViewModel and, when invoked, calls MusicScreenKt.onMusicAction with it for
 * variant 0 or onMusicSecondaryAction for every other variant, returning that result.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import com.bradetro.febboxtv.compose.vm.music.MusicViewModel;

import kotlin.jvm.functions.Function0;

// Runs a music screen action on the view model, chosen by variant.
public final class MusicViewModelAction implements Function0 {
    public final int variant;
    public final MusicViewModel viewModel;

    /**
     * The variant is unchecked, so any non-zero value selects the secondary action.
     */
    public MusicViewModelAction(MusicViewModel musicViewModel, int i) {
        this.variant = i;
        this.viewModel = musicViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MusicScreenKt.onMusicAction(this.viewModel);
            default:
                return MusicScreenKt.onMusicSecondaryAction(this.viewModel);
        }
    }
}
