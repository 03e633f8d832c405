/*
 * Routes FilesFragment's single-argument callbacks by an index fixed at construction. Index 0
 * passes an ApiException to onParentListError, 1 a String to onFileSortChanged, 2 a
 * FileModeSelect, 3 a Disposable to showLoading, and 4 a FileParentResponse to onParentListLoaded.
 * Any other value passes a Long to FilesFragment$initData$1.onRefreshCompleteFocus.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.FileModeSelect;
import com.bradetro.febboxtv.model.FileParentResponse;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class FilesFragmentDispatcher implements Function1 {
    public final int index;
    public final FilesFragment fragment;

    public FilesFragmentDispatcher(FilesFragment filesFragment, int i) {
        this.index = i;
        this.fragment = filesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // FilesSelectDispatcher puts onParentListLoaded at 1 and the sort handler at 2, unlike
        // this class. Index values therefore cannot be carried from one class to the other.
        switch (this.index) {
            case 0:
                return FilesFragment.onParentListError(this.fragment, (ApiException) obj);
            case 1:
                return FilesFragment.onFileSortChanged(this.fragment, (String) obj);
            case 2:
                return FilesFragment.onFileModeSelected(this.fragment, (FileModeSelect) obj);
            case 3:
                return FilesFragment.showLoading(this.fragment, (Disposable) obj);
            case 4:
                return FilesFragment.onParentListLoaded(this.fragment, (FileParentResponse) obj);
            default:
                return FilesFragment$initData$1.onRefreshCompleteFocus(this.fragment, (Long) obj);
        }
    }
}
