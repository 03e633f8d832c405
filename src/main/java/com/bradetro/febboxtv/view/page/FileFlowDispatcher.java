/*
 * Combines two captured strings with a third object to build a request or source. Indices 0 and 1
 * pass first, second, the target as a String and the incoming String to buildPreviewModeSource on
 * FilesFragment or on FilesSelectFragment. Any other index passes both strings, a LoginFragment
 * and a RetrofitCoroutineDSL to configureLoginRequest.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;

import kotlin.jvm.functions.Function1;

public final class FileFlowDispatcher implements Function1 {
    public final String first;
    public final String second;
    // A String for indices 0 and 1, a LoginFragment otherwise.
    public final Object target;
    public final int index;

    /**
     * The constructor takes its arguments in a different order from the field declarations: index
     * comes third and target last.
     */
    public FileFlowDispatcher(String str, String str2, int i, Object obj) {
        this.index = i;
        this.first = str;
        this.second = str2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return FilesFragment.buildPreviewModeSource(this.first, this.second, (String) this.target, (String) obj);
            case 1:
                return FilesSelectFragment.buildPreviewModeSource(this.first, this.second, (String) this.target, (String) obj);
            default:
                return LoginFragment.configureLoginRequest(this.first, this.second, (LoginFragment) this.target, (RetrofitCoroutineDSL) obj);
        }
    }
}
