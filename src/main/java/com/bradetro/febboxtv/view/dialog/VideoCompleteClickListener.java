/*
 * Button listener for VideoCompleteDialog that calls an instance method with the clicked view:
 * type 0 replays, type 1 plays the next item, and any other type handles the auto-next control.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

public final class VideoCompleteClickListener implements View.OnClickListener {
    public final int type;
    public final VideoCompleteDialog dialog;

    public VideoCompleteClickListener(VideoCompleteDialog videoCompleteDialog, int i) {
        this.type = i;
        this.dialog = videoCompleteDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any value above 1 takes the auto-next branch.
        switch (this.type) {
            case 0:
                this.dialog.onReplayClick(view);
                return;
            case 1:
                this.dialog.onNextClick(view);
                return;
            default:
                this.dialog.onAutoNextClick(view);
                return;
        }
    }
}
