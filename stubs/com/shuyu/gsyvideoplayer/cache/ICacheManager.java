// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.cache.ICacheManager (GSYVideoPlayer is not served by any registry):
// the cache a player manager may read through; no cache is used here, so nothing implements it.
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
