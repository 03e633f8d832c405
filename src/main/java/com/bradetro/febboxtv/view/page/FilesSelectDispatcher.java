/*
 * Routes FilesSelectFragment's single-argument callbacks by an index fixed at construction. Index
 * 0 passes an ApiException to onParentListError, 1 a FileParentResponse to onParentListLoaded, 2 a
 * sort String, and 3 a Disposable to showLoading. Any other value passes a Long to
 * FilesSelectFragment$initData$1.onRefreshCompleteFocus.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.FileParentResponse;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class FilesSelectDispatcher implements Function1 {
    public final int index;
    public final FilesSelectFragment fragment;

    public FilesSelectDispatcher(FilesSelectFragment filesSelectFragment, int i) {
        this.index = i;
        this.fragment = filesSelectFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only five branches exist here, with no FileModeSelect case, so index 4 already reaches
        // the Long handler.
        switch (this.index) {
            case 0:
                return FilesSelectFragment.onParentListError(this.fragment, (ApiException) obj);
            case 1:
                return FilesSelectFragment.onParentListLoaded(this.fragment, (FileParentResponse) obj);
            case 2:
                return FilesSelectFragment.onFileSortChanged(this.fragment, (String) obj);
            case 3:
                return FilesSelectFragment.showLoading(this.fragment, (Disposable) obj);
            default:
                return FilesSelectFragment$initData$1.onRefreshCompleteFocus(this.fragment, (Long) obj);
        }
    }
}
