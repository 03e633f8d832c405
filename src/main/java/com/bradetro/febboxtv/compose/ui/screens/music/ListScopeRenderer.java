/*
 * Fills a lazy container with entries built from a captured list, as a Function1 that receives the
 * container scope. classId 0 treats the scope as a LazyGridScope and builds music list items.
 * Every other id treats it as a LazyListScope and builds share-link file items. The captured
 * Function2 is passed unchanged to whichever builder runs.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListScopeRenderer implements Function1 {
    // Selects which list builder this instance forwards to.
    public final int classId;
    public final Function2 callback;
    public final List list;

    public ListScopeRenderer(List list, int i, Function2 function2) {
        this.classId = i;
        this.list = list;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        switch (this.classId) {
            case 0:
                return MusicListContentKt.buildMusicListItems(this.list, this.callback, (LazyGridScope) scope);
            default:
                return ShareLinkFilesScreenKt.buildFileListItems(this.list, this.callback, (LazyListScope) scope);
        }
    }
}
