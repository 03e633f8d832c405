/*
 * Carries three strings and a flag, captured at construction, into one of two FilesFragment
 * callbacks. Index 0 passes them with an ApiException to onPreviewModeError, and any other index
 * passes them with a String to onPreviewModeResolved. An error instance and a result instance
 * built from the same values therefore give both handlers the same context.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;

import kotlin.jvm.functions.Function1;

public final class FilesFragmentErrorDispatcher implements Function1 {
    public final int index;
    public final String first;
    public final String second;
    public final String third;
    /**
     * Passed fifth to both handlers, after the three strings and before the incoming argument.
     */
    public final boolean flag;
    public final FilesFragment fragment;

    public FilesFragmentErrorDispatcher(FilesFragment filesFragment, String str, String str2, String str3, boolean z, int i) {
        this.index = i;
        this.fragment = filesFragment;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return FilesFragment.onPreviewModeError(this.fragment, this.first, this.second, this.third, this.flag, (ApiException) obj);
            default:
                return FilesFragment.onPreviewModeResolved(this.fragment, this.first, this.second, this.third, this.flag, (String) obj);
        }
    }
}
