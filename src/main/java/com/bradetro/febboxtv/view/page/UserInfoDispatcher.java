/*
 * Feeds a Boolean to one of two UserInfoFragment handlers: requestSettingFocus for index 0 and
 * updateAccountView for any other index. Both take a Boolean, so only the index tells them apart.
 */
package com.bradetro.febboxtv.view.page;

import kotlin.jvm.functions.Function1;

public final class UserInfoDispatcher implements Function1 {
    public final int index;
    public final UserInfoFragment fragment;

    public UserInfoDispatcher(UserInfoFragment userInfoFragment, int i) {
        this.index = i;
        this.fragment = userInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return UserInfoFragment.requestSettingFocus(this.fragment, (Boolean) obj);
            default:
                return UserInfoFragment.updateAccountView(this.fragment, (Boolean) obj);
        }
    }
}
