/*
 * Binds a file item chosen earlier to the movie detail activity. When a second file arrives, it
 * hands both to one of two playback handlers selected by kind.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function1;

/** Passes the captured item and the received file on; kind 0 = playFile, otherwise playFileFromPicker. */
public final class MovieDetailFileItemFunction implements Function1 {
    public final int kind;
    public final MovieDetailActivity activity;
    /**
     * Captured at construction and reused on every invocation, paired with whatever file the
     * caller supplies.
     */
    public final FileItem item;

    public MovieDetailFileItemFunction(MovieDetailActivity activity, FileItem item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object file) {
        switch (kind) {
            case 0: return MovieDetailActivity.playFile(activity, item, (FileItem) file);
            default: return MovieDetailActivity.playFileFromPicker(activity, item, (FileItem) file);
        }
    }
}
