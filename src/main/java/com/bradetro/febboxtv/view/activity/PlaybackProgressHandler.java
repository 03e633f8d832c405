/*
 * Forwards callbacks from online address loading and from saving the playing progress to static
 * handlers, each given the held coroutine scope. Kind 0 reports an online address error. Kinds 1
 * to 8 form failure and success pairs for four separate progress saves: odd kinds take a Throwable
 * and even kinds a String result.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.http.ApiException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * 在线地址与播放进度保存回调的分发器，按 kind 选择目标方法。
 */
public final class PlaybackProgressHandler implements Function1<Object, Object> {
    public final int kind;
    public final CoroutineScope scope;

    public PlaybackProgressHandler(CoroutineScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    /**
     * 按 kind 分发回调参数。
     */
    @Override
    public final Object invoke(Object e) {
        // Kind 8, and any value outside 0 to 7, reaches the fourth success handler, so a wrong
        // kind is not rejected; its argument is simply cast to String.
        switch (kind) {
            case 0:
                // This is the only branch that expects an ApiException.
                return VideoPlayVideoModel$getOnlineUrls$1.onOnlineUrlsError(this.scope, (ApiException) e);
            case 1:
                return VideoPlayVideoModel$savePlayingProgress$2.onFirstProgressSaveFailed(this.scope, (Throwable) e);
            case 2:
                return VideoPlayVideoModel$savePlayingProgress$2.onFirstProgressSaved(this.scope, (String) e);
            case 3:
                return VideoPlayVideoModel$savePlayingProgress$2.onSecondProgressSaveFailed(this.scope, (Throwable) e);
            case 4:
                return VideoPlayVideoModel$savePlayingProgress$2.onSecondProgressSaved(this.scope, (String) e);
            case 5:
                return VideoPlayVideoModel$savePlayingProgress$2.onThirdProgressSaveFailed(this.scope, (Throwable) e);
            case 6:
                return VideoPlayVideoModel$savePlayingProgress$2.onThirdProgressSaved(this.scope, (String) e);
            case 7:
                return VideoPlayVideoModel$savePlayingProgress$2.onFourthProgressSaveFailed(this.scope, (Throwable) e);
            default:
                return VideoPlayVideoModel$savePlayingProgress$2.onFourthProgressSaved(this.scope, (String) e);
        }
    }
}
