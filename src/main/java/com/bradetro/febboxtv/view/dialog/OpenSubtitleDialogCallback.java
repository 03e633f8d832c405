/*
 * One-argument callback that forwards request events to static hooks of
 * OpenSubtitleDialogFragment. Type 1 carries the ApiException on failure and type 2 the RxJava
 * Disposable on subscribe; type 0 delivers a loaded String, type 3 a List, and any other type a
 * WaitingTranscodeSubtitle.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.WaitingTranscodeSubtitle;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OpenSubtitleDialogCallback implements Function1 {
    public final int type;
    public final OpenSubtitleDialogFragment fragment;

    public OpenSubtitleDialogCallback(OpenSubtitleDialogFragment openSubtitleDialogFragment, int i) {
        this.type = i;
        this.fragment = openSubtitleDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to its own type, so an instance accepts only the kind of
        // value its type expects.
        switch (this.type) {
            case 0:
                return OpenSubtitleDialogFragment.onStringLoaded(this.fragment, (String) obj);
            case 1:
                return OpenSubtitleDialogFragment.onRequestError(this.fragment, (ApiException) obj);
            case 2:
                return OpenSubtitleDialogFragment.onRequestSubscribe(this.fragment, (Disposable) obj);
            case 3:
                return OpenSubtitleDialogFragment.onSubtitleListLoaded(this.fragment, (List) obj);
            default:
                return OpenSubtitleDialogFragment.onWaitingTranscode(this.fragment, (WaitingTranscodeSubtitle) obj);
        }
    }
}
