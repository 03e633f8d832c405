/*
 * Exposes two MyApplication static methods as a Function1 bound to one application. Selector 0
 * passes an OkHttpClient.Builder to configureHttpClient, and any other value passes a String to
 * setupScreenMeasurement.
 */
package com.bradetro.febboxtv;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class MyApplicationFunction implements Function1 {
    public final int selector;
    public final MyApplication application;

    public MyApplicationFunction(MyApplication application, int selector) {
        this.selector = selector;
        this.application = application;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument is cast before the call, so a Builder sent with a nonzero selector throws
        // ClassCastException.
        return switch (selector) {
            case 0 -> MyApplication.configureHttpClient(application, (OkHttpClient.Builder) p);
            default -> MyApplication.setupScreenMeasurement(application, (String) p);
        };
    }
}
