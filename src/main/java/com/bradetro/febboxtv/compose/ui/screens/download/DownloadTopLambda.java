/*
 * Supplies four top-bar content slots of the download screen from one Function3 class. The index
 * picks the edit label, the select label, the select-all content or the pause-all icon, each drawn
 * from the same captured DownloadTopState.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.vm.DownloadTopState;

import kotlin.jvm.functions.Function3;

public final class DownloadTopLambda implements Function3 {
    public final int index;
    public final DownloadTopState state;

    public DownloadTopLambda(DownloadTopState downloadTopState, int i) {
        index = i;
        state = downloadTopState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The three arguments are cast before the switch, so a wrong argument type or a null
        // Integer fails for every index, not only for the branch that uses it.
        int index = this.index;
        BoxScope scope = (BoxScope) first;
        Composer composer = (Composer) second;
        int intValue = (Integer) third;
        switch (index) {
            case 0:
                return DownloadScreenKt.topActionEditLabel(this.state, scope, composer, intValue);
            case 1:
                return DownloadScreenKt.topActionSelectLabel(this.state, scope, composer, intValue);
            case 2:
                return DownloadScreenKt.topActionSelectAllContent(this.state, scope, composer, intValue);
            // Index 3 and any other value outside 0 to 2 render the pause-all icon.
            default:
                return DownloadScreenKt.topActionPauseAllIcon(this.state, scope, composer, intValue);
        }
    }
}
