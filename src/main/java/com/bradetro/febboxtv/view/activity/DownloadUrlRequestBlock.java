/*
 * Adapts one Function1 callback to three different static handlers on VideoPlayVideoModel and
 * VideoPreviewModel, and keeps every value each handler needs besides the callback argument. Each
 * constructor fixes kind at 0, 1 or 2. invoke switches on kind, casts the incoming argument to
 * HashMap, RetrofitCoroutineDSL or RetrofitCoroutineListDSL, and passes it last, after the stored
 * values. The fields first to fourth are plain storage slots, and what each one holds depends on
 * kind.
 */
package com.bradetro.febboxtv.view.activity;

import android.os.Parcelable;

import com.bradetro.febboxtv.base.BaseObservableViewModel;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.http.RetrofitCoroutineListDSL;
import com.bradetro.febboxtv.model.DownloadUrl;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.view.detail.VideoPreviewModel;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class DownloadUrlRequestBlock implements Function1 {
    /**
     * Only the constructors set this. Kinds 0 and 1 pair model with a VideoPlayVideoModel and item
     * with a FileItem, while kind 2 pairs them with a VideoPreviewModel and a DownloadUrl. The
     * casts in invoke rely on this pairing.
     */
    public final int kind;
    public final String first;
    public final String second;
    public final BaseObservableViewModel model;
    /**
     * Typed as Parcelable so that a FileItem or a DownloadUrl can share the one slot.
     */
    public final Parcelable item;
    public final String third;
    public final String fourth;

    public DownloadUrlRequestBlock(VideoPlayVideoModel videoPlayVideoModel, String str, String str2, FileItem fileItem, String str3, String str4) {
        this.kind = 0;
        this.model = videoPlayVideoModel;
        this.first = str;
        this.second = str2;
        this.item = fileItem;
        this.third = str3;
        this.fourth = str4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // If the argument has the wrong runtime type for the current kind, its cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                HashMap map = (HashMap) obj;
                return VideoPlayVideoModel.requestVipTranscodeRankLambda43((VideoPlayVideoModel) this.model, this.first, this.second, (FileItem) this.item, this.third, this.fourth, map);
            case 1:
                RetrofitCoroutineDSL retrofitCoroutineDSL = (RetrofitCoroutineDSL) obj;
                return VideoPlayVideoModel.onVipTranscodeRankSuccessLambda40(this.first, this.second, (VideoPlayVideoModel) this.model, (FileItem) this.item, this.third, this.fourth, retrofitCoroutineDSL);
            default:
                RetrofitCoroutineListDSL retrofitCoroutineListDSL = (RetrofitCoroutineListDSL) obj;
                return VideoPreviewModel.onDownloadPreviewImagesClickLoadTvDownloadUrl(this.first, this.second, this.third, (VideoPreviewModel) this.model, (DownloadUrl) this.item, this.fourth, retrofitCoroutineListDSL);
        }
    }

    /**
     * This constructor differs from the kind-0 constructor only in where the view model sits in
     * the parameter list. Moving that argument at a call site quietly selects the other handler.
     */
    public DownloadUrlRequestBlock(String str, String str2, VideoPlayVideoModel videoPlayVideoModel, FileItem fileItem, String str3, String str4) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.model = videoPlayVideoModel;
        this.item = fileItem;
        this.third = str3;
        this.fourth = str4;
    }

    /**
     * The only constructor that yields kind 2, which routes to
     * onDownloadPreviewImagesClickLoadTvDownloadUrl on the preview model.
     */
    public DownloadUrlRequestBlock(String str, String str2, String str3, VideoPreviewModel videoPreviewModel, DownloadUrl downloadUrl, String str4) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.model = videoPreviewModel;
        this.item = downloadUrl;
        this.fourth = str4;
    }
}
