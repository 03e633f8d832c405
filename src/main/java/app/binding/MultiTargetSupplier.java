/*
 * Bundles one target object with an index so that a single no-argument function type can stand for
 * thirty different calls. invoke switches on caseIndex, casts target to the type that case expects
 * and returns whatever the chosen static method returns. The calls cover binding delegates,
 * Compose text and ripple nodes, Room and SQLite helpers, saved-state setup, Coil image loading
 * and app screen view models. Nothing is checked when the object is built, so matching the
 * target's type to the index is left entirely to the code that creates it.
 */
package app.binding;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.focus.FocusRequester;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import coil3.ImageLoader;
import coil3.decode.BitmapFactoryDecoder;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.bradetro.febboxtv.MainActivity;
import com.bradetro.febboxtv.compose.ui.composables.RotationPosterKt;
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseMovieDownloadFileScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.download.ChooseQualityKt;
import com.bradetro.febboxtv.compose.ui.screens.download.TvDownloadScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicFavoriteActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicStationActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicTopTracksActivityKt;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDetailFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicArtistDetailDialogFragment;
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDetailFragment;
import com.bradetro.febboxtv.compose.vm.ChooseMovieDownloadFileViewModel;
import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicAlbumDetailViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicArtistDetailViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicFavoriteViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicListDetailViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicStationViewModel;
import com.bradetro.febboxtv.compose.vm.music.MusicTopTracksViewModel;
import com.bradetro.febboxtv.utils.databinding.DialogBindingDelegate;
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate;
import com.bradetro.febboxtv.vm.ChooseQualityViewModel;

import java.util.concurrent.Callable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public final class MultiTargetSupplier implements Function0 {
    /**
     * Selects the case. Values 0 to 28 map to their own call, and every other int, including
     * negatives and 29, reaches the default MusicListDetailFragment.refreshModel call.
     */
    public final int caseIndex;
    /**
     * Held as Object and reinterpreted per case. Depending on caseIndex, the same field may be a
     * delegate, a node, a Runnable, a view model or a MainActivity.
     */
    public final Object target;

    /**
     * Argument order is target first, then index, and neither is validated here.
     */
    public MultiTargetSupplier(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The cast happens only when invoke runs, so a target whose type does not match its case
        // fails then with ClassCastException, not at construction. Example: new
        // MultiTargetSupplier(vm, 27) with a MusicAlbumDetailViewModel returns
        // MusicAlbumsDetailFragment.refreshAlbum(vm).
        switch (this.caseIndex) {
            case 0:
                return DialogBindingDelegate.createBinding((DialogBindingDelegate) this.target);
            case 1:
                return FragmentBindingDelegate.createBinding((FragmentBindingDelegate) this.target);
            case 2:
                return TextAnnotatedStringNode.d((TextAnnotatedStringNode) this.target);
            case 3:
                return TextStringSimpleNode.a((TextStringSimpleNode) this.target);
            case 4:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.target);
            case 5:
                return AndroidRippleNode.a((AndroidRippleNode) this.target);
            case 6:
                return SnapshotStateObserver.b((SnapshotStateObserver) this.target);
            case 7:
                // Cases 7 and 8 take a plain Runnable or Callable as the target, not a
                // RoomDatabase, and hand it to RoomDatabase's static methods.
                return RoomDatabase.d((Runnable) this.target);
            case 8:
                return RoomDatabase.b((Callable) this.target);
            case 9:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.target);
            case 10:
                return AndroidSQLiteDriverConnectionPool.a((AndroidSQLiteDriverConnectionPool) this.target);
            case 11:
                // The target here is any SavedStateRegistryOwner, passed to the
                // SavedStateRegistryController companion rather than to an instance method.
                return SavedStateRegistryController.Companion.a((SavedStateRegistryOwner) this.target);
            case 12:
                return FrameworkSQLiteOpenHelper.a((FrameworkSQLiteOpenHelper) this.target);
            case 13:
                return ImageLoader.Builder.g((ImageLoader.Builder) this.target);
            case 14:
                // Cases 14, 16 and 17 also take a collaborator type (a CoroutineContext, an
                // ImageLoader or an OkHttp Call.Factory) rather than the class whose static method
                // is called.
                return ImageLoader.Builder.d((CoroutineContext) this.target);
            case 15:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) this.target);
            case 16:
                return NetworkFetcher.Factory.b((ImageLoader) this.target);
            case 17:
                return OkHttpNetworkFetcher.f((Call.Factory) this.target);
            case 18:
                // From here on the calls are app code. Case 18 needs the MainActivity itself,
                // cases 19 and 20 take an Animatable and a FocusRequester, and cases 21 onward
                // take a screen's view model.
                return MainActivity.showMusicPlayDialog((MainActivity) this.target);
            case 19:
                return RotationPosterKt.getAnimatedAngle((Animatable) this.target);
            case 20:
                return ChooseMovieDownloadFileScreenKt.passFocusRequester((FocusRequester) this.target);
            case 21:
                return ChooseMovieDownloadFileScreenKt.clearLoadingState((ChooseMovieDownloadFileViewModel) this.target);
            case 22:
                return ChooseQualityKt.dismissLoading((ChooseQualityViewModel) this.target);
            case 23:
                return TvDownloadScreenKt.onLoadingDismissed((TvDownloadViewModel) this.target);
            case 24:
                return ComposableSingletons$MusicFavoriteActivityKt.refreshFavorites((MusicFavoriteViewModel) this.target);
            case 25:
                return ComposableSingletons$MusicStationActivityKt.refreshMusicStation((MusicStationViewModel) this.target);
            case 26:
                return ComposableSingletons$MusicTopTracksActivityKt.refreshTracks((MusicTopTracksViewModel) this.target);
            case 27:
                return MusicAlbumsDetailFragment.refreshAlbum((MusicAlbumDetailViewModel) this.target);
            case 28:
                return MusicArtistDetailDialogFragment.refreshModel((MusicArtistDetailViewModel) this.target);
            // The default case also absorbs out-of-range indices. A wrong index paired with a
            // target that is not a MusicListDetailViewModel therefore shows up here as a
            // ClassCastException.
            default:
                return MusicListDetailFragment.refreshModel((MusicListDetailViewModel) this.target);
        }
    }
}
