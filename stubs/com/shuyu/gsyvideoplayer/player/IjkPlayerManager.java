// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IjkPlayerManager (GSYVideoPlayer is not served by any registry):
// the player manager of the ijk engine (IjkMediaPlayer, a plain stand-in as its native code doesn't load here).
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.Message;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkPlayerManager extends BasePlayerManager {
    private static int logLevel = IjkMediaPlayer.IJK_LOG_DEFAULT;

    protected IjkMediaPlayer mediaPlayer;
    private boolean needMute;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, Message message, List<VideoOptionModel> optionModelList, ICacheManager cacheManager) {
        GSYModel model = (GSYModel) message.obj;
        // In this stub the log level set through setLogLevel is never applied, and the cache
        // manager and the model's cache flag are ignored. The library's manager passes the log
        // level to IjkMediaPlayer's native logging and routes cached playback through the cache
        // manager.
        mediaPlayer = new IjkMediaPlayer();
        if (GSYVideoType.isMediaCodec()) {
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        }
        if (optionModelList != null) {
            for (VideoOptionModel option : optionModelList) {
                if (option.getValueType() == VideoOptionModel.VALUE_TYPE_INT) {
                    mediaPlayer.setOption(option.getCategory(), option.getName(), option.getValueInt());
                } else {
                    mediaPlayer.setOption(option.getCategory(), option.getName(), option.getValueString());
                }
            }
        }
        mediaPlayer.setDataSource(model.getUrl(), model.getMapHeadData());
        mediaPlayer.setLooping(model.isLooping());
        if (model.getSpeed() != 1f && model.getSpeed() > 0) mediaPlayer.setSpeed(model.getSpeed());
        if (needMute) mediaPlayer.setVolume(0f, 0f);
        initSuccess(model);
    }

    public IjkTrackInfo[] getTrackInfo() {
        return mediaPlayer == null ? null : mediaPlayer.getTrackInfo();
    }

    public int getSelectedTrack(int trackType) {
        return mediaPlayer == null ? -1 : mediaPlayer.getSelectedTrack(trackType);
    }

    public void selectTrack(int track) {
        if (mediaPlayer != null) mediaPlayer.selectTrack(track);
    }

    public void deselectTrack(int track) {
        if (mediaPlayer != null) mediaPlayer.deselectTrack(track);
    }

    @Override
    public void showDisplay(Message msg) {
        if (mediaPlayer != null) mediaPlayer.setSurface(msg == null ? null : (Surface) msg.obj);
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        // In this stub soundTouch is ignored and any speed is passed on, even zero or below. The
        // library's manager skips speeds that are not above zero and turns on the engine's
        // soundtouch option when soundTouch is true.
        if (mediaPlayer != null) mediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed, soundTouch);
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
    }

    @Override
    public void setVolume(float left, float right) {
        if (mediaPlayer != null) mediaPlayer.setVolume(left, right);
    }

    @Override
    public void releaseSurface() {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public long getNetSpeed() {
        // This stub always reports 0. The library's manager returns the engine's TCP speed while
        // an engine exists.
        return 0;
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public int getVideoSarNum() {
        return mediaPlayer == null ? 1 : mediaPlayer.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return mediaPlayer == null ? 1 : mediaPlayer.getVideoSarDen();
    }

    @Override
    public boolean isSurfaceSupportLockCanvas() {
        return true;
    }
}
