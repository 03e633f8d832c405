/*
 * Forwards list item clicks to ActorDetailActivity with the held adapter and activity plus the
 * clicked position and view. Kind 0 goes to the work-list handler and every other kind to the
 * credit-list handler.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.jvm.functions.Function2;

/**
 * ActorDetailActivity 列表条目点击回调的分发器。
 */
public final class ActorDetailItemClickHandler implements Function2<Object, Object, Object> {
    public final int kind;
    public final BaseAdapter adapter;
    public final ActorDetailActivity activity;

    public ActorDetailItemClickHandler(BaseAdapter adapter, ActorDetailActivity activity, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.activity = activity;
    }

    /**
     * 按 kind 分发条目位置与视图。
     */
    @Override
    public final Object invoke(Object e, Object p2) {
        // This runs before the switch, so a null or non-Integer position fails for every kind.
        int position = ((Integer) e).intValue();
        View view = (View) p2;
        switch (kind) {
            case 0:
                return ActorDetailActivity.onWorkItemClick(this.adapter, this.activity, position, view);
            default:
                return ActorDetailActivity.onCreditItemClick(this.adapter, this.activity, position, view);
        }
    }
}
