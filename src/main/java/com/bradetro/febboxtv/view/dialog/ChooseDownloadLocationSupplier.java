/*
 * Wraps one of three no-argument actions of ChooseDownloadLocationDialog as a Kotlin Function0,
 * each acting on the Compose MutableState captured at construction.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Routes download location dialog actions to the handler chosen by {@code type}. */
public final class ChooseDownloadLocationSupplier implements Function0 {
    public final int type;
    public final MutableState state;

    public ChooseDownloadLocationSupplier(MutableState mutableState, int type) {
        this.type = type;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // 0 cancels and 1 dismisses the confirm dialog, and any other value hides the loading
        // dialog; the handler's return is passed back unchanged.
        switch (this.type) {
            case 0:
                return ChooseDownloadLocationDialog.cancelConfirmDialog(this.state);
            case 1:
                return ChooseDownloadLocationDialog.dismissConfirmDialog(this.state);
            default:
                return ChooseDownloadLocationDialog.hideLoadingDialog(this.state);
        }
    }
}
