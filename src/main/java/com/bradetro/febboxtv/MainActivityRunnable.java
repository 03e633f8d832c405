/*
 * Packages one of two MainActivity focus requests as a Runnable. Selector 0 runs requestTabFocus,
 * and every other value runs requestTabFocusNow.
 */
package com.bradetro.febboxtv;

public final class MainActivityRunnable implements Runnable {
    public final int selector;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0 -> MainActivity.requestTabFocus(activity);
            default -> MainActivity.requestTabFocusNow(activity);
        }
    }
}
