/*
 * Click listener for SubtitleDialogFragment: type 0 runs onOpenSubtitleClick and any other type
 * opens a file picker, both given the fragment and the clicked view.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

public final class SubtitleDialogClickListener implements View.OnClickListener {
    public final int type;
    public final SubtitleDialogFragment fragment;

    public SubtitleDialogClickListener(SubtitleDialogFragment subtitleDialogFragment, int i) {
        this.type = i;
        this.fragment = subtitleDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0 all open the file picker.
        switch (this.type) {
            case 0:
                SubtitleDialogFragment.onOpenSubtitleClick(this.fragment, view);
                return;
            default:
                SubtitleDialogFragment.openFilePicker(this.fragment, view);
                return;
        }
    }
}
