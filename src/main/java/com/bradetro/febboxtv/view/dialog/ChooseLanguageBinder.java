/*
 * Adapts a two-argument Kotlin callback to ChooseLanguageFragment: either a click carrying the
 * item position, or setup of the language list from its adapter and RecyclerView.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Routes language list callbacks to the handler chosen by {@code type}. */
public final class ChooseLanguageBinder implements Function2 {
    public final int type;
    public final ChooseLanguageFragment fragment;

    public ChooseLanguageBinder(ChooseLanguageFragment chooseLanguageFragment, int type) {
        this.type = type;
        this.fragment = chooseLanguageFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                // Only p1 is used and p2 is ignored. Unit is returned because the click handler
                // yields no value.
                this.fragment.onLanguageItemClick((Integer) p1);
                return Unit.INSTANCE;
            default:
                // Any type other than 0 lands here, where both arguments are cast and used.
                return ChooseLanguageFragment.setupLanguageList(this.fragment, (BaseAdapter) p1, (RecyclerView) p2);
        }
    }
}
