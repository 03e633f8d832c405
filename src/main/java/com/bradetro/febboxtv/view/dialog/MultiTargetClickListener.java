/*
 * Click listener holding two untyped objects and a position, which it passes with the clicked view
 * to a static handler. Type 0 removes an account through AccountManagerFragment, type 1 cancels a
 * collected file through CollectFragment, and any other type forwards to BannerAdapter.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.UserInfoModel;
import com.bradetro.febboxtv.view.page.CollectFragment;
import com.youth.banner.adapter.BannerAdapter;

// Shared click listener: the type selects which target the stored arguments are passed to.
public final class MultiTargetClickListener implements View.OnClickListener {
    /**
     * Cast at click time to UserInfoModel for type 0, FileItem for type 1 and BannerAdapter
     * otherwise.
     */
    public final Object first;
    public final int type;
    /**
     * Cast to BaseAdapter or CollectFragment for types 0 and 1, and passed uncast for the default
     * branch.
     */
    public final Object second;
    public final int position;

    /**
     * Position comes third and type last: new MultiTargetClickListener(item, adapter, 3, 0) calls
     * removeAccount with index 3.
     */
    public MultiTargetClickListener(Object obj, Object obj2, int i, int i2) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = this.position;
                AccountManagerFragment.removeAccount((UserInfoModel) this.first, (BaseAdapter) this.second, i, view);
                return;
            case 1:
                int i2 = this.position;
                CollectFragment.cancelCollect((FileItem) this.first, (CollectFragment) this.second, i2, view);
                return;
            default:
                int i3 = this.position;
                BannerAdapter.a((BannerAdapter) this.first, this.second, i3, view);
                return;
        }
    }
}
