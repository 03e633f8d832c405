/*
 * Binds a FileItem and its VideoPlayVideoModel into a single Function1 that forwards the callback
 * argument to one of four static VideoPlayVideoModel handlers, chosen by kind. For kinds 0 to 3
 * the argument is cast to RetrofitCoroutineDSL, RetrofitCoroutineListDSL, VideoInfo or
 * ApiException, in that order.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.http.RetrofitCoroutineListDSL;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.VideoInfo;

import kotlin.jvm.functions.Function1;

public final class FileItemCallback implements Function1 {
    public final int kind;
    public final FileItem fileItem;
    public final VideoPlayVideoModel model;

    /**
     * The two-argument form always builds kind 3, which falls to the default branch and hands an
     * ApiException to initListenerLambda4Lambda2Lambda1.
     */
    public FileItemCallback(VideoPlayVideoModel videoPlayVideoModel, FileItem fileItem) {
        this.kind = 3;
        this.model = videoPlayVideoModel;
        this.fileItem = fileItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VideoPlayVideoModel.initListenerLambda4RequestCurrFileImdb(this.fileItem, this.model, (RetrofitCoroutineDSL) obj);
            case 1:
                RetrofitCoroutineListDSL retrofitCoroutineListDSL = (RetrofitCoroutineListDSL) obj;
                return VideoPlayVideoModel.requestAudioTracksLambda(this.fileItem, this.model, retrofitCoroutineListDSL);
            case 2:
                return VideoPlayVideoModel.initListenerLambda4Lambda2Lambda0(this.fileItem, this.model, (VideoInfo) obj);
            // This handler takes the model before the file item, unlike the other three.
            default:
                return VideoPlayVideoModel.initListenerLambda4Lambda2Lambda1(this.model, this.fileItem, (ApiException) obj);
        }
    }

    /**
     * The caller picks the kind here. Any value outside 0 to 2 also reaches the ApiException
     * branch.
     */
    public FileItemCallback(FileItem fileItem, VideoPlayVideoModel videoPlayVideoModel, int i) {
        this.kind = i;
        this.fileItem = fileItem;
        this.model = videoPlayVideoModel;
    }
}
