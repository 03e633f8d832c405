/*
 * Wraps a MainActivity as a two-argument function that forwards a Composer and an int to one of
 * two static composable functions. Selector 0 picks onCreateContent, and any other value picks
 * composeRememberedActivity.
 */
package com.bradetro.febboxtv;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MainActivityComposeFunction implements Function2 {
    public final int selector;
    public final MainActivity activity;

    public MainActivityComposeFunction(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return switch (selector) {
            // (int) p2 unboxes an Integer, so a null second argument throws NullPointerException.
            case 0 -> MainActivity.onCreateContent(activity, (Composer) p1, (int) p2);
            default -> MainActivity.composeRememberedActivity(activity, (Composer) p1, (int) p2);
        };
    }
}
