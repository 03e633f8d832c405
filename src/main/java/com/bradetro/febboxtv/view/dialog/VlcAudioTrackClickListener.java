/*
 * Forwards a click in the VLC audio track dialog to one of four static handlers of
 * VlcAudioTrackDialogFragment, passing the captured fragment and the clicked view.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

/** Routes clicks in the VLC audio track dialog to the handler chosen by {@code type}. */
public final class VlcAudioTrackClickListener implements View.OnClickListener {
    /**
     * 0 is subtitle delay, 1 the file selector, 2 external audio, and any other value add delay.
     * The numbering differs from AudioTracksClickListener, where external audio is 1.
     */
    public final int type;
    public final VlcAudioTrackDialogFragment fragment;

    public VlcAudioTrackClickListener(VlcAudioTrackDialogFragment vlcAudioTrackDialogFragment, int type) {
        this.type = type;
        this.fragment = vlcAudioTrackDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VlcAudioTrackDialogFragment.onSubDelayClick(this.fragment, view);
                return;
            case 1:
                VlcAudioTrackDialogFragment.showFileSelector(this.fragment, view);
                return;
            case 2:
                VlcAudioTrackDialogFragment.onExternalAudioClick(this.fragment, view);
                return;
            default:
                VlcAudioTrackDialogFragment.onAddDelayClick(this.fragment, view);
                return;
        }
    }
}
