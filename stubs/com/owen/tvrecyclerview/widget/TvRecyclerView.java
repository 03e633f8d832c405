// Stand-in for com.owen.tvrecyclerview.widget.TvRecyclerView (TvRecyclerView 3.x, not served): a
// RecyclerView for D-pad use with the members the app calls. Focus moving onto an item reports the
// item that lost it (pre-selected) and the new one (selected); Enter on an item without its own click
// listener reports a click; a D-pad key that would leave the list is offered to the border key
// listener; spacing, centring the selected item, remembering it and selecting by position.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TvRecyclerView extends RecyclerView {

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    public interface OnInBorderKeyEventListener {
        boolean onInBorderKeyEvent(int direction, View focused);
    }

    private OnItemListener mItemListener;
    private OnInBorderKeyEventListener mBorderListener;
    private boolean mSelectedItemCentered;
    // on unless turned off, as the library's tv_isMemoryFocus attribute defaults
    private boolean mMemoryFocus = true;
    private int mSelectedPosition = NO_POSITION;
    private View mSelectedView;
    private ItemDecoration mSpacing;

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChildrenDrawingOrderEnabled(true);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view == mSelectedView) {
                    mSelectedView = null;
                }
            }
        });
    }

    public void setOnItemListener(OnItemListener listener) {
        mItemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        mBorderListener = listener;
    }

    /** Gaps between items: half of each spacing on every side of an item. */
    public void setSpacingWithMargins(final int verticalSpacing, final int horizontalSpacing) {
        if (mSpacing != null) {
            removeItemDecoration(mSpacing);
        }
        mSpacing = new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull State state) {
                outRect.set(horizontalSpacing / 2, verticalSpacing / 2,
                        horizontalSpacing - horizontalSpacing / 2, verticalSpacing - verticalSpacing / 2);
            }
        };
        addItemDecoration(mSpacing);
    }

    /** When on, the selected item is scrolled to the middle of the list. */
    public void setSelectedItemAtCentered(boolean centered) {
        mSelectedItemCentered = centered;
    }

    /** When on, focus coming back to the list goes to the item selected last. */
    public void setMemoryFocus(boolean memoryFocus) {
        mMemoryFocus = memoryFocus;
    }

    /** Scrolls to the position and gives its item the focus. */
    public void setSelection(final int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        mSelectedPosition = position;
        scrollToPosition(position);
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        });
    }

    /** Focuses the remembered item, else the first one. */
    public void requestDefaultFocus() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0) {
            requestFocus();
        } else {
            setSelection(mSelectedPosition >= 0 && mSelectedPosition < count ? mSelectedPosition : 0);
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child == null) {
            return;
        }
        int position = getChildAdapterPosition(child);
        if (child != mSelectedView) {
            View previous = mSelectedView;
            int previousPosition = previous == null ? NO_POSITION : getChildAdapterPosition(previous);
            mSelectedView = child;
            mSelectedPosition = position;
            if (mItemListener != null) {
                if (previous != null && previousPosition != NO_POSITION) {
                    mItemListener.onItemPreSelected(this, previous, previousPosition);
                }
                if (position != NO_POSITION) {
                    mItemListener.onItemSelected(this, child, position);
                }
            }
        }
        // An item focused wholly outside the list comes in at once: a layout before a smooth scroll
        // moved it would drop it, and the focus with it.
        if (child.getRight() <= 0 || child.getLeft() >= getWidth() || child.getBottom() <= 0 || child.getTop() >= getHeight()) {
            stopScroll();
            getLayoutManager().requestChildRectangleOnScreen(this, child, new Rect(0, 0, child.getWidth(), child.getHeight()), true);
        }
        if (mSelectedItemCentered) {
            int dx = 0;
            int dy = 0;
            if (getLayoutManager() != null && getLayoutManager().canScrollHorizontally()) {
                dx = (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
            }
            if (getLayoutManager() != null && getLayoutManager().canScrollVertically()) {
                dy = (child.getTop() + child.getBottom()) / 2 - getHeight() / 2;
            }
            if (dx != 0 || dy != 0) {
                smoothScrollBy(dx, dy);
            }
        }
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (mMemoryFocus && !hasFocus() && mSelectedView != null && mSelectedView.getParent() == this) {
            mSelectedView.addFocusables(views, direction, focusableMode);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (mMemoryFocus && mSelectedView != null && mSelectedView.getParent() == this
                && mSelectedView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View item = getFocusedChild();
        if (mItemListener != null && event.getAction() == KeyEvent.ACTION_UP && KeyEvent.isConfirmKey(event.getKeyCode())
                && item != null && item.isFocused() && !item.hasOnClickListeners() && getChildAdapterPosition(item) != NO_POSITION) {
            mItemListener.onItemClick(this, item, getChildAdapterPosition(item));
        }
        if (mBorderListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction = directionOf(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null
                    && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null
                    && !canScrollTowards(direction)
                    && mBorderListener.onInBorderKeyEvent(direction, focused)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean canScrollTowards(int direction) {
        switch (direction) {
            case FOCUS_UP:
                return canScrollVertically(-1);
            case FOCUS_DOWN:
                return canScrollVertically(1);
            case FOCUS_LEFT:
                return canScrollHorizontally(-1);
            default:
                return canScrollHorizontally(1);
        }
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return FOCUS_RIGHT;
            default:
                return 0;
        }
    }

    /** The selected item is drawn last, so its focus scale lies over its neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int selected = mSelectedView == null ? -1 : indexOfChild(mSelectedView);
        if (selected < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return selected;
        }
        return i >= selected ? i + 1 : i;
    }
}
