/*
 * Wraps two captured values and an integer selector in one single-argument function. When invoked,
 * it casts the captured values and the argument to the types the selected case expects and
 * forwards all three to one call, returning that call's result. The cases include Room DAO inserts
 * on a SQLiteConnection, Compose animation, runtime, font and text-editing callbacks, and app
 * dialog, fragment and view-model callbacks. The tag is fixed at construction, so whoever builds
 * an instance must supply objects whose runtime types match that tag's casts.
 */
package app.db.bridge

import android.content.Context
import android.os.Parcel
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.a
import androidx.compose.animation.core.b
import androidx.compose.animation.core.e
import androidx.compose.animation.core.f
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.d
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.sqlite.SQLiteConnection
import com.bradetro.febboxtv.DownloadService
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.compose.ui.screens.download.playEpisodeFile
import com.bradetro.febboxtv.compose.ui.screens.download.onSeasonSelected
import com.bradetro.febboxtv.compose.ui.screens.music.invokeSeekTo
import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel
import com.bradetro.febboxtv.databinding.FragmentUserInfoBinding
import com.bradetro.febboxtv.db.dao.MediaInfoDao_Impl
import com.bradetro.febboxtv.db.dao.SeasonSelectDao_Impl
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileParentResponse
import com.bradetro.febboxtv.model.MediaInfo
import com.bradetro.febboxtv.model.OpenSubtitleItem
import com.bradetro.febboxtv.model.SeasonSelect
import com.bradetro.febboxtv.model.Trailer
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.service.MusicPlayService
import com.bradetro.febboxtv.view.dialog.ChoosePlayFileDialog
import com.bradetro.febboxtv.view.dialog.FileSortDialog
import com.bradetro.febboxtv.view.dialog.OpenSubtitleDialog2
import com.bradetro.febboxtv.view.dialog.VlcAudioTrackDialogFragment
import com.bradetro.febboxtv.view.fragment.MovieDetailInfoFragment
import com.bradetro.febboxtv.view.page.UserInfoViewModel
import com.bradetro.febboxtv.vm.MovieDetailViewModel
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Single-argument function whose body is chosen by [tag], with two captured values. */
class DispatchFunction(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val tag: Int) : Function1<Any?, Any?> {

    /**
     * Each case casts with `as`, so a wrong runtime type fails here, at invocation, not when the
     * instance is built. Casting null to a non-null type throws as well. Generic type arguments
     * are erased at runtime, so only the outer class of each cast is checked.
     */
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            // Tags 0 and 1 pass the captured DAO, then the captured entity, then the connection
            // supplied at call time. For example, tag 0 with first = a MediaInfoDao_Impl, second =
            // a MediaInfo and p1 = an open connection becomes insertWithConnection(dao, info,
            // connection).
            0 -> MediaInfoDao_Impl.insertWithConnection(first as MediaInfoDao_Impl, second as MediaInfo, p1 as SQLiteConnection)
            1 -> SeasonSelectDao_Impl.runInsert(first as SeasonSelectDao_Impl, second as SeasonSelect, p1 as SQLiteConnection)
            // Tags 2, 4, 5, 6 and 7 take a DisposableEffectScope as the call-time argument. Tag 3
            // takes an AnimationScope instead.
            2 -> a(first as InfiniteTransition, second as InfiniteTransition.TransitionAnimationState<*, *>, p1 as DisposableEffectScope)
            3 -> f(first as Function2<*, *, *>, second as TwoWayConverter<*, *>, p1 as AnimationScope<*, *>)
            4 -> Transition.d(first as CoroutineScope, second as Transition<*>, p1 as DisposableEffectScope)
            5 -> b(first as Transition<*>, second as Transition<*>, p1 as DisposableEffectScope)
            6 -> a(first as Transition<*>, second as Transition<*>.DeferredAnimation<*, *>, p1 as DisposableEffectScope)
            7 -> e(first as Transition<*>, second as Transition<*>.TransitionAnimationState<*, *>, p1 as DisposableEffectScope)
            // Offset is a value class, so it reaches this function boxed as Any? and is unboxed by
            // the cast.
            8 -> d(first as Function0<*>, second as ContextMenuState, p1 as Offset)
            // In tag 9, both the captured second value and the call-time argument must be
            // Throwables.
            9 -> Recomposer.c(first as Recomposer, second as Throwable, p1 as Throwable)
            // Tags 10 and 11 forward p1 without a cast, so an argument of any type, including
            // null, is passed on.
            10 -> Recomposer.f(first as ControlledComposition, second as MutableScatterSet<*>, p1)
            11 -> Operations.a(first as Operations, second as String, p1)
            // An Int argument arrives boxed, and the cast unboxes it, so a null p1 throws here.
            12 -> `SnapshotStateList$Companion$CREATOR$1`.a(first as Parcel, second as ClassLoader, p1 as Int)
            13 -> FontFamilyResolverImpl.a(first as FontFamilyResolverImpl, second as TypefaceRequest, p1 as Function1<*, *>)
            14 -> TypefaceRequestCache.a(first as TypefaceRequestCache, second as TypefaceRequest, p1 as TypefaceResult)
            // Here the captured EditCommand comes first and the EditProcessor second, which is the
            // reverse of the receiver-first order most other cases use.
            15 -> EditProcessor.a(first as EditCommand, second as EditProcessor, p1 as EditCommand)
            16 -> DownloadService.onListResult(first as DownloadService, second as String, p1 as ArrayList<*>)
            17 -> playEpisodeFile(first as Context, second as BindEpisode, p1 as FileAndParentInfo)
            // Only MutableState is checked at runtime. The Boolean type argument is not verified,
            // so a state of another type fails later, where its value is read.
            18 -> onSeasonSelected(first as TvDownloadViewModel, second as MutableState<Boolean>, p1 as Int)
            19 -> invokeSeekTo(first as MusicPlayService, second as Function0<Unit>, p1 as Int)
            20 -> ChoosePlayFileDialog.onFileParentLoaded(first as ChoosePlayFileDialog, second as FileItem, p1 as FileParentResponse)
            21 -> FileSortDialog.onSortSelected(first as FileSortDialog, second as Ref.BooleanRef, p1 as String)
            22 -> OpenSubtitleDialog2.OpenSubtitleListFragment.onSubtitleDownloaded(first as OpenSubtitleDialog2.OpenSubtitleListFragment, second as OpenSubtitleItem, p1 as HashMap<*, *>)
            23 -> VlcAudioTrackDialogFragment.onAudioUrlLoaded(first as VlcAudioTrackDialogFragment, second as FileItem, p1 as ArrayList<*>)
            24 -> MovieDetailInfoFragment.playFileWithProgress(first as MovieDetailInfoFragment, second as FileItem, p1 as FileItem)
            // Tag 25 takes the BooleanRef as first and the fragment as second, unlike tag 24,
            // where the fragment comes first.
            25 -> MovieDetailInfoFragment.onTrailerLoaded(first as Ref.BooleanRef, second as MovieDetailInfoFragment, p1 as Trailer)
            26 -> UserInfoViewModel.onUserInfoChanged(first as UserInfoViewModel, second as FragmentUserInfoBinding, p1 as UserInfoModel)
            27 -> MovieDetailViewModel.onTrailerUrlResponse(first as MovieDetailViewModel, second as Trailer, p1 as HashMap<*, *>)
            // Any tag outside 0..28, including a negative one, falls through to the else branch
            // below, not only tag 29.
            28 -> MovieDetailViewModel.onParentFileResponse(first as MovieDetailViewModel, second as Function1<*, *>, p1 as FileParentResponse)
            else -> MovieDetailViewModel.onTrailerUrlError(first as MovieDetailViewModel, second as String, p1 as ApiException)
        }
    }
}
