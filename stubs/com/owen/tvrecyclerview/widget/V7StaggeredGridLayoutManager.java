// Stand-in for com.owen.tvrecyclerview.widget.V7StaggeredGridLayoutManager (not served): androidx's
// StaggeredGridLayoutManager under the name the app uses.
package com.owen.tvrecyclerview.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class V7StaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public V7StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
