/*
 * Forwards focus changes to a static handler in one of three dialog fragments, casting the
 * captured DialogFragment to the class the chosen case needs.
 */
package com.bradetro.febboxtv.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Routes focus changes to the dialog handler chosen by {@code type}. */
public final class FocusListener2 implements View.OnFocusChangeListener {
    /**
     * 0 is the account manager footer handler and 1 the OpenSubtitleDialog2 more handler; any
     * other value is the SubtitleDialogFragment open subtitle handler.
     */
    public final int type;
    /**
     * Its runtime class must match the chosen case, or the cast throws ClassCastException on the
     * first focus change.
     */
    public final DialogFragment fragment;

    public FocusListener2(DialogFragment dialogFragment, int type) {
        this.type = type;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                AccountManagerFragment.onFootFocusChange((AccountManagerFragment) this.fragment, view, hasFocus);
                return;
            case 1:
                OpenSubtitleDialog2.onMoreFocusChanged((OpenSubtitleDialog2) this.fragment, view, hasFocus);
                return;
            default:
                SubtitleDialogFragment.onOpenSubtitleFocusChanged((SubtitleDialogFragment) this.fragment, view, hasFocus);
                return;
        }
    }
}
