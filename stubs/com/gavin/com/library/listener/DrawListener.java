// Stand-in for com.gavin.com.library.listener.DrawListener (StickyDecoration, not served): whether
// the header at a position is drawn (and takes room) at all.
package com.gavin.com.library.listener;

public interface DrawListener {
    boolean needDraw(int position);
}
