/*
 * One-argument callback for SubtitleDialogFragment. Type 0 shows the subtitle panel for a Long
 * value, while types 1, 2 and any other type route an ApiException, a subscribe Disposable and a
 * loaded DownloadUrl to SubtitleDialogFragment$initListener$4$2.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.DownloadUrl;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class SubtitleDialogCallback implements Function1 {
    public final int type;
    public final SubtitleDialogFragment fragment;

    public SubtitleDialogCallback(SubtitleDialogFragment subtitleDialogFragment, int i) {
        this.type = i;
        this.fragment = subtitleDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 calls the fragment class itself and the other cases the nested class, all with
        // the same stored fragment.
        switch (this.type) {
            case 0:
                return SubtitleDialogFragment.showSubtitlePanel(this.fragment, (Long) obj);
            case 1:
                return SubtitleDialogFragment$initListener$4$2.onRequestError(this.fragment, (ApiException) obj);
            case 2:
                return SubtitleDialogFragment$initListener$4$2.onRequestSubscribe(this.fragment, (Disposable) obj);
            default:
                return SubtitleDialogFragment$initListener$4$2.onDownloadUrlLoaded(this.fragment, (DownloadUrl) obj);
        }
    }
}
