/*
 * Adapts a two-argument Kotlin callback to ChooseMediaLangDialog, either setting up its language
 * list from an adapter and RecyclerView or handling a click on a list position.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Routes media language list callbacks to the handler chosen by {@code type}. */
public final class ChooseMediaLangBinder implements Function2 {
    public final int type;
    public final ChooseMediaLangDialog dialog;

    public ChooseMediaLangBinder(ChooseMediaLangDialog chooseMediaLangDialog, int type) {
        this.type = type;
        this.dialog = chooseMediaLangDialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike ChooseLanguageBinder, 0 here is the list setup and every other value is the
        // click.
        switch (this.type) {
            case 0:
                return ChooseMediaLangDialog.setupLanguageList(this.dialog, (BaseAdapter) p1, (RecyclerView) p2);
            default:
                // The click ignores p2 and returns Unit because onLangItemClick yields no value.
                this.dialog.onLangItemClick((Integer) p1);
                return Unit.INSTANCE;
        }
    }
}
