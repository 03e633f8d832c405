/*
 * Passes every intercepted OkHttp call to Http.interceptRequest and returns its result.
 */
package com.bradetro.febboxtv.http;

import okhttp3.Interceptor;

public final class HttpChainInterceptor implements Interceptor {
    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) {
        return Http.interceptRequest(chain);
    }
}
