// Stand-in for com.gavin.com.library.StickyDecoration (StickyDecoration, not served): group headers
// drawn as text (size, colour, side margin) on a coloured band of the group height; the grouping is
// in BaseDecoration.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends BaseDecoration {
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSideMargin = 10;

    private StickyDecoration(GroupListener listener) {
        super(listener);
        groupHeight = 120;
        text.setTextSize(50);
        text.setColor(0xFF000000);
    }

    @Override
    int headerHeight(int position, RecyclerView parent) {
        return groupHeight;
    }

    @Override
    void drawHeader(Canvas canvas, int position, int left, int top, int right, int bottom) {
        background.setColor(groupBackground);
        canvas.drawRect(left, top, right, bottom, background);
        String name = groupName(position);
        if (name != null) {
            Paint.FontMetrics fm = text.getFontMetrics();
            float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(name, left + textSideMargin, baseline, text);
        }
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener listener) {
            decoration = new StickyDecoration(listener);
        }

        public static Builder init(GroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setGroupTextSize(int size) {
            decoration.text.setTextSize(size);
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.textSideMargin = margin;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.text.setColor(color);
            return this;
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
