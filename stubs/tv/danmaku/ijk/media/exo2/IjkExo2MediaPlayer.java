// Stand-in for GSYVideoPlayer's exo2 module class tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer (not served by any
// registry): the ijk engine contract handed on to media3's ExoPlayer (served), which does the playing. ExoPlayer's
// events are passed to the engine listeners: ready the first time = prepared, buffering = buffering start/end,
// ended = completion, errors, video size. Subclasses see ExoPlayer's Player.Listener and AnalyticsListener calls.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

@UnstableApi
public class IjkExo2MediaPlayer extends AbstractMediaPlayer implements Player.Listener, AnalyticsListener {
    protected final Context mAppContext;
    protected ExoPlayer mInternalPlayer;
    protected TrackSelector mTrackSelector;
    protected String mDataSource;
    protected Map<String, String> mHeaders = new HashMap<>();
    protected Surface mSurface;
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected boolean isPreparing;
    protected boolean isBuffering;
    protected boolean isLooping;
    protected float mSpeed = 1f;
    protected float mVolume = 1f;

    public IjkExo2MediaPlayer(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Used when the player is built by prepareAsync. */
    public void setTrackSelector(TrackSelector trackSelector) {
        mTrackSelector = trackSelector;
    }

    public TrackSelector getTrackSelector() {
        return mTrackSelector;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (sh == null) setSurface(null);
        else setSurface(sh.getSurface());
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mInternalPlayer != null) mInternalPlayer.setVideoSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        mDataSource = uri.toString();
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        if (headers != null) {
            mHeaders.clear();
            mHeaders.putAll(headers);
        }
        setDataSource(context, uri);
    }

    @Override
    public void setDataSource(String path) {
        setDataSource(mAppContext, Uri.parse(path));
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        throw new UnsupportedOperationException("file descriptors are not played");
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    /** Builds the ExoPlayer on the calling (looper) thread and prepares the source. */
    @Override
    public void prepareAsync() {
        if (mInternalPlayer != null) throw new IllegalStateException("already prepared");
        // Media comes from a plain DefaultHttpDataSource carrying mHeaders, with no disk cache,
        // unlike GSYVideoPlayer's player, which builds its sources through its ExoSourceManager
        // and can cache them.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(mHeaders);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(mAppContext)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(mAppContext, http)));
        if (mTrackSelector != null) builder.setTrackSelector(mTrackSelector);
        mInternalPlayer = builder.build();
        mInternalPlayer.addListener(this);
        mInternalPlayer.addAnalyticsListener(this);
        mInternalPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        mInternalPlayer.setPlaybackParameters(new PlaybackParameters(mSpeed));
        mInternalPlayer.setVolume(mVolume);
        if (mSurface != null) mInternalPlayer.setVideoSurface(mSurface);
        mInternalPlayer.setMediaItem(MediaItem.fromUri(mDataSource));
        isPreparing = true;
        mInternalPlayer.setPlayWhenReady(false);
        mInternalPlayer.prepare();
    }

    @Override
    public void start() {
        if (mInternalPlayer != null) mInternalPlayer.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        if (mInternalPlayer != null) mInternalPlayer.stop();
    }

    @Override
    public void pause() {
        if (mInternalPlayer != null) mInternalPlayer.setPlayWhenReady(false);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public boolean isPlaying() {
        if (mInternalPlayer == null) return false;
        int state = mInternalPlayer.getPlaybackState();
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && mInternalPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long msec) {
        if (mInternalPlayer != null) mInternalPlayer.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (mInternalPlayer == null) return 0;
        long d = mInternalPlayer.getDuration();
        return d == C.TIME_UNSET ? 0 : d;
    }

    public int getBufferedPercentage() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getBufferedPercentage();
    }

    public void setSpeed(float speed, float pitch) {
        mSpeed = speed;
        if (mInternalPlayer != null) mInternalPlayer.setPlaybackParameters(new PlaybackParameters(speed, pitch));
    }

    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public void release() {
        if (mInternalPlayer != null) {
            mInternalPlayer.removeListener(this);
            mInternalPlayer.removeAnalyticsListener(this);
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        mSurface = null;
        resetListeners();
    }

    @Override
    public void reset() {
        release();
        mDataSource = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mVolume = (leftVolume + rightVolume) / 2;
        if (mInternalPlayer != null) mInternalPlayer.setVolume(mVolume);
    }

    @Override
    public int getAudioSessionId() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getAudioSessionId();
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = "ExoPlayer";
        return info;
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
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
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void setLooping(boolean looping) {
        isLooping = looping;
        if (mInternalPlayer != null) mInternalPlayer.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public boolean isLooping() {
        return isLooping;
    }

    /** ExoPlayer's tracks are read through Player.Listener.onTracksChanged, not as ijk tracks. */
    @Override
    public ITrackInfo[] getTrackInfo() {
        return null;
    }

    // ---- ExoPlayer's events

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                if (!isPreparing && !isBuffering) {
                    isBuffering = true;
                    notifyOnInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
                }
                break;
            case Player.STATE_READY:
                if (isPreparing) {
                    isPreparing = false;
                    notifyOnPrepared();
                } else if (isBuffering) {
                    isBuffering = false;
                    notifyOnInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                }
                break;
            case Player.STATE_ENDED:
                isBuffering = false;
                notifyOnCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        isPreparing = false;
        isBuffering = false;
        notifyOnError(MEDIA_ERROR_UNKNOWN, error.errorCode);
    }

    @Override
    public void onRenderedFirstFrame() {
        notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) notifyOnSeekComplete();
    }

    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        mVideoWidth = videoSize.width;
        mVideoHeight = videoSize.height;
        notifyOnVideoSizeChanged(videoSize.width, videoSize.height, 1, 1);
    }
}
