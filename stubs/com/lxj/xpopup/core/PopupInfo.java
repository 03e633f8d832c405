// Part of the stand-in for XPopup (not served): the options of one popup, filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasBlurBg;
    public boolean isRequestFocus = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public View atView;
    public PopupPosition popupPosition;
    public int offsetY;
    public XPopupCallback callback;
}
