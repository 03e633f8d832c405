/*
 * Routes six single-argument callbacks to static CollectFragment handlers by an index fixed at
 * construction. Index 0 takes a HomeTabType, 1 an OnBackPressedEvent, 2 and 3 a Boolean, 4 an
 * ApiException, and any other value a Disposable.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.HomeTabType;
import com.bradetro.febboxtv.model.OnBackPressedEvent;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class CollectFragmentDispatcher implements Function1 {
    public final int index;
    public final CollectFragment fragment;

    public CollectFragmentDispatcher(CollectFragment collectFragment, int i) {
        this.index = i;
        this.fragment = collectFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indices 2 and 3 both take a Boolean but reach onRefreshSignal and onCollectRefresh
        // respectively. Only the index decides which runs, so a wrong index calls the other
        // handler without any cast error.
        switch (this.index) {
            case 0:
                return CollectFragment.onHomeTabChanged(this.fragment, (HomeTabType) obj);
            case 1:
                return CollectFragment.onBackPressedScroll(this.fragment, (OnBackPressedEvent) obj);
            case 2:
                return CollectFragment.onRefreshSignal(this.fragment, (Boolean) obj);
            case 3:
                return CollectFragment.onCollectRefresh(this.fragment, (Boolean) obj);
            case 4:
                return CollectFragment.onCancelError(this.fragment, (ApiException) obj);
            default:
                return CollectFragment.onCancelStarted(this.fragment, (Disposable) obj);
        }
    }
}
