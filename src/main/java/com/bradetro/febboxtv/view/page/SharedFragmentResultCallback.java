/*
 * Backs eight one-argument Kotlin functions for SharedFragment with one class whose constructor
 * kind chooses the target. Kinds 5, 0 and 1 reach the shared-side methods taking a
 * RetrofitCoroutineDSL, an ApiException and a ReceiveFileResponse. Kinds 4, 6 and the default
 * reach the receive-side methods with those same argument types. Kinds 2 and 3 take a HomeTabType
 * and a Boolean.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.HomeTabType;
import com.bradetro.febboxtv.model.ReceiveFileResponse;

import kotlin.jvm.functions.Function1;

public final class SharedFragmentResultCallback implements Function1 {
    public final int kind;
    public final SharedFragment fragment;

    public SharedFragmentResultCallback(SharedFragment sharedFragment, int i) {
        this.kind = i;
        this.fragment = sharedFragment;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0:
                return SharedFragment.onSharedError(this.fragment, (ApiException) param);
            case 1:
                return SharedFragment.onSharedLoaded(this.fragment, (ReceiveFileResponse) param);
            case 2:
                return SharedFragment.onHomeTabChanged(this.fragment, (HomeTabType) param);
            case 3:
                return SharedFragment.onAccountSwitched(this.fragment, (Boolean) param);
            case 4:
                return SharedFragment.requestReceive(this.fragment, (RetrofitCoroutineDSL) param);
            case 5:
                return SharedFragment.requestShared(this.fragment, (RetrofitCoroutineDSL) param);
            case 6:
                return SharedFragment.onReceiveError(this.fragment, (ApiException) param);
            default:
                return SharedFragment.onReceiveLoaded(this.fragment, (ReceiveFileResponse) param);
        }
    }
}
