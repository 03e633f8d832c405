/*
 * Connects the splash screen's three single-value callbacks to static handlers on the activity,
 * selected by kind. The three callbacks build the IP info request, react to a timeout tick and
 * consume the loaded IP info.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.IpInfoModel;

import kotlin.jvm.functions.Function1;

/** kind 0 = setupIpInfoRequest, 1 = onSplashTimeout, otherwise onIpInfoLoaded. */
public final class SplashCallback implements Function1 {
    public final int kind;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return SplashActivity.setupIpInfoRequest(activity, (RetrofitCoroutineDSL) value);
            // The Long is cast, not unboxed, so it reaches the handler as an object and a null is
            // not rejected here.
            case 1: return SplashActivity.onSplashTimeout(activity, (Long) value);
            default: return SplashActivity.onIpInfoLoaded(activity, (IpInfoModel) value);
        }
    }
}
