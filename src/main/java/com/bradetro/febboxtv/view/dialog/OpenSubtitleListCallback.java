/*
 * Callback for the nested OpenSubtitleListFragment of OpenSubtitleDialog2 that splits request
 * events: type 0 forwards the ApiException of a failed request, and any other type forwards the
 * RxJava Disposable produced when the request subscribes.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class OpenSubtitleListCallback implements Function1 {
    public final int type;
    public final OpenSubtitleDialog2.OpenSubtitleListFragment fragment;

    public OpenSubtitleListCallback(OpenSubtitleDialog2.OpenSubtitleListFragment openSubtitleListFragment, int i) {
        this.type = i;
        this.fragment = openSubtitleListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong kind for the type throws ClassCastException at the cast.
        switch (this.type) {
            case 0:
                return OpenSubtitleDialog2.OpenSubtitleListFragment.onRequestError(this.fragment, (ApiException) obj);
            default:
                return OpenSubtitleDialog2.OpenSubtitleListFragment.onRequestSubscribe(this.fragment, (Disposable) obj);
        }
    }
}
