/*
 * One-argument callback driving the traffic request of TrafficHintDialogFragment. Type 0 receives
 * the RetrofitCoroutineDSL so the fragment can configure the request, type 1 the loaded
 * TrafficFlow, and any other type the ApiException on failure.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.TrafficFlow;

import kotlin.jvm.functions.Function1;

public final class TrafficHintCallback implements Function1 {
    public final int type;
    public final TrafficHintDialogFragment fragment;

    public TrafficHintCallback(TrafficHintDialogFragment trafficHintDialogFragment, int i) {
        this.type = i;
        this.fragment = trafficHintDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch returns the fragment hook's result unchanged.
        switch (this.type) {
            case 0:
                return TrafficHintDialogFragment.configureTrafficRequest(this.fragment, (RetrofitCoroutineDSL) obj);
            case 1:
                return TrafficHintDialogFragment.onTrafficLoaded(this.fragment, (TrafficFlow) obj);
            default:
                return TrafficHintDialogFragment.onTrafficError(this.fragment, (ApiException) obj);
        }
    }
}
