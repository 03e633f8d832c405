/*
 * Forwards a click in the audio track dialog to one of three static handlers of
 * AudioTracksDialogFragment, passing the captured fragment and the clicked view.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

/** Routes clicks in the audio track dialog to the handler chosen by {@code type}. */
public final class AudioTracksClickListener implements View.OnClickListener {
    /**
     * 0 picks the subtitle delay handler and 1 the external audio handler; any other value picks
     * the add delay handler.
     */
    public final int type;
    public final AudioTracksDialogFragment fragment;

    public AudioTracksClickListener(AudioTracksDialogFragment audioTracksDialogFragment, int type) {
        this.type = type;
        this.fragment = audioTracksDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AudioTracksDialogFragment.onSubDelayClick(this.fragment, view);
                return;
            case 1:
                AudioTracksDialogFragment.onExternalAudioClick(this.fragment, view);
                return;
            default:
                AudioTracksDialogFragment.onAddDelayClick(this.fragment, view);
                return;
        }
    }
}
