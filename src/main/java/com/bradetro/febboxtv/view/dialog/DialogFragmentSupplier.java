/*
 * No-argument function that calls a static hook on a stored dialog fragment, picking the target
 * class by type. Types 0, 1 and 2 route to AccountManagerFragment, ChooseMovieDownloadFileDialog
 * and ChooseQualityDialog, and any other value routes to TrafficHintDialogFragment.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

public final class DialogFragmentSupplier implements Function0 {
    public final int type;
    public final DialogFragment fragment;

    public DialogFragmentSupplier(DialogFragment dialogFragment, int i) {
        this.type = i;
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke() {
        // The stored fragment is cast per branch, so the type must match its actual class or the
        // call throws ClassCastException.
        switch (this.type) {
            case 0:
                return AccountManagerFragment.onSwitchStart((AccountManagerFragment) this.fragment);
            case 1:
                return ChooseMovieDownloadFileDialog.onLoadStart((ChooseMovieDownloadFileDialog) this.fragment);
            case 2:
                return ChooseQualityDialog.onLoadStart((ChooseQualityDialog) this.fragment);
            default:
                return TrafficHintDialogFragment.showTrafficLoading((TrafficHintDialogFragment) this.fragment);
        }
    }
}
