/*
 * Dispatches single-argument callbacks that need no captured object, only the kind. The targets
 * are handlers for API exceptions, mappers for parameter maps and string results, and a timer
 * tick. The argument's type depends on the kind: a HashMap for kinds 1, 2 and 4 and a Long for
 * kind 3. A wrong type throws ClassCastException.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * 不带上下文的单参数回调分发器，按 kind 选择目标方法。
 */
public final class VideoPlayErrorHandler implements Function1<Object, Object> {
    public final int kind;

    public VideoPlayErrorHandler(int kind) {
        this.kind = kind;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object p1) {
        // Kind 10 passes any object through without a cast. Kind 11, and every value outside 0 to
        // 10, expects a String message.
        switch (kind) {
            case 0:
                return VideoPlayVideoModel$saveSubtitleDelay$1.onDelaySaveError((ApiException) p1);
            case 1:
                return TransCodeSubtitleActivity.mapTransCodeParams((HashMap) p1);
            case 2:
                return TransCodeSubtitleActivity.mapTransCodeResult((HashMap) p1);
            case 3:
                return VideoPlayActivity.onTimerTick((Long) p1);
            case 4:
                return VideoPlayVideoModel.mapParams((HashMap) p1);
            case 5:
                return VideoPlayVideoModel.mapStringResult((String) p1);
            case 6:
                return VideoPlayVideoModel.handleApiException((ApiException) p1);
            case 7:
                return VideoPlayVideoModel.mapStringResponse((String) p1);
            case 8:
                return VideoPlayVideoModel.handleRequestApiException((ApiException) p1);
            case 9:
                return VideoPlayVideoModel.handleLoadApiException((ApiException) p1);
            case 10:
                return VideoPlayVideoModel.mapAnyResult(p1);
            default:
                return VideoPlayVideoModel.mapStringMessage((String) p1);
        }
    }
}
