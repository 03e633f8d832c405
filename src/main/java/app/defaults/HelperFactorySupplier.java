/*
 * Supplies thirty no-argument factory calls through one Function0 chosen by caseIndex, with no
 * captured object. Indices 0 to 5 call the app's helper createInstance methods and 6 returns the
 * default badge palette. The rest call static functions in the Compose, lifecycle, Room,
 * saved-state and SQLite libraries. Whether repeated invoke calls return new or shared objects is
 * decided by each callee, not here.
 */
package app.defaults;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.bradetro.febboxtv.utils.helper.DownloadFileHelper;
import com.bradetro.febboxtv.utils.helper.FilePreviewModeHelper;
import com.bradetro.febboxtv.utils.helper.FileSortHelper;
import com.bradetro.febboxtv.utils.helper.SeasonSelectHelper;
import com.bradetro.febboxtv.utils.helper.UserInfoJsonHelper;
import com.bradetro.febboxtv.utils.helper.VideoProgressHelper;
import com.player.badges.theme.BadgePaletteKt;

import kotlin.jvm.functions.Function0;

public final class HelperFactorySupplier implements Function0 {
    /**
     * Values 0 to 28 map to their own call. Every other value, including negatives, reaches the
     * FrameworkSQLiteDatabase default case.
     */
    public final int caseIndex;

    public HelperFactorySupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Example: new HelperFactorySupplier(3).invoke() returns
        // SeasonSelectHelper.createInstance(). The result is typed Object, so callers must cast it
        // to the type they expect.
        switch (this.caseIndex) {
            case 0:
                return DownloadFileHelper.createInstance();
            case 1:
                return FilePreviewModeHelper.createInstance();
            case 2:
                return FileSortHelper.createInstance();
            case 3:
                return SeasonSelectHelper.createInstance();
            case 4:
                return UserInfoJsonHelper.createInstance();
            case 5:
                return VideoProgressHelper.createInstance();
            case 6:
                // Among the app cases, this is the only one outside the createInstance pattern; it
                // returns a palette from a top-level function.
                return BadgePaletteKt.getDefaultBadgePalette();
            case 7:
                return TransitionKt.d();
            case 8:
                return ReceiveContentConfigurationKt.a();
            case 9:
                return ContextMenuArea_androidKt.a();
            case 10:
                // Cases 10 and 11 call two different functions of TextContextMenuProviderKt, so
                // swapping the indices changes which one runs.
                return TextContextMenuProviderKt.a();
            case 11:
                return TextContextMenuProviderKt.b();
            case 12:
                return PlatformSelectionBehaviors_androidKt.b();
            case 13:
                return SelectionContainerKt.b();
            case 14:
                return SelectionRegistrarKt.a();
            case 15:
                return TextSelectionColorsKt.a();
            case 16:
                return RippleThemeKt.a();
            case 17:
                return CompositionErrorContextKt.a();
            case 18:
                return InspectionTablesKt.a();
            case 19:
                return SpanStyleKt.a();
            case 20:
                return ViewModelLazy.a();
            case 21:
                return LocalLifecycleOwnerKt.a();
            case 22:
                return LocalViewModelStoreOwner.a();
            case 23:
                // Cases 23 to 27 all target TriggerBasedInvalidationTracker, each index reaching a
                // different static function. Their numbering must match what the creating code
                // expects exactly.
                return TriggerBasedInvalidationTracker.e();
            case 24:
                return TriggerBasedInvalidationTracker.b();
            case 25:
                return TriggerBasedInvalidationTracker.a();
            case 26:
                return TriggerBasedInvalidationTracker.f();
            case 27:
                return TriggerBasedInvalidationTracker.d();
            case 28:
                return SavedStateRegistryImpl.b();
            default:
                // Reached by 29 and by any out-of-range index, so a wrong index yields this result
                // instead of an error.
                return FrameworkSQLiteDatabase.d();
        }
    }
}
