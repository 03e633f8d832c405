/*
 * Item click listener for BaseQuickAdapter lists in TestNetSpeedFragment. The adapter, clicked
 * view and position are passed on unchanged, and the type picks the handler: 0 and 1 for the two
 * test lists, 2 and any other value for the two loading lists.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TestNetSpeedItemClickListener implements OnItemClickListener {
    public final int type;
    public final TestNetSpeedFragment fragment;

    public TestNetSpeedItemClickListener(TestNetSpeedFragment testNetSpeedFragment, int i) {
        this.type = i;
        this.fragment = testNetSpeedFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position is the index reported by the adapter and is not range-checked here.
        switch (this.type) {
            case 0:
                TestNetSpeedFragment.onTestOneItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 1:
                TestNetSpeedFragment.onTestTwoItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            case 2:
                TestNetSpeedFragment.onLoadingOneItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                TestNetSpeedFragment.onLoadingTwoItemClick(this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
