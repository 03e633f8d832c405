/*
 * Defers opening a dialog from MusicListDetailFragment until invoke runs, capturing the list,
 * context and music list it needs. classId 0 opens the first-item dialog, and any other value
 * opens the playlist dialog. Each call to invoke repeats the call with the same captured
 * references.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import com.bradetro.febboxtv.compose.model.music.MusicList;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MusicListDetailProvider implements Function0 {
    // Selects which dialog this instance opens.
    public final int classId;
    public final List list;
    public final Context context;
    public final MusicList musicList;

    public MusicListDetailProvider(List list, Context context, MusicList musicList, int i) {
        this.classId = i;
        this.list = list;
        this.context = context;
        this.musicList = musicList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MusicListDetailFragment.showFirstItemDialog(this.list, this.context, this.musicList);
            default:
                return MusicListDetailFragment.showPlaylistDialog(this.list, this.context, this.musicList);
        }
    }
}
