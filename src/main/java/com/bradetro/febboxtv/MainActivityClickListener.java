/*
 * Lets one listener class serve five MainActivity click handlers. The selector given at
 * construction decides which static handler receives the activity and the clicked view.
 */
package com.bradetro.febboxtv;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> MainActivity.onSearchClick(activity, v);
            case 1 -> MainActivity.onDownloadClick(activity, v);
            case 2 -> MainActivity.onAccountClick(activity, v);
            case 3 -> MainActivity.clickRegionParents(activity, v);
            // Selector 4, and any value outside 0 to 3, calls the traffic-detail handler.
            default -> MainActivity.clickTrafficDetail(activity, v);
        }
    }
}
