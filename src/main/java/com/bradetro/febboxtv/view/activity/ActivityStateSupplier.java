/*
 * Adapts a no-argument Kotlin function into one of three calls on the stored value, chosen by the
 * kind fixed at construction.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * 无参回调的分发器，按 kind 调用 Activity 方法或处理 Compose 状态。
 */
public final class ActivityStateSupplier implements Function0<Object> {
    public final int kind;
    /**
     * Untyped, so it must be a ChooseCountryActivity for kind 0, a MutableState for kind 1 and a
     * VideoPlayActivity for any other kind, or the cast throws.
     */
    public final Object value;

    public ActivityStateSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * 按 kind 分发调用。
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChooseCountryActivity.invokeCountryAction((ChooseCountryActivity) this.value);
            case 1:
                return MovieDetailActivity.toggleState((MutableState) this.value);
            default:
                return VideoPlayActivity.invokeAction((VideoPlayActivity) this.value);
        }
    }
}
