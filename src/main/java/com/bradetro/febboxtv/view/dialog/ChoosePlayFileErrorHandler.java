/*
 * Adapts a Kotlin single-argument callback to the file loading request of ChoosePlayFileDialog and
 * returns the handler's result. Type 0 sends the ApiException to the error handler, and every
 * other type sends the request's Disposable to the start handler.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/** Routes play file request callbacks to the handler chosen by {@code type}. */
public final class ChoosePlayFileErrorHandler implements Function1 {
    public final int type;
    public final ChoosePlayFileDialog dialog;

    public ChoosePlayFileErrorHandler(ChoosePlayFileDialog choosePlayFileDialog, int type) {
        this.type = type;
        this.dialog = choosePlayFileDialog;
    }

    @Override
    public final Object invoke(Object p1) {
        // If the type and argument don't match, the cast throws ClassCastException before any
        // handler runs.
        switch (this.type) {
            case 0:
                return ChoosePlayFileDialog.onFileLoadError(this.dialog, (ApiException) p1);
            default:
                return ChoosePlayFileDialog.onFileLoadStart(this.dialog, (Disposable) p1);
        }
    }
}
