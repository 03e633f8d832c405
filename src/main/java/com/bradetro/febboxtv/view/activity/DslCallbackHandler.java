/*
 * Routes the results and failures of a RetrofitCoroutineDSL request back to the video playback
 * model, keeping the DSL instance so the target can reach it. Kinds 0 and 1 handle the subtitle
 * upload result and error. Kinds 2, 3 and the default handle an API error, a result and a request
 * error of the model.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;

import kotlin.jvm.functions.Function1;

/**
 * 持有 RetrofitCoroutineDSL 的请求回调分发器。
 */
public final class DslCallbackHandler implements Function1<Object, Object> {
    public final int kind;
    public final RetrofitCoroutineDSL dsl;

    public DslCallbackHandler(RetrofitCoroutineDSL dsl, int kind) {
        this.kind = kind;
        this.dsl = dsl;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object e) {
        // Only the result branches, kinds 0 and 3, accept an argument of any type; the others cast
        // it to ApiException.
        switch (kind) {
            case 0:
                return VideoPlayVideoModel$uploadSelectSubtitle$1.onUploadResult(this.dsl, e);
            case 1:
                return VideoPlayVideoModel$uploadSelectSubtitle$1.onUploadError(this.dsl, (ApiException) e);
            case 2:
                return VideoPlayVideoModel.onDslApiError(this.dsl, (ApiException) e);
            case 3:
                return VideoPlayVideoModel.onDslResult(this.dsl, e);
            default:
                return VideoPlayVideoModel.onDslRequestError(this.dsl, (ApiException) e);
        }
    }
}
