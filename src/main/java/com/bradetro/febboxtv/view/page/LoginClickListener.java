/*
 * Lets one View.OnClickListener class serve two LoginFragment buttons. Index 0 calls
 * onTryAgainClick and any other index calls onSwitchClick, each with the fragment and the clicked
 * view.
 */
package com.bradetro.febboxtv.view.page;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int index;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.index = i;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                LoginFragment.onTryAgainClick(this.fragment, view);
                return;
            default:
                LoginFragment.onSwitchClick(this.fragment, view);
                return;
        }
    }
}
