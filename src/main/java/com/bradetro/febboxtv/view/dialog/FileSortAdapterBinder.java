/*
 * Adapts a two-argument item click callback to FileSortDialog, passing the captured adapter and
 * dialog along with the clicked position and view.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.jvm.functions.Function2;

/** Routes file sort item clicks; the constructor's argument order selects the handler. */
public final class FileSortAdapterBinder implements Function2 {
    /**
     * Set only by the constructors: adapter-first order gives 1, the sort item handler, and
     * dialog-first order gives 0, the preview mode handler.
     */
    public final int type;
    public final BaseAdapter adapter;
    public final FileSortDialog dialog;

    public FileSortAdapterBinder(BaseAdapter baseAdapter, FileSortDialog fileSortDialog) {
        this.type = 1;
        this.adapter = baseAdapter;
        this.dialog = fileSortDialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                return FileSortDialog.onPreviewModeItemClick(this.adapter, this.dialog, (Integer) p1, (View) p2);
            default:
                return FileSortDialog.onSortItemClick(this.adapter, this.dialog, (Integer) p1, (View) p2);
        }
    }

    /**
     * With the dialog first, the preview mode handler is chosen; swapping the arguments switches
     * to sort item clicks without any error.
     */
    public FileSortAdapterBinder(FileSortDialog fileSortDialog, BaseAdapter baseAdapter) {
        this.type = 0;
        this.dialog = fileSortDialog;
        this.adapter = baseAdapter;
    }
}
