/*
 * Sends one dialog's button clicks to its install or cancel handler, chosen by kind.
 */
package com.bradetro.febboxtv.update;

import android.view.View;

public final class UpdatingDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final UpdatingDialog dialog;

    public UpdatingDialogClickListener(UpdatingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 installs; any other value cancels.
        switch (kind) {
            case 0:
                dialog.onInstallClick(view);
                return;
            default:
                dialog.onCancelClick(view);
                return;
        }
    }
}
