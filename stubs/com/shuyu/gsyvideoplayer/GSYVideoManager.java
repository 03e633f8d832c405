// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer is not served by any registry):
// the one manager all video views play through: it makes the chosen engine (PlayerFactory), wires the engine's
// events to the view that plays, and passes the view's commands on. Calls come on the main thread.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Message;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager videoManager;

    private IPlayerManager player;
    private GSYMediaPlayerListener listener;
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private ICacheManager cacheManager;
    private Surface surface;
    private int bufferPoint;
    private int videoWidth;
    private int videoHeight;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    /** Stops and frees the engine; the view that played is told it is done. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener l = manager.listener;
        manager.releaseMediaPlayer();
        manager.listener = null;
        if (l != null) l.onCompletion();
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList == null ? new ArrayList<>() : optionModelList;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) player.setNeedMute(needMute);
    }

    @Override
    public IPlayerManager getPlayer() {
        return player;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Here prepare runs the engine set-up at once on the calling thread, while the library's
     * manager sends it as a message to a handler on its own background thread.
     */
    @Override
    public void prepare(Context context, String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache) {
        releaseMediaPlayer();
        bufferPoint = 0;
        videoWidth = 0;
        videoHeight = 0;
        IPlayerManager manager = PlayerFactory.getPlayManager();
        player = manager;
        if (manager instanceof BasePlayerManager) {
            ((BasePlayerManager) manager).setInitSuccessListener((mediaPlayer, model) -> {
                if (player == manager) startEngine(mediaPlayer);
            });
        }
        Message message = Message.obtain();
        message.obj = new GSYModel(url, mapHeadData, loop, speed, cache);
        try {
            manager.initVideoPlayer(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    message, optionModelList, cacheManager);
            if (needMute) manager.setNeedMute(true);
            if (surface != null) showDisplay(surface);
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void startEngine(IMediaPlayer mediaPlayer) {
        if (mediaPlayer == null) return;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) listener.onAutoCompletion();
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            bufferPoint = percent;
            if (listener != null) listener.onBufferingUpdate(percent);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (listener != null) listener.onSeekComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (listener != null) listener.onInfo(what, extra);
            return false;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            videoWidth = width;
            videoHeight = height;
            if (listener != null) listener.onVideoSizeChanged();
        });
        try {
            mediaPlayer.prepareAsync();
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void showDisplay(Surface s) {
        Message msg = Message.obtain();
        msg.obj = s;
        player.showDisplay(msg);
    }

    @Override
    public void releaseMediaPlayer() {
        if (player != null) {
            IPlayerManager p = player;
            player = null;
            p.release();
        }
        bufferPoint = 0;
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (player != null) {
            if (surface == null) player.releaseSurface();
            else showDisplay(surface);
        }
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void stop() {
        if (player != null) player.stop();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) player.seekTo(time);
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public int getVideoWidth() {
        if (videoWidth > 0) return videoWidth;
        return player == null ? 0 : player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        if (videoHeight > 0) return videoHeight;
        return player == null ? 0 : player.getVideoHeight();
    }

    @Override
    public int getBufferedPercentage() {
        if (player == null) return 0;
        int p = player.getBufferedPercentage();
        return p > 0 ? p : bufferPoint;
    }

    /** No play-through cache is used. */
    @Override
    public boolean isCacheFile() {
        return false;
    }
}
