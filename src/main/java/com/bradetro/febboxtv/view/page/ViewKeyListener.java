/*
 * Routes View key events to one of five static handlers, one on SearchFragment and four on
 * UserInfoFragment, selected by kind. It returns the handler's boolean, which tells Android
 * whether the key event was consumed.
 */
package com.bradetro.febboxtv.view.page;

import android.view.KeyEvent;
import android.view.View;

public final class ViewKeyListener implements View.OnKeyListener {
    public final int kind;

    public ViewKeyListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onKey(View param1, int param2, KeyEvent param3) {
        switch (this.kind) {
            case 0:
                return SearchFragment.onSearchIconKey(param1, param2, param3);
            case 1:
                return UserInfoFragment.onVipChargeKeyFocusUp(param1, param2, param3);
            case 2:
                return UserInfoFragment.onSettingKeyFocusUp(param1, param2, param3);
            case 3:
                return UserInfoFragment.onSignOutKeyFocusUp(param1, param2, param3);
            // Kind 4 and every unmatched kind reach onSwitchAccountKeyFocusUp.
            default:
                return UserInfoFragment.onSwitchAccountKeyFocusUp(param1, param2, param3);
        }
    }
}
