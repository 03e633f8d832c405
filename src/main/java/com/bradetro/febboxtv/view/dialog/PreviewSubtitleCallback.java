/*
 * One-argument callback forwarding request results to static hooks of PreviewSubtitleDialog. Type
 * 0 receives an OkHttp ResponseBody, type 1 an ApiException, type 2 the RxJava Disposable on
 * subscribe, and any other type a loaded List.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class PreviewSubtitleCallback implements Function1 {
    public final int type;
    public final PreviewSubtitleDialog dialog;

    public PreviewSubtitleCallback(PreviewSubtitleDialog previewSubtitleDialog, int i) {
        this.type = i;
        this.dialog = previewSubtitleDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // An OkHttp ResponseBody can be read only once, so it is passed straight on
                // unread.
                return PreviewSubtitleDialog.onSubtitleBodyLoaded(this.dialog, (ResponseBody) obj);
            case 1:
                return PreviewSubtitleDialog.onRequestError(this.dialog, (ApiException) obj);
            case 2:
                return PreviewSubtitleDialog.onRequestSubscribe(this.dialog, (Disposable) obj);
            default:
                return PreviewSubtitleDialog.onSubtitleListLoaded(this.dialog, (List) obj);
        }
    }
}
