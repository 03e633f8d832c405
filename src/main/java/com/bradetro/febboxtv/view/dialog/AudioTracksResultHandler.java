/*
 * Adapts a Kotlin single-argument callback to the audio track request handlers of
 * AudioTracksDialogFragment, chosen by the integer given at construction. Two request flows share
 * it: loading the track list (error, loading Disposable, loaded response) and loading an audio URL
 * (error, loading Disposable). Each handler's result is returned as is.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.AudioTrackResponse;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/** Routes audio track request callbacks to the handler chosen by {@code type}. */
public final class AudioTracksResultHandler implements Function1 {
    public final int type;
    public final AudioTracksDialogFragment fragment;

    public AudioTracksResultHandler(AudioTracksDialogFragment audioTracksDialogFragment, int type) {
        this.type = type;
        this.fragment = audioTracksDialogFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Cases 0 and 1 both take an ApiException and cases 2 and 3 both take a Disposable, so
        // only the type tells the list flow from the URL flow. Any value outside 0 to 3 expects an
        // AudioTrackResponse.
        switch (this.type) {
            case 0:
                return AudioTracksDialogFragment.onAudioTracksLoadError(this.fragment, (ApiException) p1);
            case 1:
                return AudioTracksDialogFragment.onAudioUrlError(this.fragment, (ApiException) p1);
            case 2:
                return AudioTracksDialogFragment.onAudioUrlLoading(this.fragment, (Disposable) p1);
            case 3:
                return AudioTracksDialogFragment.onAudioTracksLoading(this.fragment, (Disposable) p1);
            default:
                return AudioTracksDialogFragment.onAudioTracksLoaded(this.fragment, (AudioTrackResponse) p1);
        }
    }
}
