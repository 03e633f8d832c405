/*
 * A Function1 that pairs a VideoPlayVideoModel with one string and forwards the callback argument
 * to a VideoPlayVideoModel handler chosen by kind. Kind 0 expects a List, kind 1 a VideoInfo, and
 * other kinds a RetrofitCoroutineDSL.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.VideoInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VideoPlayInvokeAdapter implements Function1 {
    public final int kind;
    public final String value;
    public final VideoPlayVideoModel model;

    /**
     * The two-argument form always yields kind 2. That path serves requestSelectSubtitleLambda45,
     * which receives the string before the model.
     */
    public VideoPlayInvokeAdapter(VideoPlayVideoModel videoPlayVideoModel, String str) {
        this.kind = 2;
        this.value = str;
        this.model = videoPlayVideoModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                return VideoPlayVideoModel.requestSameLevelVideosLambda38(this.model, this.value, list);
            case 1:
                VideoInfo videoInfo = (VideoInfo) obj;
                return VideoPlayVideoModel.requestVideoImdbInfoLambda17(this.model, this.value, videoInfo);
            default:
                return VideoPlayVideoModel.requestSelectSubtitleLambda45(this.value, this.model, (RetrofitCoroutineDSL) obj);
        }
    }

    /**
     * The caller sets kind here. Kinds 0 and 1 pass the model first and the string second.
     */
    public VideoPlayInvokeAdapter(VideoPlayVideoModel videoPlayVideoModel, String str, int i) {
        this.kind = i;
        this.model = videoPlayVideoModel;
        this.value = str;
    }
}
