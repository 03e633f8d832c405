/*
 * Supplies a no-argument Kotlin function that calls a static SharedFragment start method with the
 * stored fragment and returns its result. Kind 0 picks onSharedStart, and any other kind picks
 * onReceiveStart.
 */
package com.bradetro.febboxtv.view.page;

import kotlin.jvm.functions.Function0;

public final class SharedFragmentSupplier implements Function0 {
    public final int kind;
    public final SharedFragment fragment;

    public SharedFragmentSupplier(SharedFragment sharedFragment, int i) {
        this.kind = i;
        this.fragment = sharedFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SharedFragment.onSharedStart(this.fragment);
            default:
                return SharedFragment.onReceiveStart(this.fragment);
        }
    }
}
