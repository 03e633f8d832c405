// Stand-in for GSYVideoPlayer's exo2 module class tv.danmaku.ijk.media.exo2.Exo2PlayerManager (not served by any
// registry): the GSY player manager of the Exo engine, an IjkExo2MediaPlayer (media3 ExoPlayer). Subclasses choose
// the engine class by overriding createMediaPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.os.Message;
import android.view.Surface;

import androidx.media3.common.util.UnstableApi;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@UnstableApi
public class Exo2PlayerManager extends BasePlayerManager {
    protected IjkExo2MediaPlayer mediaPlayer;
    private boolean needMute;

    protected IjkExo2MediaPlayer createMediaPlayer(Context context) {
        return new IjkExo2MediaPlayer(context);
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, Message message, List<VideoOptionModel> optionModelList, ICacheManager cacheManager) {
        GSYModel model = (GSYModel) message.obj;
        mediaPlayer = createMediaPlayer(context);
        mediaPlayer.setLooping(model.isLooping());
        if (model.getSpeed() != 1f && model.getSpeed() > 0) mediaPlayer.setSpeed(model.getSpeed(), 1f);
        // The URL is always handed straight to the player here, and cacheManager, optionModelList
        // and the model's cache settings are ignored, unlike GSYVideoPlayer, whose manager passes
        // caching models to the cache manager or sets the player's cache directory first.
        mediaPlayer.setDataSource(context, android.net.Uri.parse(model.getUrl()), model.getMapHeadData());
        if (needMute) mediaPlayer.setVolume(0f, 0f);
        initSuccess(model);
    }

    @Override
    public void showDisplay(Message msg) {
        if (mediaPlayer == null) return;
        mediaPlayer.setSurface(msg == null ? null : (Surface) msg.obj);
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (mediaPlayer != null) mediaPlayer.setSpeed(speed, 1f);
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
        return mediaPlayer == null ? 0 : mediaPlayer.getBufferedPercentage();
    }

    @Override
    public long getNetSpeed() {
        // Always 0 in this stub, unlike GSYVideoPlayer's manager, which measures the app's network
        // receive speed through Android's TrafficStats while a player exists.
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
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public boolean isSurfaceSupportLockCanvas() {
        return false;
    }
}
