/*
 * Keeps a TvPlayVideoView, a VideoPlayVideoModel and a long. When invoked, it casts its argument
 * to Long and passes all four to setVipTranscodedVideoUrlLambda29. An argument that is not a Long
 * throws ClassCastException.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.view.widget.TvPlayVideoView;

import kotlin.jvm.functions.Function1;

public final class VideoUrlSource implements Function1 {
    public final TvPlayVideoView videoView;
    public final VideoPlayVideoModel model;
    public final long value;

    public VideoUrlSource(TvPlayVideoView tvPlayVideoView, VideoPlayVideoModel videoPlayVideoModel, long j) {
        this.videoView = tvPlayVideoView;
        this.model = videoPlayVideoModel;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return VideoPlayVideoModel.setVipTranscodedVideoUrlLambda29(this.videoView, this.model, this.value, (Long) obj);
    }
}
