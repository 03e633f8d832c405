/*
 * Holds nothing but kind; on invoke it casts its three arguments and forwards them to one of
 * thirty static functions chosen by kind. Twenty-nine of them take a scope receiver, a Composer
 * and a boxed Integer, while case 2 instead takes an Applier, a SlotWriter and a RememberManager.
 * Because no other state is captured, two instances with the same kind behave identically. The
 * caller must pass arguments whose types match what the selected branch casts them to.
 */
package app.composable;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;

import coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.bradetro.febboxtv.compose.ui.composables.ComposableSingletons$ActorHorizontalListKt;
import com.bradetro.febboxtv.compose.ui.composables.ComposableSingletons$LoadingContainerKt;
import com.bradetro.febboxtv.compose.ui.composables.common.ComposableSingletons$DownloadBtnKt;
import com.bradetro.febboxtv.compose.ui.screens.download.ComposableSingletons$ChooseDownloadLanguageScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.download.ComposableSingletons$DownloadScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicPlayScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$MusicScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.music.ComposableSingletons$SimilarMusicsScreenKt;
import com.bradetro.febboxtv.compose.ui.screens.search.ComposableSingletons$SearchResultScreenKt;
import com.bradetro.febboxtv.view.dialog.ComposableSingletons$ChooseDownloadLocationDialogKt;
import com.bradetro.febboxtv.view.dialog.ComposableSingletons$NoBindFileDialogKt;
import com.bradetro.febboxtv.view.dialog.ComposableSingletons$NoHighDataDialogKt;
import com.player.badges.audio.ComposableSingletons$DtsBadgeKt;
import com.player.badges.audio.ComposableSingletons$FlacBadgeKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambda implements Function3 {
    /**
     * Selects the target in invoke: 0 to 28 are listed cases, and every other value reaches
     * noHighDataBoldText.
     */
    public final int kind;

    public ComposableSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 are the only branches with a RowScope receiver.
                return ComposableSingletons$DtsBadgeKt.invokeDtsLabel((RowScope) first, (Composer) second, (Integer) third);
            case 1:
                return ComposableSingletons$FlacBadgeKt.invokeFlacLabel((RowScope) first, (Composer) second, (Integer) third);
            case 2:
                // The one branch whose arguments are Compose runtime types rather than a scope, a
                // Composer and an Integer.
                return Operation.TestOperation.a((Applier) first, (SlotWriter) second, (RememberManager) third);
            case 3:
                // The receiver here is coil's SubcomposeAsyncImageScope, not a layout scope.
                return ComposableSingletons$SubcomposeAsyncImageKt.a((SubcomposeAsyncImageScope) first, (Composer) second, (Integer) third);
            case 4:
                // Kinds 4 and 5 call functions with the same name, boxContent, in different
                // classes; only the kind tells them apart.
                return ComposableSingletons$ActorHorizontalListKt.boxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 5:
                return ComposableSingletons$LoadingContainerKt.boxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 6:
                // Kinds 6 to 10 map to renderDownloadStatus6, 5, 1, 2 and 8 in that order, so the
                // kind number does not match the function suffix.
                return ComposableSingletons$DownloadBtnKt.renderDownloadStatus6((BoxScope) first, (Composer) second, (Integer) third);
            case 7:
                return ComposableSingletons$DownloadBtnKt.renderDownloadStatus5((BoxScope) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons$DownloadBtnKt.renderDownloadStatus1((BoxScope) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons$DownloadBtnKt.renderDownloadStatus2((BoxScope) first, (Composer) second, (Integer) third);
            case 10:
                return ComposableSingletons$DownloadBtnKt.renderDownloadStatus8((BoxScope) first, (Composer) second, (Integer) third);
            case 11:
                return ComposableSingletons$ChooseDownloadLanguageScreenKt.invokeArrowUpIcon((BoxScope) first, (Composer) second, (Integer) third);
            case 12:
                // Takes a LazyGridItemScope receiver, as kind 21 does; passing a BoxScope here
                // fails the cast.
                return ComposableSingletons$DownloadScreenKt.invokeDownloadedLabel((LazyGridItemScope) first, (Composer) second, (Integer) third);
            case 13:
                // Kinds 13 to 16 call fourthBoxContent, firstBoxContent, secondBoxContent and
                // thirdBoxContent in that order, and kinds 17 to 19 likewise start with
                // thirdBoxContent.
                return ComposableSingletons$MusicPlayScreenKt.fourthBoxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 14:
                return ComposableSingletons$MusicPlayScreenKt.firstBoxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 15:
                return ComposableSingletons$MusicPlayScreenKt.secondBoxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 16:
                return ComposableSingletons$MusicPlayScreenKt.thirdBoxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 17:
                return ComposableSingletons$MusicScreenKt.thirdBoxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 18:
                return ComposableSingletons$MusicScreenKt.firstBoxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 19:
                return ComposableSingletons$MusicScreenKt.secondBoxContent((BoxScope) first, (Composer) second, (Integer) third);
            case 20:
                return ComposableSingletons$SimilarMusicsScreenKt.renderCountRow((BoxScope) first, (Composer) second, (Integer) third);
            case 21:
                return ComposableSingletons$SearchResultScreenKt.renderAllFebLabel((LazyGridItemScope) first, (Composer) second, (Integer) third);
            case 22:
                return ComposableSingletons$ChooseDownloadLocationDialogKt.locationTitleText((BoxScope) first, (Composer) second, (Integer) third);
            case 23:
                return ComposableSingletons$ChooseDownloadLocationDialogKt.locationCardText((BoxScope) first, (Composer) second, (Integer) third);
            case 24:
                // Kinds 24 and 25 take a LazyItemScope receiver, unlike the BoxScope used by the
                // other dialog branches.
                return ComposableSingletons$ChooseDownloadLocationDialogKt.contentSpacerItem((LazyItemScope) first, (Composer) second, (Integer) third);
            case 25:
                return ComposableSingletons$ChooseDownloadLocationDialogKt.footerSpacerItem((LazyItemScope) first, (Composer) second, (Integer) third);
            case 26:
                // 26 calls noBindFileText, while 27, 28 and the default call the three
                // NoHighDataDialogKt functions.
                return ComposableSingletons$NoBindFileDialogKt.noBindFileText((BoxScope) first, (Composer) second, (Integer) third);
            case 27:
                return ComposableSingletons$NoHighDataDialogKt.noHighDataTitleText((BoxScope) first, (Composer) second, (Integer) third);
            case 28:
                return ComposableSingletons$NoHighDataDialogKt.noHighDataSecondaryText((BoxScope) first, (Composer) second, (Integer) third);
            // The default covers 29 and any value outside 0 to 28, including negatives.
            default:
                return ComposableSingletons$NoHighDataDialogKt.noHighDataBoldText((BoxScope) first, (Composer) second, (Integer) third);
        }
    }
}
