/*
 * Adapts a Kotlin single-argument callback to the collect request of FileSortDialog. Type 0 sends
 * an ApiException to the error display, and any other type sends the request's Disposable to the
 * loading display.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/** Routes file sort request callbacks to the handler chosen by {@code type}. */
public final class FileSortErrorHandler implements Function1 {
    public final int type;
    public final FileSortDialog dialog;

    public FileSortErrorHandler(FileSortDialog fileSortDialog, int type) {
        this.type = type;
        this.dialog = fileSortDialog;
    }

    @Override
    public final Object invoke(Object p1) {
        // The handler's result is returned unchanged to the caller.
        switch (this.type) {
            case 0:
                return FileSortDialog.showCollectError(this.dialog, (ApiException) p1);
            default:
                return FileSortDialog.showCollectLoading(this.dialog, (Disposable) p1);
        }
    }
}
