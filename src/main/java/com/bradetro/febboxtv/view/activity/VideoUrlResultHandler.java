/*
 * Forwards a list or error result together with one held value whose type depends on kind: a
 * String for kinds 0 and 1, and a TranslateSubtitleActivity for any other kind.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 视频地址结果与字幕列表回调的分发器。
 */
public final class VideoUrlResultHandler implements Function1<Object, Object> {
    public final int kind;
    public final Object value;

    public VideoUrlResultHandler(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object t) {
        // Kind 0 expects an ArrayList of results, kind 1 an ApiException, and every other kind any
        // List.
        switch (this.kind) {
            case 0:
                return VideoPlayVideoModel$getVideoUrl$1.onVideoUrlListResult((String) this.value, (ArrayList) t);
            case 1:
                return VideoPlayVideoModel.onUrlRequestError((String) this.value, (ApiException) t);
            default:
                return TranslateSubtitleActivity.onSubtitleListLoaded((TranslateSubtitleActivity) this.value, (List) t);
        }
    }
}
