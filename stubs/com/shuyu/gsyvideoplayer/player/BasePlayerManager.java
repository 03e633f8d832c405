// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.BasePlayerManager (GSYVideoPlayer is not served by any registry):
// the base of the player managers: a manager calls initSuccess once its engine is built for a model, and the one
// who asked (GSYVideoManager) then wires the engine's listeners and prepares it.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.model.GSYModel;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BasePlayerManager implements IPlayerManager {

    public interface InitSuccessListener {
        void onPlayerInitSuccess(IMediaPlayer mediaPlayer, GSYModel model);
    }

    private InitSuccessListener initSuccessListener;

    public void setInitSuccessListener(InitSuccessListener listener) {
        initSuccessListener = listener;
    }

    protected void initSuccess(GSYModel model) {
        if (initSuccessListener != null) initSuccessListener.onPlayerInitSuccess(getMediaPlayer(), model);
    }
}
