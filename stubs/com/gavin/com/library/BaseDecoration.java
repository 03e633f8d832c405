// Part of the stand-in for com.gavin.com.library (StickyDecoration, not served): the grouping that
// both decorations share. A group is a run of positions with the same name; its first row (of a
// grid's spanCount items) gets the room for a header above it, other rows the divide height. With
// setSticky(true) the header of the group at the top stays pinned there.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

import java.util.Objects;

abstract class BaseDecoration extends RecyclerView.ItemDecoration {
    int groupBackground = 0xFFFFFFFF;
    int divideHeight;
    int groupHeight;
    boolean sticky = true;
    boolean cacheEnable;
    private final SparseIntArray firstInGroup = new SparseIntArray();
    final GroupListener groupListener;

    BaseDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
    }

    String groupName(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    boolean isFirstInGroup(int position) {
        return position == 0 || !Objects.equals(groupName(position), groupName(position - 1));
    }

    /** The first position of the group the position is in, remembered when the cache is on. */
    public int getFirstInGroupWithCash(int position) {
        if (cacheEnable) {
            int cached = firstInGroup.get(position, -1);
            if (cached >= 0) {
                return cached;
            }
        }
        int first = position;
        while (first > 0 && !isFirstInGroup(first)) {
            first--;
        }
        if (cacheEnable) {
            firstInGroup.put(position, first);
        }
        return first;
    }

    /** Whether the position is in the first row of its group, in a grid of spanCount columns. */
    public boolean isFirstLineInGroup(int position, int spanCount) {
        if (position < 0) {
            return false;
        }
        return position - getFirstInGroupWithCash(position) < Math.max(1, spanCount);
    }

    /**
     * Makes the last item of every group fill the rest of its row, so that each group starts on a
     * row of its own and its header can span the whole width.
     */
    public void resetSpan(RecyclerView recyclerView, final GridLayoutManager manager) {
        final int spanCount = manager.getSpanCount();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                int count = adapter == null ? 0 : adapter.getItemCount();
                boolean lastInGroup = position == count - 1 || isFirstInGroup(position + 1);
                if (!lastInGroup) {
                    return 1;
                }
                int index = position - getFirstInGroupWithCash(position);
                return spanCount - index % spanCount;
            }
        });
    }

    int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    boolean hasHeader(int position, RecyclerView parent) {
        return isFirstLineInGroup(position, spanCount(parent)) && groupName(position) != null;
    }

    abstract int headerHeight(int position, RecyclerView parent);

    abstract void drawHeader(Canvas canvas, int position, int left, int top, int right, int bottom);

    void clearCache() {
        firstInGroup.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            clearCache();
        }
        if (hasHeader(position, parent)) {
            outRect.top = headerHeight(position, parent);
        } else if (!isFirstLineInGroup(position, spanCount(parent))) {
            outRect.top = divideHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int topGroup = -1;
        int nextHeaderTop = Integer.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int first = getFirstInGroupWithCash(position);
            if (topGroup < 0) {
                topGroup = first;
            }
            if (position == first && hasHeader(position, parent)) {
                int bottom = child.getTop();
                int top = bottom - headerHeight(position, parent);
                drawHeader(c, position, left, top, right, bottom);
                if (first != topGroup && top < nextHeaderTop) {
                    nextHeaderTop = top;
                }
            }
        }
        if (sticky && topGroup >= 0 && hasHeader(topGroup, parent)) {
            int height = headerHeight(topGroup, parent);
            int bottom = Math.min(height, nextHeaderTop);
            drawHeader(c, topGroup, left, bottom - height, right, bottom);
        }
    }
}
