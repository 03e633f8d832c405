// Stand-in for com.gavin.com.library.listener.PowerGroupListener (StickyDecoration, not served): a
// group's name and the view drawn as its header.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener extends GroupListener {
    View getGroupView(int position);
}
