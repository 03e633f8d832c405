/*
 * Routes a click to one of two static handlers on TranslateSubtitleActivity, passing along the
 * activity, its view binding and the clicked view. The kind fixed at construction picks the
 * handler.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import com.bradetro.febboxtv.databinding.ActivityTranslateSubtitleBinding;

public final class TranslateSubtitleClickListener implements View.OnClickListener {
    public final int kind;
    public final TranslateSubtitleActivity activity;
    public final ActivityTranslateSubtitleBinding binding;

    public TranslateSubtitleClickListener(TranslateSubtitleActivity activity2, ActivityTranslateSubtitleBinding activityTranslateSubtitleBinding, int i) {
        this.kind = i;
        this.activity = activity2;
        this.binding = activityTranslateSubtitleBinding;
    }

    @Override
    public final void onClick(View p0) {
        // Kind 0 selects onTranslateClick; every other value, negatives included, falls through to
        // onConfirmClick.
        switch (this.kind) {
            case 0:
                TranslateSubtitleActivity.onTranslateClick(this.activity, this.binding, p0);
                return;
            default:
                TranslateSubtitleActivity.onConfirmClick(this.activity, this.binding, p0);
                return;
        }
    }
}
