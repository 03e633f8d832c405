/*
 * Captures a callback and a FileItem and, when invoked, passes both to
 * MusicScreenKt.onFileItemClick for variant 0 or to ShareLinkFilesScreenKt.onShareFileItemClick
 * for every other variant, returning that result.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;
import com.bradetro.febboxtv.model.FileItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a file item to a callback through the music or share-link screen, chosen by variant.
public final class FileItemAction implements Function0 {
    public final int variant;
    public final FileItem item;
    public final Function1 callback;

    /**
     * The variant is stored as given, so 1, 2 and -1 all select the share-link handler.
     */
    public FileItemAction(Function1 function1, FileItem fileItem, int i) {
        this.variant = i;
        this.callback = function1;
        this.item = fileItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        FileItem fileItem = this.item;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return MusicScreenKt.onFileItemClick(function1, fileItem);
            default:
                return ShareLinkFilesScreenKt.onShareFileItemClick(function1, fileItem);
        }
    }
}
