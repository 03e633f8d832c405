/*
 * Passes a captured string and LoginFragment into one of two callbacks. Index 0 gives them, with a
 * RetrofitCoroutineDSL, to queryQrCodeConfig. Index 1 gives them, with a Long, to pollQrCode.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;

import kotlin.jvm.functions.Function1;

public final class LoginFragmentDispatcher implements Function1 {
    public final int index;
    public final LoginFragment fragment;
    /**
     * Passed first to queryQrCodeConfig but second to pollQrCode, each time in the order that
     * handler expects.
     */
    public final String token;

    // Argument order selects the handler: (token, fragment) is index 0, (fragment, token) is index 1.
    public LoginFragmentDispatcher(String str, LoginFragment loginFragment) {
        this.index = 0;
        this.token = str;
        this.fragment = loginFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return LoginFragment.queryQrCodeConfig(this.token, this.fragment, (RetrofitCoroutineDSL) obj);
            default:
                return LoginFragment.pollQrCode(this.fragment, this.token, (Long) obj);
        }
    }

    /**
     * No constructor takes an explicit index, so 0 and 1 are the only values an instance can hold.
     */
    public LoginFragmentDispatcher(LoginFragment loginFragment, String str) {
        this.index = 1;
        this.fragment = loginFragment;
        this.token = str;
    }
}
