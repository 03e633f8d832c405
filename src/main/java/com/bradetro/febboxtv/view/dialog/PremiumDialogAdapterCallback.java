/*
 * Two-argument callback serving the package and VIP lists of PremiumDialogFragment. Types 1 and 2
 * receive a BaseAdapter and a RecyclerView to set up the package and VIP lists, while type 0 binds
 * a PremiumItem and any other type binds a VipDesc into a BaseViewHolder.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.PremiumItem;
import com.bradetro.febboxtv.model.VipDesc;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

public final class PremiumDialogAdapterCallback implements Function2 {
    public final int type;
    public final PremiumDialogFragment fragment;

    public PremiumDialogAdapterCallback(PremiumDialogFragment premiumDialogFragment, int i) {
        this.type = i;
        this.fragment = premiumDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setup types expect an adapter then a list, and bind types a holder then an item;
        // swapping the order fails at the cast.
        switch (this.type) {
            case 0:
                return PremiumDialogFragment.bindPremiumItem(this.fragment, (BaseViewHolder) obj, (PremiumItem) obj2);
            case 1:
                return PremiumDialogFragment.setupPackageAdapter(this.fragment, (BaseAdapter) obj, (RecyclerView) obj2);
            case 2:
                return PremiumDialogFragment.setupVipAdapter(this.fragment, (BaseAdapter) obj, (RecyclerView) obj2);
            default:
                return PremiumDialogFragment.bindVipDesc(this.fragment, (BaseViewHolder) obj, (VipDesc) obj2);
        }
    }
}
