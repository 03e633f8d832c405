/*
 * Routes the click, child-click and long-click callbacks of a BaseQuickAdapter to static dispatch
 * methods on BaseAdapter. Each call passes two adapters: the BaseAdapter stored at construction
 * and the adapter that raised the event.
 */
package com.bradetro.febboxtv.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class BaseAdapterItemListener implements OnItemLongClickListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * The BaseAdapter given to every dispatch call. Inside the callbacks, the parameter named
     * adapter shadows this field, so the field is reached through this.
     */
    public final BaseAdapter adapter;

    public BaseAdapterItemListener(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        BaseAdapter.dispatchItemChildClick(this.adapter, adapter, view, pos);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        BaseAdapter.dispatchItemClick(this.adapter, adapter, view, pos);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int pos) {
        // The boolean from dispatchItemLongClick is returned unchanged, so that method alone
        // decides whether the long press counts as handled.
        return BaseAdapter.dispatchItemLongClick(this.adapter, adapter, view, pos);
    }
}
