/*
 * Reports progress from each server during a video address lookup, carrying a URL and a list. Kind
 * 0 handles a VideoServerProgress update, and any other kind handles a Throwable.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.model.VideoServerProgress;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * 视频地址请求中服务器进度回调的分发器。
 */
public final class VideoUrlProgressHandler implements Function1<Object, Object> {
    public final int kind;
    public final String url;
    public final ArrayList list;

    /**
     * Takes kind as its first parameter, unlike most dispatchers here, which take it last.
     */
    public VideoUrlProgressHandler(int kind, String url, ArrayList list) {
        this.kind = kind;
        this.url = url;
        this.list = list;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return VideoPlayVideoModel$getVideoUrl$1.onServerProgress(this.url, this.list, (VideoServerProgress) p1);
            default:
                return VideoPlayVideoModel$getVideoUrl$1.onServerProgressError(this.url, this.list, (Throwable) p1);
        }
    }
}
