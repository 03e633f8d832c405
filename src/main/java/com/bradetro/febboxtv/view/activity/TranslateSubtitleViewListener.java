/*
 * Forwards a click, together with the activity and the clicked view, to a static handler on
 * TranslateSubtitleActivity chosen by the kind fixed at construction.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

public final class TranslateSubtitleViewListener implements View.OnClickListener {
    public final int kind;
    public final TranslateSubtitleActivity activity;

    public TranslateSubtitleViewListener(TranslateSubtitleActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View p0) {
        // Kind 0 selects onBackClick; every other value selects onLanguageClick.
        switch (this.kind) {
            case 0:
                TranslateSubtitleActivity.onBackClick(this.activity, p0);
                return;
            default:
                TranslateSubtitleActivity.onLanguageClick(this.activity, p0);
                return;
        }
    }
}
