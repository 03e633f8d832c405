/*
 * Button listener for PreviewSubtitleDialog: type 0 calls the positive-click handler and any other
 * type the negative-click handler, each given the dialog and the clicked view.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

public final class PreviewSubtitleClickListener implements View.OnClickListener {
    public final int type;
    public final PreviewSubtitleDialog dialog;

    public PreviewSubtitleClickListener(PreviewSubtitleDialog previewSubtitleDialog, int i) {
        this.type = i;
        this.dialog = previewSubtitleDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every value other than 0, such as 1 or -1, takes the negative path.
        switch (this.type) {
            case 0:
                PreviewSubtitleDialog.onPositiveClick(this.dialog, view);
                return;
            default:
                PreviewSubtitleDialog.onNegativeClick(this.dialog, view);
                return;
        }
    }
}
