/*
 * Two-argument callback that forwards both arguments, with the stored fragment, to one of two
 * static AccountManagerFragment hooks chosen by the type fixed at construction. Type 0 treats them
 * as a BaseAdapter and a RecyclerView for list setup, and any other type treats them as a
 * BaseViewHolder and a UserInfoModel for binding one row.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.UserInfoModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

public final class AccountManagerAdapterCallback implements Function2 {
    public final int type;
    public final AccountManagerFragment fragment;

    public AccountManagerAdapterCallback(AccountManagerFragment accountManagerFragment, int i) {
        this.type = i;
        this.fragment = accountManagerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts to its own types, so arguments meant for the other branch throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                return AccountManagerFragment.setupAdapter(this.fragment, (BaseAdapter) obj, (RecyclerView) obj2);
            default:
                return AccountManagerFragment.bindAccountItem(this.fragment, (BaseViewHolder) obj, (UserInfoModel) obj2);
        }
    }
}
