/*
 * Binds SharedFragment list items through a two-argument Kotlin function. The holder is cast to
 * BaseViewHolder and the item to FileItem. Kind 0 routes to bindReceiveItem, while any other kind
 * routes to bindSharedItem.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.model.FileItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

public final class SharedFragmentItemCallback implements Function2 {
    public final int kind;
    public final SharedFragment fragment;

    public SharedFragmentItemCallback(SharedFragment sharedFragment, int i) {
        this.kind = i;
        this.fragment = sharedFragment;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0:
                return SharedFragment.bindReceiveItem(this.fragment, (BaseViewHolder) param1, (FileItem) param2);
            default:
                return SharedFragment.bindSharedItem(this.fragment, (BaseViewHolder) param1, (FileItem) param2);
        }
    }
}
