/*
 * Serves as the BoxScope content lambda for two unrelated screens: the download screen and the
 * music artist detail loading container. Each constructor fixes index and fills the shared Object
 * and ViewModel fields with different types. invoke casts the fields back according to index, so
 * they only make sense together with the constructor that set them.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;

import com.bradetro.febboxtv.compose.model.music.MusicArtist;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicArtistDetailDialogFragment;
import com.bradetro.febboxtv.compose.vm.DownloadViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicArtistDetailViewModel;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadArtistLambda implements Function3 {
    /**
     * Holds the CoroutineScope when index is 0 and the MusicArtist when index is 1.
     */
    public final Object artist;
    /**
     * Holds a DownloadViewModel when index is 0 and a MusicArtistDetailViewModel when index is 1;
     * the matching branch of invoke casts it back.
     */
    public final ViewModel viewModel;
    /**
     * Holds the owner State when index is 0 and the MusicArtistDetailDialogFragment when index is
     * 1.
     */
    public final Object owner;
    public final State state;
    // 0: download screen content, otherwise: artist detail loading container
    public final int index;
    public final Context context;

    /**
     * Sets index to 0 and stores ownerState in owner and coroutineScope in artist, which the first
     * branch of invoke reads back.
     */
    public DownloadArtistLambda(Context context, DownloadViewModel downloadViewModel, State state, State ownerState, CoroutineScope coroutineScope) {
        index = 0;
        this.context = context;
        viewModel = downloadViewModel;
        this.state = state;
        owner = ownerState;
        artist = coroutineScope;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (index) {
            case 0:
                {
                    BoxScope scope = (BoxScope) first;
                    Composer composer = (Composer) second;
                    // Auto-unboxing throws NullPointerException here if the third argument is
                    // null.
                    int intValue = (Integer) third;
                    DownloadViewModel downloadViewModel = (DownloadViewModel) viewModel;
                    State ownerState = (State) owner;
                    CoroutineScope coroutineScope = (CoroutineScope) artist;
                    return DownloadScreenKt.downloadScreenContent(context, downloadViewModel, state, ownerState, coroutineScope, scope, composer, intValue);
                }
            default:
                {
                    BoxScope scope = (BoxScope) first;
                    Composer composer = (Composer) second;
                    int intValue = (Integer) third;
                    MusicArtistDetailViewModel musicArtistDetailViewModel = (MusicArtistDetailViewModel) viewModel;
                    MusicArtist musicArtist = (MusicArtist) artist;
                    return MusicArtistDetailDialogFragment.composeLoadingContainer(musicArtistDetailViewModel, state, (MusicArtistDetailDialogFragment) owner, context, musicArtist, scope, composer, intValue);
                }
        }
    }

    /**
     * Sets index to 1. The parameters arrive in the same order in which the second branch later
     * passes them to composeLoadingContainer.
     */
    public DownloadArtistLambda(MusicArtistDetailViewModel musicArtistDetailViewModel, State state, MusicArtistDetailDialogFragment musicArtistDetailDialogFragment, Context context, MusicArtist musicArtist) {
        index = 1;
        viewModel = musicArtistDetailViewModel;
        this.state = state;
        owner = musicArtistDetailDialogFragment;
        this.context = context;
        artist = musicArtist;
    }
}
