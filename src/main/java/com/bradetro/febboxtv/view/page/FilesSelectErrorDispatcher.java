/*
 * Carries three strings and a flag, captured at construction, into one of two FilesSelectFragment
 * callbacks. Index 0 passes them with an ApiException to onPreviewModeError, and any other index
 * passes them with a String to onPreviewModeResolved. Instances built from the same values give
 * both outcomes the same context.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;

import kotlin.jvm.functions.Function1;

public final class FilesSelectErrorDispatcher implements Function1 {
    public final int index;
    public final String first;
    public final String second;
    public final String third;
    public final boolean flag;
    public final FilesSelectFragment fragment;

    public FilesSelectErrorDispatcher(FilesSelectFragment filesSelectFragment, String str, String str2, String str3, boolean z, int i) {
        this.index = i;
        this.fragment = filesSelectFragment;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The captured values are passed in constructor order, with the incoming argument last. A
        // String reaching index 0 or an ApiException reaching the default branch throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                return FilesSelectFragment.onPreviewModeError(this.fragment, this.first, this.second, this.third, this.flag, (ApiException) obj);
            default:
                return FilesSelectFragment.onPreviewModeResolved(this.fragment, this.first, this.second, this.third, this.flag, (String) obj);
        }
    }
}
