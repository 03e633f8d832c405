// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: ijkplayer-java is not served and its engine
// is native code (libijkffmpeg, libijksdl, libijkplayer) that doesn't load on the JVM, so this is a plain engine
// stand-in that decodes nothing. It reports prepared (with rendering start) once prepareAsync has read the media's
// length (enginestandin.MediaLength), seek completion, keeps its position by the clock while started, completes
// at the length, and keeps the options and track selection it is given. Its track list is empty.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int IJK_LOG_UNKNOWN = 0;
    public static final int IJK_LOG_DEFAULT = 1;
    public static final int IJK_LOG_VERBOSE = 2;
    public static final int IJK_LOG_DEBUG = 3;
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_WARN = 5;
    public static final int IJK_LOG_ERROR = 6;
    public static final int IJK_LOG_FATAL = 7;
    public static final int IJK_LOG_SILENT = 8;

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;


    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> options = new HashMap<>();
    private final IjkTrackInfo[] tracks = new IjkTrackInfo[0];
    private final Map<Integer, Integer> selectedTracks = new HashMap<>();
    private String dataSource;
    private Map<String, String> headers;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private boolean released;
    private long basePosition;
    private long baseClock;
    private float speed = 1f;
    private volatile long duration;
    /**
     * Completion always stops playback and notifies the listener, even when looping is set,
     * whereas ijkplayer starts the media over.
     */
    private final Runnable complete = () -> {
        basePosition = duration;
        playing = false;
        notifyOnCompletion();
    };
    private float volumeLeft = 1f;
    private float volumeRight = 1f;

    public IjkMediaPlayer() {
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, Long.toString(value));
    }

    public String getOption(int category, String name) {
        return options.get(category + ":" + name);
    }

    /**
     * The holder and the surface are ignored and nothing is drawn, unlike ijkplayer, which renders
     * the video onto them.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        setDataSource(uri.toString(), headers);
    }

    public void setDataSource(String path, Map<String, String> headers) {
        this.dataSource = path;
        this.headers = headers;
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        this.dataSource = "fd:" + fd;
    }

    @Override
    public void setDataSource(String path) {
        setDataSource(path, null);
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null) throw new IllegalStateException("no data source");
        String source = dataSource;
        // Instead of opening and decoding the media natively as ijkplayer does, this only reads
        // its length on a new thread and then reports prepared on the main looper.
        new Thread(() -> {
            duration = enginestandin.MediaLength.of(source);
            handler.post(() -> prepared(source));
        }).start();
    }

    private void prepared(String source) {
        if (released || !source.equals(dataSource)) return;
        prepared = true;
        notifyOnPrepared();
        // Rendering start is sent straight after prepared even though no frame is drawn, while
        // ijkplayer sends it when the first video frame is shown.
        notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    /** Completion is due when the clock reaches the length. */
    private void scheduleCompletion() {
        handler.removeCallbacks(complete);
        if (playing && duration > 0) handler.postDelayed(complete, Math.max(0, (long) ((duration - getCurrentPosition()) / speed)));
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        baseClock = SystemClock.elapsedRealtime();
        playing = true;
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(complete);
    }

    @Override
    public void stop() {
        playing = false;
        handler.removeCallbacks(complete);
        basePosition = 0;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        // Width, height and aspect ratio are fixed (0, 0 and 1:1) here, whereas ijkplayer reports
        // the values of the decoded video.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long msec) {
        basePosition = Math.max(0, msec);
        baseClock = SystemClock.elapsedRealtime();
        scheduleCompletion();
        handler.post(() -> {
            if (!released) notifyOnSeekComplete();
        });
    }

    @Override
    public long getCurrentPosition() {
        return playing ? basePosition + (long) ((SystemClock.elapsedRealtime() - baseClock) * speed) : basePosition;
    }

    /** The media's length, 0 while it is not known. */
    @Override
    public long getDuration() {
        return duration;
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        baseClock = SystemClock.elapsedRealtime();
        this.speed = speed;
        scheduleCompletion();
    }

    public float getSpeed(float defaultSpeed) {
        // defaultSpeed is ignored and the stored speed is returned, whereas ijkplayer reads the
        // engine's property and uses the argument as its fallback.
        return speed;
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        resetListeners();
    }

    @Override
    public void reset() {
        playing = false;
        handler.removeCallbacks(complete);
        duration = 0;
        prepared = false;
        dataSource = null;
        basePosition = 0;
        selectedTracks.clear();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        volumeLeft = leftVolume;
        volumeRight = rightVolume;
    }

    public float getVolume() {
        return (volumeLeft + volumeRight) / 2;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = "ijkplayer";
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
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public IjkTrackInfo[] getTrackInfo() {
        return tracks;
    }

    /** Index of the selected track of that type, -1 when there is none. */
    public int getSelectedTrack(int trackType) {
        Integer index = selectedTracks.get(trackType);
        return index == null ? -1 : index;
    }

    public void selectTrack(int track) {
        // The track list is always empty, so every index is rejected and the selection never
        // changes, unlike ijkplayer, which passes the index to the engine.
        if (track < 0 || track >= tracks.length) return;
        selectedTracks.put(tracks[track].getTrackType(), track);
    }

    public void deselectTrack(int track) {
        if (track < 0 || track >= tracks.length) return;
        selectedTracks.remove(tracks[track].getTrackType(), track);
    }
}
