/*
 * Adapts five UpdatingDialog callbacks to one Kotlin Function1 type. The kind fixed at
 * construction picks which static handler gets the value, and the dialog is passed along with it.
 * Each handler's result is returned unchanged.
 */
package com.bradetro.febboxtv.update;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class UpdatingDialogCallback implements Function1 {

    public final int kind;
    public final UpdatingDialog dialog;

    public UpdatingDialogCallback(UpdatingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 map to the cases below, and any other kind goes to the response-body
        // handler. If obj does not match the cast for the chosen kind, a ClassCastException is
        // thrown.
        switch (kind) {
            case 0:
                return UpdatingDialog.onStringResult(dialog, (String) obj);
            case 1:
                return UpdatingDialog.onApiError(dialog, (ApiException) obj);
            case 2:
                return UpdatingDialog.onSubscribe(dialog, (Disposable) obj);
            case 3:
                return UpdatingDialog.onBooleanResult(dialog, (Boolean) obj);
            default:
                return UpdatingDialog.onResponseBody(dialog, (ResponseBody) obj);
        }
    }
}
