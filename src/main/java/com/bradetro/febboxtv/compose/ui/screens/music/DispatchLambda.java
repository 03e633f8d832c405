/*
 * Captures nothing but a variant number. Each time it is invoked, it calls one of fifteen static
 * no-argument methods in classes across several packages and returns that call's result unchanged.
 * Nothing is cached here, so every invoke repeats the call; whether a new object comes back each
 * time depends on the called method.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.bradetro.febboxtv.compose.theme.ThemeKt;
import com.bradetro.febboxtv.compose.vm.music.MusicAlbumsViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicListViewModel;
import com.bradetro.febboxtv.db.AppDatabaseKt;
import com.bradetro.febboxtv.http.v2.crypto.FebBoxApiEncryptV2;
import com.bradetro.febboxtv.livedata.DownloadLiveData;
import com.bradetro.febboxtv.utils.GsonExtensionsKt;
import com.bradetro.febboxtv.utils.RxSubscribersKt;
import com.google.accompanist.drawablepainter.DrawablePainterKt;
import com.player.badges.icons.BitrateWaveIconKt;
import com.player.badges.icons.DolbyIconKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

// Argument-less provider that calls one of several factories, chosen by variant.
public final class DispatchLambda implements Function0 {
    public final int variant;

    /**
     * Not range-checked: 0 through 13 each select their own call, and any other value, including
     * negative ones, falls to ThemeKt.themeDefault.
     */
    public DispatchLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case is a direct static call chosen only by number, so renumbering or inserting a
        // case changes what every existing caller using that number receives.
        switch (this.variant) {
            case 0:
                return MusicScreenKt.musicScreenDefault();
            case 1:
                return MusicAlbumsViewModel.albumsDefault();
            case 2:
                return MusicListViewModel.listDefault();
            case 3:
                return AppDatabaseKt.databaseProvider();
            case 4:
                return FebBoxApiEncryptV2.primaryProvider();
            case 5:
                return FebBoxApiEncryptV2.secondaryProvider();
            case 6:
                return DownloadLiveData.instanceProvider();
            case 7:
                return GsonExtensionsKt.gsonProvider();
            case 8:
                return RxSubscribersKt.subscriberProvider();
            case 9:
                return DrawablePainterKt.a();
            case 10:
                return BitrateWaveIconKt.bitrateWaveIconProvider();
            case 11:
                return DolbyIconKt.dolbyIconProvider();
            case 12:
                return DebugProbesImpl.a();
            case 13:
                return LocalSavedStateRegistryOwnerKt.a();
            default:
                return ThemeKt.themeDefault();
        }
    }
}
