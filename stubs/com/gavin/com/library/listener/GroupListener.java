// Stand-in for com.gavin.com.library.listener.GroupListener (StickyDecoration, not served): the
// name of the group a position belongs to; a header starts wherever the name changes.
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
