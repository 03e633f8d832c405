/*
 * Captures the music view model, a state and a context. When a box invokes it with scope, composer
 * and changed flags, it passes them all to MusicScreenKt.musicBoxContent for variant 0 or to
 * musicBoxOverlay for any other variant. The variant comes from the caller unchecked, so 1 and 5
 * behave the same.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bradetro.febboxtv.compose.vm.music.MusicViewModel;

import kotlin.jvm.functions.Function3;

// Box content of the music screen, chosen by variant.
public final class MusicBoxContent implements Function3 {
    public final int variant;
    public final MusicViewModel viewModel;
    public final State state;
    public final Context context;

    public MusicBoxContent(MusicViewModel musicViewModel, State state, Context context, int i) {
        this.variant = i;
        this.viewModel = musicViewModel;
        this.state = state;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches pass the captured values first and the cast invocation arguments after; a
        // null third argument fails on unboxing.
        int i = this.variant;
        Context context = this.context;
        State state = this.state;
        MusicViewModel musicViewModel = this.viewModel;
        switch (i) {
            case 0:
                return MusicScreenKt.musicBoxContent(musicViewModel, state, context, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MusicScreenKt.musicBoxOverlay(musicViewModel, state, context, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
