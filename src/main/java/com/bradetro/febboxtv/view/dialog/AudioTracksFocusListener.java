/*
 * Forwards focus changes in the audio track dialog to one of three static handlers of
 * AudioTracksDialogFragment. Each handler gets the view binding and fragment captured at
 * construction, plus the view and its new focus state.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.bradetro.febboxtv.databinding.FragmentAudioTrackBinding;

/** Routes focus changes in the audio track dialog to the handler chosen by {@code type}. */
public final class AudioTracksFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 selects the delay button handler and 1 the show track handler; anything else selects the
     * audio track list handler.
     */
    public final int type;
    public final FragmentAudioTrackBinding binding;
    public final AudioTracksDialogFragment fragment;

    public AudioTracksFocusListener(FragmentAudioTrackBinding fragmentAudioTrackBinding, AudioTracksDialogFragment audioTracksDialogFragment, int type) {
        this.type = type;
        this.binding = fragmentAudioTrackBinding;
        this.fragment = audioTracksDialogFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                AudioTracksDialogFragment.onDelayButtonFocusChange(this.binding, this.fragment, view, hasFocus);
                return;
            case 1:
                AudioTracksDialogFragment.onShowTrackFocusChange(this.binding, this.fragment, view, hasFocus);
                return;
            default:
                AudioTracksDialogFragment.onAudioTracksFocusChange(this.binding, this.fragment, view, hasFocus);
                return;
        }
    }

    /**
     * Fixes type at 2, which reaches the default audio track list branch. The reversed argument
     * order is what tells this constructor apart from the three-argument one.
     */
    public AudioTracksFocusListener(AudioTracksDialogFragment audioTracksDialogFragment, FragmentAudioTrackBinding fragmentAudioTrackBinding) {
        this.type = 2;
        this.fragment = audioTracksDialogFragment;
        this.binding = fragmentAudioTrackBinding;
    }
}
