/*
 * A Function1 that keeps two strings and a VideoPlayVideoModel and hands them, along with a
 * RetrofitCoroutineDSL argument, to a VideoPlayVideoModel request handler. Kind 0 targets
 * requestSubtitleListLambda21 and kind 1 targets requestVideoImdbInfoLambda19.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;

import kotlin.jvm.functions.Function1;

public final class VideoPlayRequestCallback implements Function1 {
    public final int kind;
    public final String first;
    public final VideoPlayVideoModel model;
    public final String second;

    /**
     * This constructor differs from the other only in placing the model between the strings. This
     * order gives kind 1, while strings followed by the model give kind 0.
     */
    public VideoPlayRequestCallback(String str, VideoPlayVideoModel videoPlayVideoModel, String str2) {
        this.kind = 1;
        this.first = str;
        this.model = videoPlayVideoModel;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VideoPlayVideoModel.requestSubtitleListLambda21(this.first, this.model, this.second, (RetrofitCoroutineDSL) obj);
            default:
                return VideoPlayVideoModel.requestVideoImdbInfoLambda19(this.first, this.model, this.second, (RetrofitCoroutineDSL) obj);
        }
    }

    public VideoPlayRequestCallback(String str, String str2, VideoPlayVideoModel videoPlayVideoModel) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.model = videoPlayVideoModel;
    }
}
