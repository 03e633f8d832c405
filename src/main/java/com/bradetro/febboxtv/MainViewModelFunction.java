/*
 * Binds a MainViewModel to one of two static steps as a Function1. Selector 0 passes a
 * RetrofitCoroutineDSL to configureTrafficRequest, and any other value passes a TrafficFlow to
 * handleTrafficFlow.
 */
package com.bradetro.febboxtv;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.TrafficFlow;

import kotlin.jvm.functions.Function1;

public final class MainViewModelFunction implements Function1 {
    public final int selector;
    public final MainViewModel model;

    public MainViewModelFunction(MainViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p) {
        // Whatever the static method returns is returned unchanged as invoke's result.
        return switch (selector) {
            case 0 -> MainViewModel.configureTrafficRequest(model, (RetrofitCoroutineDSL) p);
            default -> MainViewModel.handleTrafficFlow(model, (TrafficFlow) p);
        };
    }
}
