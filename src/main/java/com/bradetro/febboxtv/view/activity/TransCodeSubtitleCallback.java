/*
 * Collects the subtitle transcoding screen's seven single-value callbacks into one Function1 type,
 * each instance bound to the activity and fixed to one handler by kind. Two request flows each get
 * a subscribe, an error and a result step. A further branch applies a plain subtitle list.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** kind 0 = onReTransError, 1 = applySubtitleList, 2 = onReTransSubscribe, 3 = applyReTransSubtitleList, 4 = applyEncodeModels, 5 = onCodesError, otherwise onCodesSubscribe. */
public final class TransCodeSubtitleCallback implements Function1 {
    public final int kind;
    public final TransCodeSubtitleActivity activity;

    public TransCodeSubtitleCallback(TransCodeSubtitleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Disposable values belong to the subscribe branches and ApiException to the error
        // branches, so passing another type to an instance throws ClassCastException at the cast.
        // The List casts are unchecked and do not verify element types.
        switch (kind) {
            case 0: return TransCodeSubtitleActivity.onReTransError(activity, (ApiException) value);
            case 1: return TransCodeSubtitleActivity.applySubtitleList(activity, (List) value);
            case 2: return TransCodeSubtitleActivity.onReTransSubscribe(activity, (Disposable) value);
            case 3: return TransCodeSubtitleActivity.applyReTransSubtitleList(activity, (List) value);
            case 4: return TransCodeSubtitleActivity.applyEncodeModels(activity, (List) value);
            case 5: return TransCodeSubtitleActivity.onCodesError(activity, (ApiException) value);
            default: return TransCodeSubtitleActivity.onCodesSubscribe(activity, (Disposable) value);
        }
    }
}
