/*
 * Carries the data for one subtitle delay save in one of two roles. The first constructor sets
 * kind 0, where invoke reports the outcome along with the DSL, path and delay. The second sets
 * kind 1, where invoke starts the request by filling the DSL it is given.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;

import kotlin.jvm.functions.Function1;

/**
 * 保存字幕延迟的请求配置与结果回调。
 */
public final class SubtitleDelaySaver implements Function1<Object, Object> {
    public final int kind;
    public final Object payload;
    public final String path;
    public final int delay;

    public SubtitleDelaySaver(RetrofitCoroutineDSL payload, String path, int delay) {
        this.kind = 0;
        this.payload = payload;
        this.path = path;
        this.delay = delay;
    }


    public SubtitleDelaySaver(String videoId, String fileId, int delay) {
        this.kind = 1;
        this.path = videoId;
        // The file identifier goes into the untyped payload field, which kind 0 uses for the DSL
        // instead.
        this.payload = fileId;
        this.delay = delay;
    }

    /**
     * 处理保存结果，或配置保存请求。
     */
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return VideoPlayVideoModel$saveSubtitleDelay$1.onDelaySaved((RetrofitCoroutineDSL) this.payload, this.path, this.delay, p1);
            default:
                return VideoPlayVideoModel$saveSubtitleDelay$1.startDelaySaveRequest(this.path, (String) this.payload, this.delay, (RetrofitCoroutineDSL) p1);
        }
    }
}
