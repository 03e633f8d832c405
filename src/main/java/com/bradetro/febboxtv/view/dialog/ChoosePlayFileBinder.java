/*
 * Adapts a two-argument Kotlin callback to ChoosePlayFileDialog. Type 0 configures the file list
 * from its adapter, and any other type binds one FileItem into a view holder.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.FileItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Routes play file list callbacks to the handler chosen by {@code type}. */
public final class ChoosePlayFileBinder implements Function2 {
    public final int type;
    public final ChoosePlayFileDialog dialog;

    public ChoosePlayFileBinder(ChoosePlayFileDialog choosePlayFileDialog, int type) {
        this.type = type;
        this.dialog = choosePlayFileDialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                // Only the adapter in p1 is used; p2 is ignored.
                this.dialog.setupRecycler((BaseAdapter) p1);
                return Unit.INSTANCE;
            default:
                // Neither instance method returns a value, so each branch returns Unit to satisfy
                // Function2.
                this.dialog.bindItem((BaseViewHolder) p1, (FileItem) p2);
                return Unit.INSTANCE;
        }
    }
}
