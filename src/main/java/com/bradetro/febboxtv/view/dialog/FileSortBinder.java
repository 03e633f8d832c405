/*
 * Adapts a two-argument Kotlin callback that sets up one of the two lists of FileSortDialog from
 * an adapter and a RecyclerView.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.jvm.functions.Function2;

/** Routes file sort list setup to the handler chosen by {@code type}. */
public final class FileSortBinder implements Function2 {
    public final int type;
    public final FileSortDialog dialog;

    public FileSortBinder(FileSortDialog fileSortDialog, int type) {
        this.type = type;
        this.dialog = fileSortDialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // 0 builds the sort list and any other value the preview mode list; the handler's return
        // is passed back unchanged.
        switch (this.type) {
            case 0:
                return FileSortDialog.setupSortList(this.dialog, (BaseAdapter) p1, (RecyclerView) p2);
            default:
                return FileSortDialog.setupPreviewModeList(this.dialog, (BaseAdapter) p1, (RecyclerView) p2);
        }
    }
}
