/*
 * No-argument action bound to an album list, a context and one album. It starts that album's
 * playback on the album detail screen, either shuffled or in order.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import com.bradetro.febboxtv.compose.model.music.MusicAlbum;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TrackListCallbacks implements Function0 {
    // selects which album playback action runs
    public final int variant;
    public final List $albums;
    public final Context $context;
    public final MusicAlbum $album;

    public TrackListCallbacks(List list, Context context, MusicAlbum musicAlbum, int i) {
        this.variant = i;
        this.$albums = list;
        this.$context = context;
        this.$album = musicAlbum;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 shuffles; every other value plays in order, and both branches pass the same
        // three captured values.
        switch (this.variant) {
            case 0:
                return MusicAlbumsDetailFragment.shuffleAlbumPlayback(this.$albums, this.$context, this.$album);
            default:
                return MusicAlbumsDetailFragment.playAlbumPlayback(this.$albums, this.$context, this.$album);
        }
    }
}
