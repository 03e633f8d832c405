/*
 * Routes a two-argument Kotlin function call to one of three OfflineFragment instance methods
 * picked by kind: setupAdapter, bindItem or onItemClicked. Each branch casts both arguments, calls
 * the fragment stored for this object's lifetime and returns Unit.INSTANCE.
 */
package com.bradetro.febboxtv.view.page;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.DownloadFile;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfflineFragmentCallback implements Function2 {
    public final int kind;
    public final OfflineFragment fragment;

    public OfflineFragmentCallback(OfflineFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0:
                this.fragment.setupAdapter((BaseAdapter) param1, (RecyclerView) param2);
                return Unit.INSTANCE;
            case 1:
                this.fragment.bindItem((BaseViewHolder) param1, (DownloadFile) param2);
                return Unit.INSTANCE;
            default:
                // The second argument is unboxed to an int, so a null Integer here throws
                // NullPointerException.
                this.fragment.onItemClicked((DownloadFile) param1, ((Integer) param2).intValue());
                return Unit.INSTANCE;
        }
    }
}
