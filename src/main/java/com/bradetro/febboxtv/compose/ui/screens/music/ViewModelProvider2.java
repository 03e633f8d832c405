/*
 * Packs fifteen different no-argument calls into one Function0 type. The constructor stores a
 * single untyped target and a classId, and invoke casts the target to the type that id requires
 * before calling a static method with it. Ids 0 to 9 cover refreshes, dialog dismissals, a
 * favorite toggle, opening a dialog and producing a paging source for the music and theater
 * screens. Ids 10 to 13 and the default branch forward to library classes. A target of the wrong
 * runtime type only shows up as a ClassCastException when invoke runs.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import android.content.Context;

import androidx.compose.ui.text.platform.style.ShaderBrushSpan;

import com.bradetro.febboxtv.compose.ui.screens.theater.ContinueMediaListScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt;
import com.bradetro.febboxtv.compose.vm.ContinueMediaListViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicNewAddHisResViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicRecentViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicTagDetailViewModel;
import com.bradetro.febboxtv.compose.vm.music.SimilarMusicsViewModel;
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel;
import com.google.accompanist.drawablepainter.DrawablePainter;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import okio.internal.ResourceFileSystem;

public final class ViewModelProvider2 implements Function0 {
    // Selects which call this instance forwards to; the target's type depends on it.
    public final int classId;
    /**
     * Holds a view model, a dialog fragment, a Context or a library object, depending on classId.
     * Nothing ties its type to the id before invoke runs.
     */
    public final Object target;

    public ViewModelProvider2(Object target, int i) {
        this.classId = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MusicNewAddHisResActivity.refreshFiles((MusicNewAddHisResViewModel) this.target);
            case 1:
                return MusicPlayScreenKt.toggleFavoriteAction((MusicPlayScreenViewModel) this.target);
            case 2:
                // Case 2 is the only one whose target is a plain Context.
                return MusicPlayScreenKt.showNextMusicsDialog((Context) this.target);
            case 3:
                return MusicTagDetailDialogFragment.refreshViewModel((MusicTagDetailViewModel) this.target);
            case 4:
                return NextMusicsDialogFragment.dismissDialog((NextMusicsDialogFragment) this.target);
            case 5:
                return SimilarMusicsDialogFragment.dismissDialog((SimilarMusicsDialogFragment) this.target);
            case 6:
                return SimilarMusicsScreenKt.refreshModel((SimilarMusicsViewModel) this.target);
            case 7:
                return ContinueMediaListScreenKt.dismissLoading((ContinueMediaListViewModel) this.target);
            case 8:
                return TheaterScreenKt.onLoadingDismissed((TheaterViewModel) this.target);
            case 9:
                // Case 9 returns whatever createPagingSource produces for the view model, so each
                // invoke yields that call's result.
                return MusicRecentViewModel.createPagingSource((MusicRecentViewModel) this.target);
            case 10:
                return DrawablePainter.a((DrawablePainter) this.target);
            case 11:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) this.target);
            case 12:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) this.target);
            case 13:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.target);
            // Every id above 13 or below 0 reaches this branch and so needs a ResourceFileSystem
            // target.
            default:
                return ResourceFileSystem.a((ResourceFileSystem) this.target);
        }
    }
}
