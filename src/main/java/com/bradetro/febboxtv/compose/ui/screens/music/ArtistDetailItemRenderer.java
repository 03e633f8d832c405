/*
 * Adapts two composable item builders from MusicArtistDetailDialogFragment to Kotlin's Function3
 * so they can serve as lazy list item content. The constructor used fixes which builder runs: the
 * one taking the fragment first sets classId 0 (top item), and the one taking the success result
 * first sets classId 1 (artist section). invoke casts the lazy item scope, the Composer and the
 * changed flags, then passes them along with the captured fragment, result, context and artist.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.bradetro.febboxtv.compose.model.music.MusicArtist;
import com.bradetro.febboxtv.compose.util.Result;

import kotlin.jvm.functions.Function3;

public final class ArtistDetailItemRenderer implements Function3 {
    // Selects which artist detail item this instance forwards to.
    public final int classId;
    public final MusicArtistDetailDialogFragment fragment;
    public final Context context;
    public final MusicArtist artist;
    public final Result.Success success;

    public ArtistDetailItemRenderer(MusicArtistDetailDialogFragment musicArtistDetailDialogFragment, Result.Success success, Context context, MusicArtist musicArtist) {
        // Only the argument order separates this constructor from the one below, so swapping
        // fragment and success at a call site changes which composable is rendered.
        this.classId = 0;
        this.fragment = musicArtistDetailDialogFragment;
        this.success = success;
        this.context = context;
        this.artist = musicArtist;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // The changed flags arrive boxed and are unboxed here, so callers must pass a
                // non-null Integer or the unboxing throws.
                return MusicArtistDetailDialogFragment.composeTopItem(this.fragment, this.success, this.context, this.artist, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return MusicArtistDetailDialogFragment.composeArtistSection(this.fragment, this.success, this.context, this.artist, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    public ArtistDetailItemRenderer(Result.Success success, MusicArtistDetailDialogFragment musicArtistDetailDialogFragment, Context context, MusicArtist musicArtist) {
        this.classId = 1;
        this.success = success;
        this.fragment = musicArtistDetailDialogFragment;
        this.context = context;
        this.artist = musicArtist;
    }
}
