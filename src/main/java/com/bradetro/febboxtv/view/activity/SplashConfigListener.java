/*
 * Forwards received online configuration data to the splash activity's static host configuration
 * handler, holding no state of its own.
 */
package com.bradetro.febboxtv.view.activity;

import com.bradetro.febboxtv.utils.config.OnlineConfigAgent;

public final class SplashConfigListener implements OnlineConfigAgent.OnlineConfigListener {
    @Override
    public final void onDataReceived(String data) {
        SplashActivity.applyHostConfig(data);
    }
}
