// Stand-in for com.lxj.xpopup.core.AttachPopupView (XPopup, not served): a popup shown beside the
// anchor given to XPopup.Builder.atView; subclasses give their layout through getImplLayoutId.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getInnerLayoutId() {
        return getImplLayoutId();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
