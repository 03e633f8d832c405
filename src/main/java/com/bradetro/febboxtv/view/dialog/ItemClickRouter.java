/*
 * Serves two roles from one object. As a list item click listener it routes the adapter, view and
 * position to one of nine dialog handlers chosen by type. As an RxJava Predicate it forwards each
 * tested value to the speed test fragment. The target is held as Object and cast for the active
 * role: a predicate needs a TestSpeedLongCallback target, and a click listener needs the dialog
 * class of its case.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.functions.Predicate;

/** Routes list item clicks to the handler chosen by {@code type}; also serves as a speed test predicate. */
public final class ItemClickRouter implements OnItemClickListener, Predicate {
    public final int type;
    public final Object target;

    public ItemClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Ignores type entirely; the result is whatever invokeBooleanPredicate returns for the target
     * and value.
     */
    @Override
    public boolean test(Object value) {
        return TestNetSpeedFragment.invokeBooleanPredicate((TestSpeedLongCallback) this.target, value);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 0 to 7 each name one dialog or fragment; any other value, negatives included, goes to
        // the VLC audio track handler.
        switch (this.type) {
            case 0:
                AudioTracksDialogFragment.onAudioTrackItemClick((AudioTracksDialogFragment) this.target, adapter, view, position);
                return;
            case 1:
                // The target here is the nested FilesListFragment, not the outer dialog.
                ChooseExternalDialogFragment.FilesListFragment.handleItemClick((ChooseExternalDialogFragment.FilesListFragment) this.target, adapter, view, position);
                return;
            case 2:
                ChooseLanguageDialog.onLanguageItemClick((ChooseLanguageDialog) this.target, adapter, view, position);
                return;
            case 3:
                LastSaidFragment.onItemClick((LastSaidFragment) this.target, adapter, view, position);
                return;
            case 4:
                // As in case 1, the target is the nested list fragment rather than
                // OpenSubtitleDialog2 itself.
                OpenSubtitleDialog2.OpenSubtitleListFragment.onSubtitleItemClick((OpenSubtitleDialog2.OpenSubtitleListFragment) this.target, adapter, view, position);
                return;
            case 5:
                OpenSubtitleDialogFragment.onSubtitleItemClick((OpenSubtitleDialogFragment) this.target, adapter, view, position);
                return;
            case 6:
                SeasonSelectDialog.onSeasonItemClick((SeasonSelectDialog) this.target, adapter, view, position);
                return;
            case 7:
                SubtitleDialogFragment.onSubtitleItemClick((SubtitleDialogFragment) this.target, adapter, view, position);
                return;
            default:
                VlcAudioTrackDialogFragment.onTrackItemClick((VlcAudioTrackDialogFragment) this.target, adapter, view, position);
                return;
        }
    }
}
