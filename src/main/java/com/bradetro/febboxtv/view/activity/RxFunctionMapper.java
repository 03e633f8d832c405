/*
 * Lets Kotlin single-argument functions serve as RxJava mapping functions. apply casts the held
 * function to the handler class the kind expects and passes it, with the incoming item, to a
 * static mapper. Kinds 0 to 2 serve video address loading, 3 to 5 subtitle transcoding, 6 playback
 * ticks, and 7 onward the playback model.
 */
package com.bradetro.febboxtv.view.activity;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * 把 Kotlin 函数交给 RxJava 使用的转换器，按 kind 选择目标方法。
 */
public final class RxFunctionMapper implements Function {
    public final int kind;
    /**
     * Declared as any Function1, but each branch casts it. For example, kind 0 needs a
     * VideoUrlProgressHandler and kind 5 a TransCodeSubtitleMapper, otherwise apply throws
     * ClassCastException.
     */
    public final Function1 function;

    public RxFunctionMapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * 转换 RxJava apply 回调入参。
     */
    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                return VideoPlayVideoModel$getVideoUrl$1.applyProgressHandler((VideoUrlProgressHandler) this.function, t);
            case 1:
                return VideoPlayVideoModel$getVideoUrl$1.applyUrlResultHandler((VideoUrlResultHandler) this.function, t);
            case 2:
                return VideoPlayVideoModel$getVideoUrl$1.applyProgressErrorHandler((VideoUrlProgressHandler) this.function, t);
            case 3:
                return TransCodeSubtitleActivity.applyTransCodeMapper((VideoPlayErrorHandler) this.function, t);
            case 4:
                return TransCodeSubtitleActivity.applyTransCodeResultMapper((VideoPlayErrorHandler) this.function, t);
            case 5:
                return TransCodeSubtitleActivity.applySubtitleMapper((TransCodeSubtitleMapper) this.function, t);
            case 6:
                return VideoPlayActivity.applyTickMapper((VideoPlayErrorHandler) this.function, t);
            case 7:
                return VideoPlayVideoModel.applyErrorHandler((VideoPlayErrorHandler) this.function, t);
            case 8:
                return VideoPlayVideoModel.applyModelMapper((VideoPlayModelMapper) this.function, t);
            // Kind 9, and any value not listed above, uses the model function mapper.
            default:
                return VideoPlayVideoModel.applyModelFunction((VideoPlayModelFunction) this.function, t);
        }
    }
}
