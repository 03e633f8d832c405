// Stand-in for com.lxj.xpopup.enums.PopupPosition (XPopup, not served): where an attached popup
// shows beside its anchor; the app uses Top (above it).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * Only Top here; XPopup also has Left, Right and Bottom.
     */
    Top
}
