/*
 * Routes the playback model's request callbacks to static handlers, giving each the held model so
 * it can update it. Each request has its own group of kinds: a result handler, often a Disposable
 * handler for the subscription, and sometimes an error handler. Examples are subtitles at 8 and 9
 * and subtitle upload at 17 to 19. The last branch configures a RetrofitCoroutineDSL request.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.SelectSubtitleResponse;
import com.bradetro.febboxtv.model.SubtitleResponse;
import com.bradetro.febboxtv.model.TrafficFlow;
import com.bradetro.febboxtv.model.UploadSubtitleResponse;
import com.bradetro.febboxtv.model.VideoQualityResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * VideoPlayVideoModel 请求回调的分发器，按 kind 选择目标方法。
 */
public final class VideoPlayModelHandler implements Function1<Object, Object> {
    public final int kind;
    /**
     * Every branch uses it, so one model can own many handler instances that differ only in kind.
     */
    public final VideoPlayVideoModel model;

    public VideoPlayModelHandler(VideoPlayVideoModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object e) {
        // Any kind from 22 up, or a negative one, falls to the configuring branch and casts the
        // argument to RetrofitCoroutineDSL.
        switch (kind) {
            case 0:
                return VideoPlayVideoModel$getOnlineUrls$1.onOnlineUrlsLoaded(this.model, (VideoQualityResponse) e);
            case 1:
                return VideoPlayVideoModel$getVideoUrl$1.onVideoUrlError(this.model, (ApiException) e);
            case 2:
                // The Disposable branches, here and at kinds 6, 9, 11 and 18, receive the
                // subscription handle of an Rx chain.
                return VideoPlayVideoModel$getVideoUrl$1.onVideoUrlSubscribe(this.model, (Disposable) e);
            case 3:
                return VideoPlayVideoModel.onPlayInfoResult(this.model, (String) e);
            case 4:
                return VideoPlayVideoModel.onTrafficFlowLoaded(this.model, (TrafficFlow) e);
            case 5:
                return VideoPlayVideoModel.onPlayListLoaded(this.model, (List) e);
            case 6:
                return VideoPlayVideoModel.onPlayListSubscribe(this.model, (Disposable) e);
            case 7:
                // Receives Unit, so this handler signals completion rather than carrying data.
                return VideoPlayVideoModel.onRequestCompleted(this.model, (Unit) e);
            case 8:
                return VideoPlayVideoModel.onSubtitlesLoaded(this.model, (SubtitleResponse) e);
            case 9:
                return VideoPlayVideoModel.onSubtitlesSubscribe(this.model, (Disposable) e);
            case 10:
                return VideoPlayVideoModel.onSelectSubtitleLoaded(this.model, (SelectSubtitleResponse) e);
            case 11:
                return VideoPlayVideoModel.onSelectSubtitleSubscribe(this.model, (Disposable) e);
            case 12:
                return VideoPlayVideoModel.onListResult(this.model, (List) e);
            case 13:
                // Kinds 13 to 16 pair a Throwable failure with a String success, first for a save
                // and then for an update.
                return VideoPlayVideoModel.onSaveFailed(this.model, (Throwable) e);
            case 14:
                return VideoPlayVideoModel.onSaveSucceeded(this.model, (String) e);
            case 15:
                return VideoPlayVideoModel.onUpdateFailed(this.model, (Throwable) e);
            case 16:
                return VideoPlayVideoModel.onUpdateSucceeded(this.model, (String) e);
            case 17:
                return VideoPlayVideoModel.onSubtitleUploadError(this.model, (ApiException) e);
            case 18:
                return VideoPlayVideoModel.onSubtitleUploadSubscribe(this.model, (Disposable) e);
            case 19:
                return VideoPlayVideoModel.onSubtitleUploaded(this.model, (UploadSubtitleResponse) e);
            case 20:
                // Needs an ArrayList specifically, while kinds 5 and 12 accept any List.
                return VideoPlayVideoModel.onItemsLoaded(this.model, (ArrayList) e);
            case 21:
                return VideoPlayVideoModel.onLoadError(this.model, (ApiException) e);
            default:
                return VideoPlayVideoModel.configureRequest(this.model, (RetrofitCoroutineDSL) e);
        }
    }
}
