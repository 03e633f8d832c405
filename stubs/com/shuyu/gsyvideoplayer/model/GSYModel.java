// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.GSYModel (GSYVideoPlayer is not served by any registry):
// what a player manager is asked to play, handed over as Message.obj.
package com.shuyu.gsyvideoplayer.model;

import java.util.Map;

public class GSYModel {
    private final String url;
    private final Map<String, String> mapHeadData;
    private final boolean looping;
    private final float speed;
    private final boolean cache;

    public GSYModel(String url, Map<String, String> mapHeadData, boolean looping, float speed, boolean cache) {
        this.url = url;
        this.mapHeadData = mapHeadData;
        this.looping = looping;
        this.speed = speed;
        this.cache = cache;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getMapHeadData() {
        return mapHeadData;
    }

    public boolean isLooping() {
        return looping;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isCache() {
        return cache;
    }
}
