/*
 * Adds items built from a captured Result.Success and Context to a lazy container, exposed as a
 * Function1 over the container scope. classId 0 treats the scope as a LazyListScope and adds the
 * artist album row. Any other id treats it as a LazyGridScope and adds grid items from
 * MusicTagDetailDialogFragment. The scope type must match the id or the cast fails.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.bradetro.febboxtv.compose.util.Result;

import kotlin.jvm.functions.Function1;

public final class SuccessScopeRenderer implements Function1 {
    // Selects which scope builder this instance forwards to.
    public final int classId;
    public final Context context;
    public final Result.Success success;

    public SuccessScopeRenderer(Result.Success success, Context context, int i) {
        this.classId = i;
        this.success = success;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        switch (this.classId) {
            case 0:
                return MusicArtistDetailDialogFragment.composeAlbumRow(this.success, this.context, (LazyListScope) scope);
            default:
                return MusicTagDetailDialogFragment.addGridItems(this.success, this.context, (LazyGridScope) scope);
        }
    }
}
