/*
 * Gives MainActivity ten one-argument callbacks through one class, with the constructor's selector
 * choosing which static method receives the activity and the cast argument. Selectors 0, 1, 2, 7
 * and the default expect a Boolean, 3 to 5 a Long, 6 a List and 8 a TrafficFlow.
 */
package com.bradetro.febboxtv;

import com.bradetro.febboxtv.model.TrafficFlow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MainActivityFunction implements Function1 {
    public final int selector;
    public final MainActivity activity;

    public MainActivityFunction(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // An argument of another type, such as a Long sent to selector 1, fails the cast with
        // ClassCastException before the method runs.
        return switch (selector) {
            case 0 -> MainActivity.onLoginFailure(activity, (Boolean) p);
            case 1 -> MainActivity.requestSearchIconFocus(activity, (Boolean) p);
            case 2 -> MainActivity.requestDownloadFocus(activity, (Boolean) p);
            case 3 -> MainActivity.requestSearchFocus(activity, (Long) p);
            case 4 -> MainActivity.focusSearchOnTimer(activity, (Long) p);
            case 5 -> MainActivity.requestTabLayoutFocus(activity, (Long) p);
            case 6 -> MainActivity.populateTabs(activity, (List) p);
            case 7 -> MainActivity.clearFilesFragment(activity, (Boolean) p);
            case 8 -> MainActivity.checkTrafficLimit(activity, (TrafficFlow) p);
            default -> MainActivity.selectAccountTab(activity, (Boolean) p);
        };
    }
}
