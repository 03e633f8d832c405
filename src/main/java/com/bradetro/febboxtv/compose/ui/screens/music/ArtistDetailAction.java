/*
 * Wraps a deferred artist action as a Kotlin Function0 so it can be passed as a no-argument
 * callback. The constructor captures the context, success result and artist, and invoke later
 * hands all three to a static method on MusicArtistDetailDialogFragment chosen by classId.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import com.bradetro.febboxtv.compose.model.music.MusicArtist;
import com.bradetro.febboxtv.compose.util.Result;

import kotlin.jvm.functions.Function0;

public final class ArtistDetailAction implements Function0 {
    // Selects which artist action this instance forwards to.
    public final int classId;
    public final Context context;
    public final MusicArtist artist;
    public final Result.Success success;

    public ArtistDetailAction(Context context, Result.Success success, MusicArtist musicArtist, int i) {
        this.classId = i;
        this.context = context;
        this.success = success;
        this.artist = musicArtist;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the play dialog; every other value, including negatives, falls through to
        // playArtistFiles.
        switch (this.classId) {
            case 0:
                return MusicArtistDetailDialogFragment.showMusicPlayDialog(this.context, this.success, this.artist);
            default:
                return MusicArtistDetailDialogFragment.playArtistFiles(this.context, this.success, this.artist);
        }
    }
}
