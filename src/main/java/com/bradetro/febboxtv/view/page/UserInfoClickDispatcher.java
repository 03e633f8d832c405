/*
 * Lets one View.OnClickListener class serve five UserInfoFragment controls by an index fixed at
 * construction. Index 0 calls showAccountManager, 1 signOut, 2 showVipPrompt, and 3
 * showSettingDialog. Index 4 and any unlisted value call showSignOutConfirm.
 */
package com.bradetro.febboxtv.view.page;

import android.view.View;

public final class UserInfoClickDispatcher implements View.OnClickListener {
    public final int index;
    public final UserInfoFragment fragment;

    public UserInfoClickDispatcher(UserInfoFragment userInfoFragment, int i) {
        this.index = i;
        this.fragment = userInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                UserInfoFragment.showAccountManager(this.fragment, view);
                return;
            case 1:
                UserInfoFragment.signOut(this.fragment, view);
                return;
            case 2:
                UserInfoFragment.showVipPrompt(this.fragment, view);
                return;
            case 3:
                UserInfoFragment.showSettingDialog(this.fragment, view);
                return;
            default:
                // Both signOut, at index 1, and showSignOutConfirm are reachable here. The index
                // chosen decides whether a click goes straight to signOut or to the confirm
                // handler.
                UserInfoFragment.showSignOutConfirm(this.fragment, view);
                return;
        }
    }
}
