/*
 * Carries two ints and one untyped target into one of five unrelated calls: a DownloadFileDao_Impl
 * progress update, a ScrollNode placement step, an IME edit on a TextFieldBuffer, a MultiParagraph
 * call with a Path, or a TvShowsDetailViewModel page callback. The real type of the target depends
 * on the variant. It is cast only in the matching case, so the constructor accepts any object
 * unchecked.
 */
package app.db.bridge;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.vm.TvShowsDetailViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MixedArgAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    /**
     * Every branch passes text before start, though the fields are declared start first.
     */
    public final int start;
    public final int text;
    public final Object target;

    /**
     * The parameters come as text, start, variant, target; swapping the two ints still compiles
     * and reverses them in every call.
     */
    public MixedArgAction(int text, int start, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.text = text;
        this.start = start;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts both target and obj. Variant 0 needs a String target and a
        // SQLiteConnection; variant 4 or above, or any negative value, needs a
        // TvShowsDetailViewModel target and an ArrayList.
        switch (this.variant) {
            case 0:
                SQLiteConnection it = (SQLiteConnection) obj;
                return DownloadFileDao_Impl.updateProgress((String) this.target, this.text, this.start, it);
            case 1:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return ScrollNode.b((Placeable) this.target, this.text, this.start, placementScope);
            case 2:
                TextFieldBuffer buffer = (TextFieldBuffer) obj;
                return ImeEditCommand_androidKt.b((ImeEditCommandScope) this.target, this.text, this.start, buffer);
            case 3:
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                return MultiParagraph.b((Path) this.target, this.text, this.start, paragraphInfo);
            default:
                ArrayList operatePagerResult = (ArrayList) obj;
                return TvShowsDetailViewModel.onPageLoaded((TvShowsDetailViewModel) this.target, this.text, this.start, operatePagerResult);
        }
    }
}
