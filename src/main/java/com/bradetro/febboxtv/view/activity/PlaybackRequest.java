/*
 * A Function1 that binds a Subtitle and a VideoPlayVideoModel and forwards the callback argument
 * to one of three subtitle handlers on VideoPlayVideoModel. Kind 0 casts the argument to an OkHttp
 * ResponseBody, kind 1 to ApiException, and any other kind to a List.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.model.Subtitle;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class PlaybackRequest implements Function1 {
    public final int kind;
    public final Subtitle subtitle;
    public final VideoPlayVideoModel model;

    /**
     * The two-argument form always fixes kind 0, the ResponseBody path.
     */
    public PlaybackRequest(Subtitle subtitle, VideoPlayVideoModel videoPlayVideoModel) {
        this.kind = 0;
        this.subtitle = subtitle;
        this.model = videoPlayVideoModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseBody responseBody = (ResponseBody) obj;
                return VideoPlayVideoModel.requestSelectSubtitleConvertSubtitle(this.subtitle, this.model, responseBody);
            case 1:
                return VideoPlayVideoModel.requestSelectSubtitleSubtitleCodeLambda40(this.model, this.subtitle, (ApiException) obj);
            default:
                List list = (List) obj;
                return VideoPlayVideoModel.requestSelectSubtitleSubtitleCodeLambda36(this.model, this.subtitle, list);
        }
    }

    /**
     * The caller chooses kind here. Both error and list handlers take the model first, then the
     * subtitle.
     */
    public PlaybackRequest(VideoPlayVideoModel videoPlayVideoModel, Subtitle subtitle, int i) {
        this.kind = i;
        this.model = videoPlayVideoModel;
        this.subtitle = subtitle;
    }
}
