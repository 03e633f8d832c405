/*
 * No-argument callback that calls one of three static methods on TvShowsDetailActivity, chosen by
 * the kind fixed at construction, and returns that method's result.
 */
package com.bradetro.febboxtv.view.activity;

import kotlin.jvm.functions.Function0;

public final class TvShowsDetailSupplier implements Function0 {
    public final int kind;
    public final TvShowsDetailActivity activity;

    public TvShowsDetailSupplier(TvShowsDetailActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects onDismiss, 1 selects onRetry, and any other value selects onConfirm.
        switch (this.kind) {
            case 0:
                return TvShowsDetailActivity.onDismiss(this.activity);
            case 1:
                return TvShowsDetailActivity.onRetry(this.activity);
            default:
                return TvShowsDetailActivity.onConfirm(this.activity);
        }
    }
}
