/*
 * No-argument action for NoBindFileDialog: type 0 runs the search handler and any other type the
 * dismiss handler, with the handler's result returned to the caller.
 */
package com.bradetro.febboxtv.view.dialog;

import kotlin.jvm.functions.Function0;

public final class NoBindFileDialogSupplier implements Function0 {
    public final int type;
    public final NoBindFileDialog dialog;

    public NoBindFileDialogSupplier(NoBindFileDialog noBindFileDialog, int i) {
        this.type = i;
        this.dialog = noBindFileDialog;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0 dismisses, so an unexpected type does not fail.
        switch (this.type) {
            case 0:
                return NoBindFileDialog.onSearchClick(this.dialog);
            default:
                return NoBindFileDialog.onDismissClick(this.dialog);
        }
    }
}
