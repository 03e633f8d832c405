/*
 * Forwards a Boolean, for index 0, or an OnBackPressedEvent, for any other index, to instance
 * methods on OfflineFragment.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.model.OnBackPressedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfflineFragmentDispatcher implements Function1 {
    public final int index;
    public final OfflineFragment fragment;

    public OfflineFragmentDispatcher(OfflineFragment offlineFragment, int i) {
        this.index = i;
        this.fragment = offlineFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                this.fragment.onReloadRequested((Boolean) obj);
                // The handlers return nothing, so Unit.INSTANCE is returned to meet the Function1
                // result that Kotlin callers read.
                return Unit.INSTANCE;
            default:
                this.fragment.scrollToTopOnBack((OnBackPressedEvent) obj);
                return Unit.INSTANCE;
        }
    }
}
