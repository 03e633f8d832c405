/*
 * Captures an int and one object. When invoked with one argument, it passes all three to the call
 * chosen by kind. The two constructors fill the same fields and differ only in parameter order, so
 * callers can pass the int or the object first. Cases 0 to 2 feed list state and collection
 * helpers, and the rest forward to app dialogs, a fragment and a view model. Each branch casts c
 * and the argument to what its call expects.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.room.AmbiguousColumnResolver;

import com.bradetro.febboxtv.view.dialog.AudioTracksDialogFragment;
import com.bradetro.febboxtv.view.page.CollectFragment;
import com.bradetro.febboxtv.vm.TvShowsDetailViewModel;

import java.util.List;

// Merged lambda: a picks which function invoke calls.
public final class q implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final int b;
    public final Object c;

    public q(int value, Object target, int kind) {
        this.a = kind;
        this.b = value;
        this.c = target;
    }

    public q(Object target, int value, int kind) {
        this.a = kind;
        this.c = target;
        this.b = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListState.a((LazyListState) this.c, this.b, (androidx.compose.foundation.lazy.layout.NestedPrefetchScope) obj);
            case 1:
                // The int is passed before the captured collection here, while cases 0, 2, 3 and 4
                // pass the object first.
                return SnapshotStateList.a(this.b, (java.util.Collection) this.c, (List) obj);
            case 2:
                return AmbiguousColumnResolver.a((java.util.ArrayList) this.c, this.b, (List) obj);
            case 3:
                return AudioTracksDialogFragment.onAudioUrlLoaded((AudioTracksDialogFragment) this.c, this.b, (java.util.ArrayList) obj);
            case 4:
                return CollectFragment.onCancelSucceeded((CollectFragment) this.c, this.b, (String) obj);
            default:
                // Handles kind 5 and any higher value, and passes b before the view model.
                return TvShowsDetailViewModel.onEpisodeSubscribe(this.b, (TvShowsDetailViewModel) this.c, (io.reactivex.disposables.Disposable) obj);
        }
    }
}
