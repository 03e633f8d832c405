/*
 * No-argument action for NoHighDataDialog with three outcomes: type 0 shows the traffic hint, type
 * 1 the VIP purchase screen, and any other type dismisses the dialog.
 */
package com.bradetro.febboxtv.view.dialog;

import kotlin.jvm.functions.Function0;

public final class NoHighDataDialogSupplier implements Function0 {
    public final int type;
    public final NoHighDataDialog dialog;

    public NoHighDataDialogSupplier(NoHighDataDialog noHighDataDialog, int i) {
        this.type = i;
        this.dialog = noHighDataDialog;
    }

    @Override
    public final Object invoke() {
        // An out-of-range type such as 7 falls to the default branch and dismisses rather than
        // throwing.
        switch (this.type) {
            case 0:
                return NoHighDataDialog.showTrafficHint(this.dialog);
            case 1:
                return NoHighDataDialog.showVipPurchase(this.dialog);
            default:
                return NoHighDataDialog.dismissDialog(this.dialog);
        }
    }
}
