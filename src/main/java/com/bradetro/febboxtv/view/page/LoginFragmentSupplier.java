/*
 * Wraps four no-argument LoginFragment actions as Function0 values selected by an index fixed at
 * construction. Index 0 calls showLoadingView, 1 onQrCodeLoading, 2 focusSwitch, and any other
 * value onClickTimeout. invoke returns whatever the chosen handler returns.
 */
package com.bradetro.febboxtv.view.page;

import kotlin.jvm.functions.Function0;

public final class LoginFragmentSupplier implements Function0 {
    public final int index;
    public final LoginFragment fragment;

    public LoginFragmentSupplier(LoginFragment loginFragment, int i) {
        this.index = i;
        this.fragment = loginFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LoginFragment.showLoadingView(this.fragment);
            case 1:
                return LoginFragment.onQrCodeLoading(this.fragment);
            case 2:
                return LoginFragment.focusSwitch(this.fragment);
            default:
                return LoginFragment.onClickTimeout(this.fragment);
        }
    }
}
