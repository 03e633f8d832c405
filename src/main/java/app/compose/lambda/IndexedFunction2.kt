/*
 * Collapses many two-argument callbacks into one Function2 class. Each instance holds two captured
 * values and an integer kind. When invoked, it switches on kind, casts the captured values and its
 * two call arguments to the types the chosen target expects, and forwards them. Kind and captured
 * values must be chosen together at construction, because nothing checks them until invoke, where
 * a mismatched cast throws ClassCastException.
 */
package app.compose.lambda

import android.content.Context
import android.view.View
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.Modifier
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.tv.material3.ColorScheme
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.compose.model.music.MusicList
import com.bradetro.febboxtv.compose.theme.applyMaterialTheme
import com.bradetro.febboxtv.compose.ui.screens.download.onPopupAction
import com.bradetro.febboxtv.compose.ui.screens.music.MusicAlbumsDetailFragment
import com.bradetro.febboxtv.compose.ui.screens.music.MusicListDetailFragment
import com.bradetro.febboxtv.compose.ui.screens.music.MusicNewAddHisResActivity
import com.bradetro.febboxtv.compose.util.Result
import com.bradetro.febboxtv.http.v2.pipeline.FebBoxV2RequestPipeline
import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.view.dialog.ChooseDownloadQualityDialog
import com.bradetro.febboxtv.view.dialog.ChoosePlayFileDialog
import com.bradetro.febboxtv.view.dialog.PicSwitchEffectFragment
import com.bradetro.febboxtv.view.dialog.SubtitleDialogFragment
import com.bradetro.febboxtv.view.dialog.VideoQualityDialogFragment
import com.bradetro.febboxtv.view.fragment.MovieDetailInfoFragment
import com.bradetro.febboxtv.view.page.FilesFragment
import com.bradetro.febboxtv.view.page.FilesSelectFragment
import com.player.badges.binding.renderAudioCodecContent
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

// Shared two-argument lambda: `kind` selects which body runs with the captured values.
class IndexedFunction2(val first: Any?, val second: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 through 17 each have their own branch. Every other value, including negative ones,
     * falls to the theme branch, which casts first to ColorScheme and second to a composable
     * lambda.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> renderAudioCodecContent(first as String, second as Modifier, p1 as Composer, p2 as Int)
        // Unlike the other branches, this one passes p2 before p1, so callers supply the menu
        // builder scope first and the Context second.
        1 -> TextFieldSelectionState_androidKt.e(first as TextFieldSelectionState, second as CoroutineScope, p2 as Context, p1 as TextContextMenuBuilderScope)
        // p2 is forwarded without a cast, so any type is accepted here, and only p1 must be an
        // Int.
        2 -> ComposerKt.b(first as RememberManager, second as SlotWriter, p1 as Int, p2)
        // Kinds 3 to 6 share one shape: a captured Context and model, then an Int and a second
        // value passed at call time.
        3 -> onPopupAction(first as Context, second as BindEpisode, p1 as Int, p2 as String)
        4 -> MusicAlbumsDetailFragment.playTrackItem(first as Context, second as MusicAlbum, p1 as Int, p2 as FileItem)
        5 -> MusicListDetailFragment.showItemDialog(first as Context, second as MusicList, p1 as Int, p2 as FileItem)
        6 -> MusicNewAddHisResActivity.showMusicItemDialog(first as Context, second as Result.Success<out MutableList<MusicList>>, p1 as Int, p2 as FileItem)
        // Both call arguments must be ByteArray. The captured second value is cast to a raw Map,
        // so its key and value types are not checked.
        7 -> FebBoxV2RequestPipeline.prepareAppRequest(first as FebBoxV2RequestPipeline, second as Map<*, *>, p1 as ByteArray, p2 as ByteArray)
        // Kinds 8, 9, 11, 12, 14 and 15 capture an adapter and its owner, then receive an Int
        // position and the clicked View. Kind 10 takes the same call arguments but captures an
        // IntRef first and the adapter second.
        8 -> ChooseDownloadQualityDialog.onQualityItemClick(first as BaseAdapter, second as ChooseDownloadQualityDialog, p1 as Int, p2 as View)
        9 -> ChoosePlayFileDialog.onPlayFileItemClick(first as BaseAdapter, second as ChoosePlayFileDialog, p1 as Int, p2 as View)
        10 -> PicSwitchEffectFragment.selectEffect(first as Ref.IntRef, second as BaseAdapter, p1 as Int, p2 as View)
        11 -> SubtitleDialogFragment.selectLocalSubtitle(first as BaseAdapter, second as SubtitleDialogFragment, p1 as Int, p2 as View)
        12 -> VideoQualityDialogFragment.onQualityItemClick(first as BaseAdapter, second as VideoQualityDialogFragment, p1 as Int, p2 as View)
        // The captured State is cast with a star projection, so its value type is not checked
        // here.
        13 -> MovieDetailInfoFragment.onDownloadMenuAction(first as MovieDetailInfoFragment, second as State<*>, p1 as Int, p2 as String)
        14 -> FilesFragment.onFolderItemClick(first as BaseAdapter, second as FilesFragment, p1 as Int, p2 as View)
        15 -> FilesSelectFragment.onSelectItemClick(first as BaseAdapter, second as FilesSelectFragment, p1 as Int, p2 as View)
        // As with kind 2, p2 passes through uncast, while p1 must be a SaverScope.
        16 -> SerializableSaverKt.b(first as KSerializer<*>, second as SavedStateConfiguration, p1 as SaverScope, p2)
        // p1 is cast to Unit, so the caller must pass Unit itself, and p2 must be a
        // CoroutineContext.Element.
        17 -> CombinedContext.b(first as Array<CoroutineContext>, second as Ref.IntRef, p1 as Unit, p2 as CoroutineContext.Element)
        else -> applyMaterialTheme(first as ColorScheme, second as Function2<Composer, Int, Unit>, p1 as Composer, p2 as Int)
    }
}
