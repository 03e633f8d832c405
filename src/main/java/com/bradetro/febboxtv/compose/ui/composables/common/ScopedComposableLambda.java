/*
 * Stores four untyped values and, when invoked with a layout scope, a Composer and an Integer,
 * casts them to the types the kind-selected content function expects and calls it. Kind 0 builds
 * popup action content in a ColumnScope. Kinds 1 to 7 fill a BoxScope backdrop for music screens:
 * kinds 1 to 6 each receive a view model, a State and a Context plus one more value, and kind 7 a
 * view model, a State, a play service and a callback. Any other kind renders a search-article item
 * from four Strings. Types are checked only when invoke runs, so a mismatch throws
 * ClassCastException at render time.
 */
package com.bradetro.febboxtv.compose.ui.composables.common;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bradetro.febboxtv.compose.model.music.MusicAlbum;
import com.bradetro.febboxtv.compose.model.music.MusicList;
import com.bradetro.febboxtv.compose.model.music.MusicNewAddHisRes;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicTopTracksActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicNewAddHisResActivity;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicTagDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.SimilarMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.SearchArticleScreenKt;
import com.bradetro.febboxtv.compose.vm.music.MusicAlbumDetailViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicListDetailViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicNewAddHisResViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicTagDetailViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicTopTracksViewModel;
import com.bradetro.febboxtv.compose.vm.music.SimilarMusicsViewModel;
import com.bradetro.febboxtv.service.MusicPlayService;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedComposableLambda implements Function3 {
    // Selects which composable content the captured values are passed to.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Slots are filled in argument order, so callers must arrange values to match the kind's
     * target. For kind 7 this means view model, callback, State, service, because invoke reorders
     * the slots for that kind.
     */
    public ScopedComposableLambda(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                // Kind 0 is the only branch taking a ColumnScope; every other branch expects a
                // BoxScope, so the scope type must match kind as well as the slots.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                return PopupActionsKt.actionsContent((List) obj4, (Function0) this.second, (Function2) this.third, (Function4) this.fourth, columnScope, composer, iIntValue);
            case 1:
                // Kinds 1 to 4 share a shape: view model first and State second. The remaining two
                // slots hold either a Context and a CoroutineScope (kind 1) or a model object and
                // a Context (kinds 2 to 4).
                BoxScope BackdropCustom = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return ComposableSingletons$MusicTopTracksActivityKt.renderTopTracks((MusicTopTracksViewModel) obj4, (State) this.second, (Context) this.third, (CoroutineScope) this.fourth, BackdropCustom, composer2, iIntValue2);
            case 2:
                BoxScope BackdropCustom2 = (BoxScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                return MusicAlbumsDetailFragment.renderLoadingContainer((MusicAlbumDetailViewModel) obj4, (State) this.second, (MusicAlbum) this.third, (Context) this.fourth, BackdropCustom2, composer3, iIntValue3);
            case 3:
                BoxScope BackdropCustom3 = (BoxScope) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = ((Integer) obj3).intValue();
                return MusicListDetailFragment.boxContent((MusicListDetailViewModel) obj4, (State) this.second, (MusicList) this.third, (Context) this.fourth, BackdropCustom3, composer4, iIntValue4);
            case 4:
                BoxScope BackdropCustom4 = (BoxScope) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                return MusicNewAddHisResActivity.buildLoadingContent((MusicNewAddHisResViewModel) obj4, (State) this.second, (MusicNewAddHisRes) this.third, (Context) this.fourth, BackdropCustom4, composer5, iIntValue5);
            case 5:
                // Kind 5 differs from its neighbours by holding the MusicPlayService in the first
                // slot, the view model in the second and the State last.
                BoxScope Backdrop = (BoxScope) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                return MusicPlayScreenKt.musicPlayScreenContent((MusicPlayService) obj4, (MusicPlayScreenViewModel) this.second, (Context) this.third, (State) this.fourth, Backdrop, composer6, iIntValue6);
            case 6:
                // The second slot here holds a MusicTagDetailDialogFragment instance, passed to
                // that class's static content function.
                BoxScope BackdropCustom5 = (BoxScope) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue7 = ((Integer) obj3).intValue();
                return MusicTagDetailDialogFragment.renderBoxContent((MusicTagDetailViewModel) obj4, (MusicTagDetailDialogFragment) this.second, (State) this.third, (Context) this.fourth, BackdropCustom5, composer7, iIntValue7);
            case 7:
                // This is the only branch that reorders slots: the State comes from third, the
                // service from fourth and the callback from second, matching the kind-7
                // constructor's parameter order.
                BoxScope BackdropCustom6 = (BoxScope) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue8 = ((Integer) obj3).intValue();
                return SimilarMusicsScreenKt.surfaceContent((SimilarMusicsViewModel) obj4, (State) this.third, (MusicPlayService) this.fourth, (Function0) this.second, BackdropCustom6, composer8, iIntValue8);
            default:
                // Any kind above 7 or below 0 reaches this branch, and all four slots must then be
                // Strings or null.
                BoxScope BackdropCustom7 = (BoxScope) obj;
                Composer composer9 = (Composer) obj2;
                int iIntValue9 = ((Integer) obj3).intValue();
                return SearchArticleScreenKt.articleItemContent((String) obj4, (String) this.second, (String) this.third, (String) this.fourth, BackdropCustom7, composer9, iIntValue9);
        }
    }

    /**
     * Fixes kind at 7 and places its arguments so that invoke passes them to surfaceContent in the
     * order given here: view model, State, service, callback.
     */
    public ScopedComposableLambda(SimilarMusicsViewModel similarMusicsViewModel, State state, MusicPlayService musicPlayService, Function0 function0) {
        this.kind = 7;
        this.first = similarMusicsViewModel;
        this.third = state;
        this.fourth = musicPlayService;
        this.second = function0;
    }
}
