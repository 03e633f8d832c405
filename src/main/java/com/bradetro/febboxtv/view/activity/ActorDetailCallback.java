/*
 * Routes two-argument callbacks to ActorDetailActivity. Kinds 0 and 1 bind one IMDBInfo item into
 * a list row holder, and kinds 2 and 3 set up a list from its adapter and RecyclerView. Every
 * branch gets the same held activity, and each call keeps a fixed argument order: holder then
 * item, or adapter then view.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.IMDBInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

/**
 * ActorDetailActivity 列表绑定与初始化回调的分发器。
 */
public final class ActorDetailCallback implements Function2<Object, Object, Object> {
    public final int kind;
    public final ActorDetailActivity activity;

    public ActorDetailCallback(ActorDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object e, Object p2) {
        // Any kind above 2, or a negative one, reaches the default branch and is treated as the
        // credit list setup, so the arguments must then be a BaseAdapter and a RecyclerView.
        switch (kind) {
            case 0: {
                BaseViewHolder holder = (BaseViewHolder) e;
                IMDBInfo item = (IMDBInfo) p2;
                return ActorDetailActivity.convertWorkItem(this.activity, holder, item);
            }
            case 1: {
                BaseViewHolder holder = (BaseViewHolder) e;
                IMDBInfo item = (IMDBInfo) p2;
                return ActorDetailActivity.convertCreditItem(this.activity, holder, item);
            }
            case 2: {
                BaseAdapter adapter = (BaseAdapter) e;
                RecyclerView recyclerView = (RecyclerView) p2;
                return ActorDetailActivity.initWorkList(this.activity, adapter, recyclerView);
            }
            default: {
                BaseAdapter adapter = (BaseAdapter) e;
                RecyclerView recyclerView = (RecyclerView) p2;
                return ActorDetailActivity.initCreditList(this.activity, adapter, recyclerView);
            }
        }
    }
}
