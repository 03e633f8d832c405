// Stand-in for com.owen.tab.TvTabLayout (not served): a horizontal row of tabs on LinearLayout that
// takes the focus as a whole; D-pad left and right move the selection, a touch or click on a tab
// selects it, and the selected tab's view is marked selected; while the row has the focus, that view
// takes the row's state instead, so it shows as focused. Listeners hear selected, unselected
// and reselected tabs. Entered from the right, the row selects its last tab.
package com.owen.tab;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TvTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final TvTabLayout parent;
        private int position = -1;
        private View customView;

        Tab(TvTabLayout parent) {
            this.parent = parent;
        }

        public int getPosition() {
            return position;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View view) {
            customView = view;
            return this;
        }

        public void select() {
            parent.selectTab(this);
        }

        public boolean isSelected() {
            return parent.selected == this;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setFocusable(true);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end without selecting it. */
    public void addTab(Tab tab) {
        addTab(tab, false);
    }

    public void addTab(final Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        View view = tab.customView != null ? tab.customView : new View(getContext());
        tab.customView = view;
        view.setFocusable(false);
        view.setOnClickListener(v -> selectTab(tab));
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab);
        }
    }

    /** Drops every tab and the selection, telling no listener. */
    public void removeAllTabs() {
        removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public Tab getSelectedTab() {
        return selected;
    }

    public void selectTab(int index) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            selectTab(tab);
        }
    }

    void selectTab(Tab tab) {
        if (tab.position < 0) {
            return;
        }
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (previous != null && previous.customView != null) {
            previous.customView.setSelected(false);
        }
        if (tab.customView != null) {
            tab.customView.setSelected(true);
        }
        showFocus();
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Entered from the right (Left from the view beside its end), the row selects its last tab, the one nearest.
        if (gainFocus && direction == FOCUS_LEFT && !tabs.isEmpty()) {
            selectTab(tabs.get(tabs.size() - 1));
        }
        showFocus();
    }

    /** The selected tab's view shows the row's state (focused) while the row has the focus, its own (selected) otherwise. */
    private void showFocus() {
        for (Tab tab : tabs) {
            tab.customView.setDuplicateParentStateEnabled(tab == selected && isFocused());
            tab.customView.refreshDrawableState();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        if (step != 0 && !tabs.isEmpty()) {
            int from = selected == null ? (step > 0 ? -1 : tabs.size()) : selected.position;
            int to = from + step;
            if (to >= 0 && to < tabs.size()) {
                selectTab(tabs.get(to));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
