/*
 * Lets one focus-change listener class serve two MainActivity handlers and a FocusBorder helper.
 * It chooses among them by the selector set at construction and passes along the view and its new
 * focus state.
 */
package com.bradetro.febboxtv;

import android.view.View;

import com.bradetro.febboxtv.utils.CommonExtKt;
import com.owen.focus.FocusBorder;

public final class ObjectFocusChangeListener implements View.OnFocusChangeListener {
    public final int selector;
    /**
     * Held as Object because its type depends on the selector: a MainActivity for 0 and 1, and a
     * FocusBorder otherwise; a mismatch throws ClassCastException on the first focus change.
     */
    public final Object target;

    public ObjectFocusChangeListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onFocusChange(
            View v,
            boolean hasFocus
    ) {
        switch (selector) {
            case 0 -> MainActivity.onTabFocusChange((MainActivity) target, v, hasFocus);
            case 1 -> MainActivity.onMenuFocusChange((MainActivity) target, v, hasFocus);
            default -> CommonExtKt.onFocusBorderChange((FocusBorder) target, v, hasFocus);
        }
    }
}
