/*
 * Configures a RetrofitCoroutineDSL for subtitle requests using two captured strings. Kind 0 sets
 * up a subtitle upload, and any other kind sets up a subtitle request of the playback model.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;

import kotlin.jvm.functions.Function1;

/**
 * 字幕相关请求的 RetrofitCoroutineDSL 配置回调。
 */
public final class SubtitleUploadHandler implements Function1<Object, Object> {
    public final int kind;
    public final String first;
    public final String second;

    public SubtitleUploadHandler(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * 按 kind 配置对应请求。
     */
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // The strings are passed in construction order, first before second, ahead of the
                // DSL.
                return VideoPlayVideoModel$uploadSelectSubtitle$1.configureUploadRequest(this.first, this.second, (RetrofitCoroutineDSL) p1);
            default:
                return VideoPlayVideoModel.configureSubtitleRequest(this.first, this.second, (RetrofitCoroutineDSL) p1);
        }
    }
}
