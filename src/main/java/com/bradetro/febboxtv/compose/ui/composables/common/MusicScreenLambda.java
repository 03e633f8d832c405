/*
 * Captures one untyped object and two ints and, on invoke, passes them with the Composer and
 * Integer to one of four screen-level composables chosen by kind. The object is cast only inside
 * the chosen branch, so its required type depends on kind. Kind 0 needs a String, 1 a
 * ChooseDownloadLanguageViewModel, 2 a MusicPlayScreenViewModel, and every other value a
 * MusicViewModel. A mismatch throws ClassCastException at invoke, not at construction.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.ui.screens.download.ChooseDownloadLanguageScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseDownloadLanguageViewModel;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt;
import com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicViewModel;

import kotlin.jvm.functions.Function2;

public final class MusicScreenLambda implements Function2 {
    public final int kind;
    public final Object viewModel;
    public final int flags;
    public final int extraFlags;

    /**
     * Kind is the third argument: new MusicScreenLambda(5, 9, 2, vm) calls
     * MusicPlayScreenKt.updateMusicPlayScreenScope(vm, 5, 9, composer, changed), with changed
     * being the Integer passed to invoke.
     */
    public MusicScreenLambda(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.viewModel = obj;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.extraFlags;
        int i3 = this.flags;
        Object obj3 = this.viewModel;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return DefaultContentKt.noMoreContentAdapter((String) obj3, i3, i2, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return ChooseDownloadLanguageScreenKt.invokeChooseDownloadLanguageScreen((ChooseDownloadLanguageViewModel) obj3, i3, i2, composer2, iIntValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return MusicPlayScreenKt.updateMusicPlayScreenScope((MusicPlayScreenViewModel) obj3, i3, i2, composer3, iIntValue3);
            default:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                return MusicScreenKt.renderMusicScreen((MusicViewModel) obj3, i3, i2, composer4, iIntValue4);
        }
    }
}
