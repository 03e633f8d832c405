/*
 * Supplies Compose content for a box layout scope. It forwards the scope, composer and change
 * flags to one of two composable content holders chosen by kind, and it holds no activity, only
 * that selector.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/** kind 0 = ComposableSingletons$SplashActivityKt.invokeWithScope, otherwise ComposableSingletons$TvShowsDetailActivityKt.invokeWithScope. */
public final class BoxScopeContentFunction implements Function3 {
    public final int kind;

    public BoxScopeContentFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            // The change flags arrive boxed, so a null value would throw NullPointerException on
            // unboxing.
            case 0: return ComposableSingletons$SplashActivityKt.invokeWithScope((BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default: return ComposableSingletons$TvShowsDetailActivityKt.invokeWithScope((BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
