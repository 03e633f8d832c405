/*
 * Turns a Kotlin single-argument callback into a call on AccountManagerFragment or its
 * updateDevice helper, choosing the target by the integer fixed at construction. Cases 0 to 2
 * serve the device switch request: failure, loading with its Disposable, and done with a String.
 * Cases 3 to 5 serve the IP info request: setup of the RetrofitCoroutineDSL, the loaded model, and
 * failure. Every other value goes to the main account flag handler, and each handler's return
 * value is passed back unchanged.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.IpInfoModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/** Routes account manager callbacks to the handler chosen by {@code type}. */
public final class AccountManagerInvoker implements Function1 {
    /**
     * Selects the handler: 0 to 5 map to their own cases, and any other value, negative ones
     * included, falls to the Boolean main account handler.
     */
    public final int type;
    public final AccountManagerFragment fragment;

    public AccountManagerInvoker(AccountManagerFragment accountManagerFragment, int type) {
        this.type = type;
        this.fragment = accountManagerFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each case casts p1 to the type its handler expects, so pairing a type with the wrong
        // argument throws ClassCastException here.
        switch (this.type) {
            case 0:
                return AccountManagerFragment$updateDevice$1$1.onSwitchFailed(this.fragment, (ApiException) p1);
            case 1:
                return AccountManagerFragment$updateDevice$1$1.onSwitchLoading(this.fragment, (Disposable) p1);
            case 2:
                return AccountManagerFragment$updateDevice$1$1.onSwitchDone(this.fragment, (String) p1);
            case 3:
                return AccountManagerFragment.configureIpRequest(this.fragment, (RetrofitCoroutineDSL) p1);
            case 4:
                return AccountManagerFragment.onIpInfoLoaded(this.fragment, (IpInfoModel) p1);
            case 5:
                return AccountManagerFragment.onIpInfoFailed(this.fragment, (ApiException) p1);
            default:
                return AccountManagerFragment.onMainAccountChanged(this.fragment, (Boolean) p1);
        }
    }
}
