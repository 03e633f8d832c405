/*
 * Forwards focus changes in the VLC audio track dialog to one of three static handlers of
 * VlcAudioTrackDialogFragment, along with the view and whether it gained focus.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

/** Routes focus changes in the VLC audio track dialog to the handler chosen by {@code type}. */
public final class VlcAudioTrackFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 is the delay control, 1 the audio track list, and any other value external audio. Unlike
     * AudioTracksFocusListener, only the fragment is captured and passed on.
     */
    public final int type;
    public final VlcAudioTrackDialogFragment fragment;

    public VlcAudioTrackFocusListener(VlcAudioTrackDialogFragment vlcAudioTrackDialogFragment, int type) {
        this.type = type;
        this.fragment = vlcAudioTrackDialogFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                VlcAudioTrackDialogFragment.onDelayFocusChange(this.fragment, view, hasFocus);
                return;
            case 1:
                VlcAudioTrackDialogFragment.onAudioTracksFocusChange(this.fragment, view, hasFocus);
                return;
            default:
                VlcAudioTrackDialogFragment.onExternalAudioFocusChange(this.fragment, view, hasFocus);
                return;
        }
    }
}
