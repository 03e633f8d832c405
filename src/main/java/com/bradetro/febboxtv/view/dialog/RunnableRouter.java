/*
 * Runs one of six posted tasks chosen by type, casting the captured target to what that task
 * needs. Targets range from dialogs to a subtitle view binding, a Kotlin Function0 and a TextView.
 * Whether run succeeds therefore depends on the caller pairing the target with the right type.
 */
package com.bradetro.febboxtv.view.dialog;

import android.widget.TextView;

import com.bradetro.febboxtv.databinding.FragmentSubtitleBinding;

import kotlin.jvm.functions.Function0;

/** Routes posted tasks to the handler chosen by {@code type}. */
public final class RunnableRouter implements Runnable {
    public final int type;
    public final Object target;

    public RunnableRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ChooseLanguageDialog.runPostedTask((ChooseLanguageDialog) this.target);
                return;
            case 1:
                SubtitleDialogFragment.clearSubtitleList((SubtitleDialogFragment) this.target);
                return;
            case 2:
                // The target is the subtitle view binding, not the fragment.
                SubtitleDialogFragment.enableOpenSubtitleFocus((FragmentSubtitleBinding) this.target);
                return;
            case 3:
                TestNetSpeedFragment.runDoTest((TestNetSpeedFragment) this.target);
                return;
            case 4:
                // The target is a no-argument function handed to the speed test fragment's UI
                // helper.
                TestNetSpeedFragment.invokeOnUi((Function0) this.target);
                return;
            default:
                VideoCompleteDialog.requestFocusOnView((TextView) this.target);
                return;
        }
    }
}
