/*
 * Lets a Kotlin single-argument function serve as an RxJava mapping Function, handing the function
 * and each emitted value to a static helper chosen by type. The field is typed Function1, but
 * every case casts it to a concrete callback class, so each type works only with the class its
 * case names. FileItemCallbackRouter is used by both the file response case and the subtitle file
 * case.
 */
package com.bradetro.febboxtv.view.dialog;

import com.bradetro.febboxtv.compose.ui.screens.download.CallbackDispatchLambda;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to an RxJava mapper, routed by {@code type}. */
public final class RxFunctionRouter implements Function {
    public final int type;
    public final Function1 function;

    public RxFunctionRouter(Function1 function1, int type) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final Object apply(Object value) {
        // The mapped result is whatever the helper returns. Any type outside 0 to 5 reaches the
        // speed test source helper and needs a TestSpeedLongCallback.
        switch (this.type) {
            case 0:
                return ChoosePlayFileDialog.mapFileResponse((FileItemCallbackRouter) this.function, value);
            case 1:
                return OpenSubtitleDialogFragment.mapSubtitleResponse((OpenSubtitleDialogCallback) this.function, value);
            case 2:
                return PreviewSubtitleDialog.mapWithDownloadCallback((CallbackDispatchLambda) this.function, value);
            case 3:
                return PreviewSubtitleDialog.mapWithPreviewCallback((PreviewSubtitleCallback) this.function, value);
            case 4:
                return SubtitleDialogFragment$initListener$4$2.mapSubtitleFiles((FileItemCallbackRouter) this.function, value);
            case 5:
                return TestNetSpeedFragment.invokeUnitFunction((TestSpeedModelCallback) this.function, value);
            default:
                return TestNetSpeedFragment.invokeSourceFunction((TestSpeedLongCallback) this.function, value);
        }
    }
}
