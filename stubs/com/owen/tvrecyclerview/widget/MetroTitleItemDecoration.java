// Stand-in for com.owen.tvrecyclerview.widget.MetroTitleItemDecoration (not served): the app only
// implements its Adapter, which hands a title view for a position; the decoration itself is never
// made, so it adds no offsets or drawing of its own.
package com.owen.tvrecyclerview.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MetroTitleItemDecoration extends RecyclerView.ItemDecoration {
    public interface Adapter {
        View getTitleView(int position, RecyclerView parent);
    }
}
