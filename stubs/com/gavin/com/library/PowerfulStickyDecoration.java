// Stand-in for com.gavin.com.library.PowerfulStickyDecoration (StickyDecoration, not served): group
// headers drawn from the views the PowerGroupListener gives, measured to the list's width, on the
// group background; a DrawListener may leave a header out. The grouping is in BaseDecoration.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.DrawListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends BaseDecoration {
    private final PowerGroupListener powerListener;
    private final DrawListener drawListener;
    private final SparseArray<View> views = new SparseArray<>();
    private final Paint background = new Paint();

    private PowerfulStickyDecoration(PowerGroupListener listener, DrawListener drawListener) {
        super(listener);
        this.powerListener = listener;
        this.drawListener = drawListener;
    }

    @Override
    boolean hasHeader(int position, RecyclerView parent) {
        return super.hasHeader(position, parent) && (drawListener == null || drawListener.needDraw(position));
    }

    /** The header view of the group starting at the position, laid out to the width. */
    private View header(int position, int width) {
        View view = cacheEnable ? views.get(position) : null;
        if (view == null) {
            view = powerListener.getGroupView(position);
            if (view == null) {
                return null;
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (cacheEnable) {
                views.put(position, view);
            }
        }
        if (view.getMeasuredWidth() != width || view.isLayoutRequested()) {
            int height = groupHeight > 0
                    ? View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    int headerHeight(int position, RecyclerView parent) {
        View view = header(getFirstInGroupWithCash(position),
                Math.max(0, parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()));
        return view == null ? groupHeight : view.getMeasuredHeight();
    }

    @Override
    void drawHeader(Canvas canvas, int position, int left, int top, int right, int bottom) {
        background.setColor(groupBackground);
        canvas.drawRect(left, top, right, bottom, background);
        View view = header(position, right - left);
        if (view != null) {
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            canvas.translate(left, top);
            view.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    void clearCache() {
        super.clearCache();
        views.clear();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener, DrawListener drawListener) {
            decoration = new PowerfulStickyDecoration(listener, drawListener);
        }

        public static Builder init(PowerGroupListener listener, DrawListener drawListener) {
            return new Builder(listener, drawListener);
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
