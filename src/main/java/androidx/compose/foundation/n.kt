/*
 * Routes one input to twenty different calls, chosen by [a], that span tooltips, staggered-grid
 * placement, text-field selection, LiveData transformation, lifecycle effects, database access,
 * image painter state and several app screens. Each branch casts the input and the three captured
 * fields to the types its call takes and returns that call's result. The two secondary
 * constructors fix selectors 17 and 18 and lay out their arguments across [b], [c], [d]; other
 * selectors come through the public primary constructor, whose callers must match field contents
 * to the chosen branch.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import coil3.compose.AsyncImagePainter
import coil3.compose.internal.UtilsKt
import com.bradetro.febboxtv.compose.model.FileAndParentInfo
import com.bradetro.febboxtv.compose.ui.screens.download.TvDownloadScreenKt
import com.bradetro.febboxtv.compose.ui.screens.music.MusicScreenKt
import com.bradetro.febboxtv.compose.ui.screens.search.ShareLinkFilesScreenKt
import com.bradetro.febboxtv.compose.ui.screens.theater.TheaterScreenKt
import com.bradetro.febboxtv.compose.vm.FileFolderUiState
import com.bradetro.febboxtv.compose.vm.ShareLinkFilesViewModel
import com.bradetro.febboxtv.compose.vm.TvDownloadViewModel
import com.bradetro.febboxtv.compose.vm.music.MusicHomeUiState
import com.bradetro.febboxtv.model.BindEpisode
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.VideoPreviewModel
import com.bradetro.febboxtv.view.dialog.ChooseDownloadLocationDialog
import com.bradetro.febboxtv.view.page.theater.TheaterViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Function object whose [invoke] passes its argument and the captured values [b], [c], [d]
 * to the body selected by [a].
 */
class n(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Function1<Any?, Any?> {

    /**
     * Puts firstText in [b], the activity in [c] and secondText in [d]; branch 17 reorders them
     * back to (activity, firstText, secondText, list).
     */
    constructor(activity: ImagePreviewActivity?, firstText: String?, secondText: String?) : this(
        firstText,
        17,
        activity,
        secondText
    )

    /**
     * Puts text in [b], model in [c] and url in [d]; branch 18 passes them as (model, url, text,
     * list).
     */
    constructor(model: VideoPreviewModel?, url: DownloadUrl?, text: String?) : this(
        text,
        18,
        model,
        url
    )

    /**
     * Casts to nullable types let null through but throw ClassCastException when a value of
     * another type is stored, so a mismatch between [a] and the fields surfaces here at call time,
     * not at construction.
     */
    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                val receiver = input as SemanticsPropertyReceiver?
                BasicTooltipKt.c(b as String?, c as CoroutineScope?, d as BasicTooltipState?, receiver)
            }
            // Branches 1 and 2 call different staggered-grid functions and put the measure context
            // in opposite fields: [c] here, [b] in branch 2.
            1 -> {
                val scope = input as Placeable.PlacementScope?
                LazyStaggeredGridMeasureKt.c(b as List<Any?>?, c as LazyStaggeredGridMeasureContext?, d as LazyLayoutMeasureScope?, scope)
            }
            // Here the item list must be an ArrayList, not just any List as in branch 1.
            2 -> {
                val measureScope = d as LazyLayoutMeasureScope?
                val scope = input as Placeable.PlacementScope?
                val items = c as ArrayList<Any?>?
                LazyStaggeredGridMeasureKt.a(b as LazyStaggeredGridMeasureContext?, items, measureScope, scope)
            }
            3 -> {
                val offset = input as Offset?
                TextFieldSelectionState.k(b as Function0<Any?>?, c as TextFieldSelectionState?, d as Function0<Any?>?, offset)
            }
            // Unlike branch 3, which places the state between two functions, here it sits between
            // two long refs.
            4 -> {
                val ref = d as Ref.LongRef?
                val offset = input as Offset?
                TextFieldSelectionState.a(b as Ref.LongRef?, c as TextFieldSelectionState?, ref, offset)
            }
            5 -> {
                val scope = input as TextContextMenuBuilderScope?
                TextFieldSelectionState_androidKt.b(b as TextFieldSelectionState?, c as CoroutineScope?, d as Context?, scope)
            }
            // The input is passed uncast, so any value, including null, reaches the call.
            6 -> {
                val ref = c as Ref.ObjectRef<Any?>?
                val liveData = d as MediatorLiveData<Any?>?
                Transformations.e(b as Function1<Any?, Any?>?, ref, liveData, input)
            }
            // Branches 7 to 9 all take a DisposableEffectScope input and a lifecycle owner in [b];
            // they differ in the second field and in the call.
            7 -> {
                val scope = input as DisposableEffectScope?
                LifecycleEffectKt.c(b as LifecycleOwner?, c as Lifecycle.Event?, d as State<Any?>?, scope)
            }
            8 -> {
                val scope = input as DisposableEffectScope?
                LifecycleEffectKt.e(b as LifecycleOwner?, c as LifecycleStartStopEffectScope?, d as Function1<Any?, Any?>?, scope)
            }
            9 -> {
                val scope = input as DisposableEffectScope?
                LifecycleEffectKt.s(b as LifecycleOwner?, c as LifecycleResumePauseEffectScope?, d as Function1<Any?, Any?>?, scope)
            }
            // [d] must be an object array; a primitive array stored there throws
            // ClassCastException.
            10 -> {
                val database = input as SupportSQLiteDatabase?
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(b as String?, c as String?, d as Array<Any?>?, database)
            }
            // Branches 11 and 12 share the painter-state input; 11 takes three painters and 12
            // takes three functions from the fields.
            11 -> {
                val state = input as AsyncImagePainter.State?
                UtilsKt.b(b as Painter?, c as Painter?, d as Painter?, state)
            }
            12 -> {
                val state = input as AsyncImagePainter.State?
                UtilsKt.a(b as Function1<Any?, Any?>?, c as Function1<Any?, Any?>?, d as Function1<Any?, Any?>?, state)
            }
            // Branches 13 to 16 each take a Context from a captured field, but from [b], [c], [d]
            // and [c] respectively.
            13 -> {
                val info = input as FileAndParentInfo?
                TvDownloadScreenKt.showQualityDialog(b as Context?, c as BindEpisode?, d as TvDownloadViewModel?, info)
            }
            14 -> {
                val scope = input as LazyListScope?
                MusicScreenKt.musicHomeContent(b as MusicHomeUiState?, c as Context?, d as Function2<Any?, Any?, Unit>?, scope)
            }
            // [c] must hold the Success state specifically; any other FileFolderUiState subtype
            // stored there throws.
            15 -> {
                val item = input as FileItem?
                val success = c as FileFolderUiState.Success?
                ShareLinkFilesScreenKt.handleFileItem(b as ShareLinkFilesViewModel?, success, d as Context?, item)
            }
            16 -> {
                val scope = input as LazyListScope?
                TheaterScreenKt.populateHomeList(b as State<Any?>?, c as Context?, d as TheaterViewModel?, scope)
            }
            // The input must be an ArrayList; the element type is not checked at run time, so only
            // the ArrayList class is verified by the cast.
            17 -> {
                val list = input as ArrayList<String>?
                ImagePreviewActivity.handleImageList(c as ImagePreviewActivity?, b as String?, d as String?, list)
            }
            18 -> {
                val list = input as ArrayList<Any?>?
                VideoPreviewModel.handlePreviewList(c as VideoPreviewModel?, d as DownloadUrl?, b as String?, list)
            }
            else -> {
                // Any selector from 19 upward, or any negative one, lands here and reads [c] and
                // [d] as mutable string states.
                val scope = input as LazyListScope?
                ChooseDownloadLocationDialog.locationListContent(b as State<Any?>?, c as MutableState<String>?, d as MutableState<String>?, scope)
            }
        }
    }
}
