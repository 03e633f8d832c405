// Stand-in for com.lxj.xpopup.interfaces.XPopupCallback (XPopup, not served): told when a popup has
// shown and when it hides.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onHide(BasePopupView popupView);
}
