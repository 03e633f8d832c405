/*
 * Callback taking a boxed Integer position and a View, which it hands on with the stored adapter
 * and fragment to a static AccountManagerFragment hook. Type 0 routes to onAccountItemClick and
 * every other type to confirmRemoveAccount.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.jvm.functions.Function2;

public final class AccountManagerCallback implements Function2 {
    public final int type;
    public final BaseAdapter adapter;
    public final AccountManagerFragment fragment;

    public AccountManagerCallback(BaseAdapter baseAdapter, AccountManagerFragment accountManagerFragment, int i) {
        this.type = i;
        this.adapter = baseAdapter;
        this.fragment = accountManagerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing runs before the switch, so a null or non-Integer first argument fails for both
        // branches.
        int intValue = ((Integer) obj).intValue();
        View view = (View) obj2;
        switch (this.type) {
            case 0:
                return AccountManagerFragment.onAccountItemClick(this.adapter, this.fragment, intValue, view);
            default:
                return AccountManagerFragment.confirmRemoveAccount(this.adapter, this.fragment, intValue, view);
        }
    }
}
