/*
 * Request callback for loading the audio URL in VlcAudioTrackDialogFragment: type 0 receives the
 * ApiException on failure, and any other type the RxJava Disposable when the request starts.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class VlcAudioTrackCallback implements Function1 {
    public final int type;
    public final VlcAudioTrackDialogFragment fragment;

    public VlcAudioTrackCallback(VlcAudioTrackDialogFragment vlcAudioTrackDialogFragment, int i) {
        this.type = i;
        this.fragment = vlcAudioTrackDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return the fragment hook's result unchanged.
        switch (this.type) {
            case 0:
                return VlcAudioTrackDialogFragment.onAudioUrlError(this.fragment, (ApiException) obj);
            default:
                return VlcAudioTrackDialogFragment.onAudioUrlStart(this.fragment, (Disposable) obj);
        }
    }
}
