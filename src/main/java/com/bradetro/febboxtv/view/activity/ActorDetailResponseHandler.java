/*
 * Handles the actor detail request for ActorDetailActivity. Kind 0 receives the loaded
 * ActorDetailResponse, and any other kind receives the RetrofitCoroutineDSL that configures the
 * request.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.ActorDetailResponse;

import kotlin.jvm.functions.Function1;

/**
 * ActorDetailActivity 演员详情请求回调的分发器。
 */
public final class ActorDetailResponseHandler implements Function1<Object, Object> {
    public final int kind;
    public final ActorDetailActivity activity;

    public ActorDetailResponseHandler(ActorDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object e) {
        // Both branches pass the same held activity, so one activity can hold one instance that
        // configures the request and another that handles its result.
        switch (kind) {
            case 0:
                return ActorDetailActivity.onActorDetailLoaded(this.activity, (ActorDetailResponse) e);
            default:
                return ActorDetailActivity.configureActorDetailRequest(this.activity, (RetrofitCoroutineDSL) e);
        }
    }
}
