/*
 * Single-argument callback for VideoPlayActivity. Each instance serves one of twenty-two cases,
 * fixed at construction by kind. It casts its argument to the type that case's static handler
 * takes and returns the handler's result. The imported model, Disposable, map and list types are
 * used only for these casts.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.model.DownloadUrl;
import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.PlayerEngine;
import com.bradetro.febboxtv.model.Subtitle;
import com.bradetro.febboxtv.model.TrafficFlow;
import com.bradetro.febboxtv.model.TranscodeStatus;
import com.bradetro.febboxtv.model.WaitingTranscodeSubtitle;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VideoPlayCallbackDispatcher implements Function1 {
    public final int kind;
    public final VideoPlayActivity activity;

    public VideoPlayCallbackDispatcher(VideoPlayActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A cast that does not match the argument's runtime type throws ClassCastException, while
        // a null argument passes every reference cast.
        switch (this.kind) {
            case 0:
                return VideoPlayActivity.onTranscodeStatus(this.activity, (TranscodeStatus) obj);
            case 1:
                return VideoPlayActivity.onMessage(this.activity, (String) obj);
            case 2:
                // Kind 2 unboxes to int before the call, so a null argument here throws
                // NullPointerException. Case 14 instead passes the Integer object itself.
                return VideoPlayActivity.onQualitySelected(this.activity, ((Integer) obj).intValue());
            case 3:
                return VideoPlayActivity.onSubtitleSelected(this.activity, (Subtitle) obj);
            case 4:
                return VideoPlayActivity.onPlayerEngineChanged(this.activity, (PlayerEngine) obj);
            case 5:
                return VideoPlayActivity.onLoadingChanged(this.activity, (Boolean) obj);
            case 6:
                return VideoPlayActivity.onSubtitleLoaded(this.activity, (Subtitle) obj);
            case 7:
                return VideoPlayActivity.onSubtitleTranslated(this.activity, (Subtitle) obj);
            case 8:
                // Case 8 demands a LinkedHashMap, whereas case 13 accepts any HashMap; a
                // LinkedHashMap also satisfies case 13 because it extends HashMap.
                return VideoPlayActivity.onQualityMapLoaded(this.activity, (LinkedHashMap) obj);
            case 9:
                return VideoPlayActivity.onTrafficFlow(this.activity, (TrafficFlow) obj);
            case 10:
                return VideoPlayActivity.onPlayStateChanged(this.activity, (Boolean) obj);
            case 11:
                return VideoPlayActivity.onListLoaded(this.activity, (List) obj);
            case 12:
                return VideoPlayActivity.onWaitingTranscodeSubtitle(this.activity, (WaitingTranscodeSubtitle) obj);
            case 13:
                return VideoPlayActivity.onMapLoaded(this.activity, (HashMap) obj);
            case 14:
                return VideoPlayActivity.onAudioTrackSelected(this.activity, (Integer) obj);
            case 15:
                return VideoPlayActivity.onSubtitleUploaded(this.activity, (Subtitle) obj);
            case 16:
                return VideoPlayActivity.onFullscreenChanged(this.activity, (Boolean) obj);
            case 17:
                return VideoPlayActivity.onDownloadUrl(this.activity, (DownloadUrl) obj);
            case 18:
                return VideoPlayActivity.onSubtitleDownloaded(this.activity, (Subtitle) obj);
            case 19:
                return VideoPlayActivity.onSubscribed(this.activity, (Disposable) obj);
            case 20:
                // The tick value arrives as a boxed Long and is passed on without unboxing, so
                // null reaches onTick as is.
                return VideoPlayActivity.onTick(this.activity, (Long) obj);
            // Every kind outside 0 to 20, such as 21 or -1, lands here and expects a FileItem.
            default:
                return VideoPlayActivity.onFileItem(this.activity, (FileItem) obj);
        }
    }
}
