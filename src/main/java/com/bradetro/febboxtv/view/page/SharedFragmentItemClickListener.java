/*
 * Forwards BaseQuickAdapter item clicks, with the adapter, clicked view and position unchanged, to
 * a static SharedFragment handler along with the stored fragment. Kind 0 picks onSharedItemClick
 * and every other kind picks onReceiveItemClick, the reverse of SharedFragmentItemCallback, where
 * kind 0 is the receive side.
 */
package com.bradetro.febboxtv.view.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SharedFragmentItemClickListener implements OnItemClickListener {
    public final int kind;
    public final SharedFragment fragment;

    public SharedFragmentItemClickListener(SharedFragment sharedFragment, int i) {
        this.kind = i;
        this.fragment = sharedFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter param1, View param2, int param3) {
        switch (this.kind) {
            case 0:
                SharedFragment.onSharedItemClick(this.fragment, param1, param2, param3);
                break;
            default:
                SharedFragment.onReceiveItemClick(this.fragment, param1, param2, param3);
                break;
        }
    }
}
