// Stand-in for libVLC's org.videolan.libvlc.MediaPlayer: the served AAR's native libraries don't load on the JVM, so
// this is a plain engine stand-in that decodes nothing. It reports the states the callers listen for on the main
// thread (Opening, Buffering 100%, Playing, Paused, Stopped, TimeChanged/PositionChanged while playing, EndReached
// once a known length is passed), keeps its position by the clock from the media's ":start-time=" option or
// setTime, and lists the audio tracks that were added as slaves. The length is read from the media
// (enginestandin.MediaLength) when it is set, and reported as LengthChanged; play() reports Buffering 100% and
// Playing once that read is done, as the engine knows the length once it has opened the media.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MediaPlayer {
    private static final long TICK_MS = 500;

    public static class Event extends AbstractVLCEvent {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int SeekableChanged = 0x10d;
        public static final int PausableChanged = 0x10e;
        public static final int LengthChanged = 0x111;
        public static final int Vout = 0x112;
        public static final int ESAdded = 0x114;
        public static final int ESDeleted = 0x115;
        public static final int ESSelected = 0x116;

        public Event(int type) {
            super(type);
        }

        public Event(int type, long arg1, float argf1) {
            super(type, arg1, argf1);
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }

        public float getPositionChanged() {
            return argf1;
        }

        public float getBuffering() {
            return argf1;
        }

        public int getVoutCount() {
            return (int) arg1;
        }

        public int getEsChangedType() {
            return (int) arg1;
        }

        public int getEsChangedID() {
            return (int) argf1;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }

        public boolean getPausable() {
            return arg1 != 0;
        }
    }

    public interface EventListener extends AbstractVLCEvent.Listener<Event> {
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum ScaleType {
        SURFACE_BEST_FIT,
        SURFACE_FIT_SCREEN,
        SURFACE_FILL,
        SURFACE_16_9,
        SURFACE_4_3,
        SURFACE_ORIGINAL
    }

    private final ILibVLC libVLC;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private IMedia media;
    private EventListener listener;
    private boolean playing;
    private boolean released;
    private long basePosition;
    private long baseClock;
    private long length;
    private CountDownLatch lengthRead = new CountDownLatch(0);
    private int volume = 100;
    private float rate = 1f;
    private long audioDelay;
    private long spuDelay;
    private int audioTrack = -1;
    private int spuTrack = -1;
    private final List<TrackDescription> audioTracks = new ArrayList<>();
    private final List<TrackDescription> spuTracks = new ArrayList<>();
    private ScaleType scaleType = ScaleType.SURFACE_BEST_FIT;
    private float scale;
    private String aspectRatio;
    private boolean videoTrackEnabled = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            long time = getTime();
            if (length > 0 && time >= length) {
                basePosition = length;
                playing = false;
                send(new Event(Event.EndReached));
                return;
            }
            send(new Event(Event.TimeChanged, time, 0f));
            send(new Event(Event.PositionChanged, 0, getPosition()));
            handler.postDelayed(this, TICK_MS);
        }
    };

    public MediaPlayer(ILibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public MediaPlayer(IMedia media) {
        this(media.getLibVLC());
        setMedia(media);
    }

    public ILibVLC getLibVLC() {
        return libVLC;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    private void send(Event event) {
        EventListener l = listener;
        if (l != null && !released) l.onEvent(event);
    }

    private void post(Event event) {
        handler.post(() -> send(event));
    }

    public void setMedia(IMedia media) {
        handler.removeCallbacks(tick);
        playing = false;
        this.media = media;
        basePosition = startTimeOf(media);
        length = 0;
        audioTracks.clear();
        spuTracks.clear();
        audioTrack = -1;
        spuTrack = -1;
        if (media != null) {
            for (int i = 0; i < media.getTrackCount(); i++) {
                IMedia.Track t = media.getTrack(i);
                if (t instanceof IMedia.AudioTrack) audioTracks.add(new TrackDescription(t.id, t.description));
            }
            if (!audioTracks.isEmpty()) {
                audioTracks.add(0, new TrackDescription(-1, "Disable"));
                audioTrack = audioTracks.get(1).id;
            }
        }
        post(new Event(Event.MediaChanged));
        CountDownLatch read = new CountDownLatch(1);
        lengthRead = read;
        if (media != null) new Thread(() -> {
            long l = enginestandin.MediaLength.of(media.getUri().toString());
            handler.post(() -> {
                if (this.media != media || l <= 0) return;
                length = l;
                send(new Event(Event.LengthChanged, l, 0f));
            });
            read.countDown();
        }).start();
    }

    private static long startTimeOf(IMedia media) {
        if (!(media instanceof Media)) return 0;
        long start = 0;
        for (String option : ((Media) media).getOptions()) {
            if (option.startsWith(":start-time=")) {
                try {
                    start = (long) (Double.parseDouble(option.substring(":start-time=".length())) * 1000);
                } catch (NumberFormatException ignored) {
                    // a malformed option is ignored, as the engine would
                }
            }
        }
        return start;
    }

    public IMedia getMedia() {
        return media;
    }

    public boolean hasMedia() {
        return media != null;
    }

    public void play() {
        if (media == null || released) return;
        if (playing) return;
        baseClock = SystemClock.elapsedRealtime();
        playing = true;
        post(new Event(Event.Opening));
        // the media is open once its length is read: LengthChanged comes before Buffering 100%
        IMedia opening = media;
        CountDownLatch read = lengthRead;
        new Thread(() -> {
            try {
                read.await();
            } catch (InterruptedException ignored) {
                // opened without its length
            }
            handler.post(() -> {
                if (media != opening || !playing || released) return;
                baseClock = SystemClock.elapsedRealtime();
                send(new Event(Event.Buffering, 0, 100f));
                send(new Event(Event.SeekableChanged, 1, 0f));
                send(new Event(Event.PausableChanged, 1, 0f));
                send(new Event(Event.Playing));
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, TICK_MS);
            });
        }).start();
    }

    public void pause() {
        if (!playing) return;
        basePosition = getTime();
        playing = false;
        handler.removeCallbacks(tick);
        post(new Event(Event.Paused));
    }

    public void stop() {
        handler.removeCallbacks(tick);
        boolean was = playing || basePosition > 0;
        playing = false;
        basePosition = 0;
        if (was || media != null) post(new Event(Event.Stopped));
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * True whenever a media is set, whatever the source; libVLC reports whether the opened stream
     * can seek.
     */
    public boolean isSeekable() {
        return media != null;
    }

    /**
     * Counted from the clock since play, the last seek or rate change, scaled by the rate and
     * capped at the read length; libVLC reports the decoder's time instead.
     */
    public long getTime() {
        long t = playing ? basePosition + (long) ((SystemClock.elapsedRealtime() - baseClock) * rate) : basePosition;
        return length > 0 ? Math.min(t, length) : t;
    }

    public void setTime(long time) {
        basePosition = Math.max(0, time);
        baseClock = SystemClock.elapsedRealtime();
        post(new Event(Event.TimeChanged, basePosition, 0f));
    }

    /**
     * The fast flag is ignored here; in libVLC it asks for a quicker, less precise seek.
     */
    public void setTime(long time, boolean fast) {
        setTime(time);
    }

    /** 0 while the length is not known. */
    public long getLength() {
        return length;
    }

    public float getPosition() {
        return length > 0 ? getTime() / (float) length : 0f;
    }

    public void setPosition(float position) {
        if (length > 0) setTime((long) (position * length));
    }

    /**
     * Only stored here, and the result is always 0, as there is no audio output; libVLC applies
     * the volume to the audio output and can return -1.
     */
    public int setVolume(int volume) {
        this.volume = Math.max(0, volume);
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public void setRate(float rate) {
        basePosition = getTime();
        baseClock = SystemClock.elapsedRealtime();
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    public TrackDescription[] getAudioTracks() {
        return audioTracks.isEmpty() ? null : audioTracks.toArray(new TrackDescription[0]);
    }

    public int getAudioTracksCount() {
        return audioTracks.size();
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public boolean setAudioTrack(int index) {
        for (TrackDescription t : audioTracks) {
            if (t.id == index) {
                audioTrack = index;
                post(new Event(Event.ESSelected, IMedia.Track.Type.Audio, index));
                return true;
            }
        }
        return false;
    }

    public long getAudioDelay() {
        return audioDelay;
    }

    /**
     * Only stored here, and always true; libVLC shifts the audio by this delay, given in
     * microseconds.
     */
    public boolean setAudioDelay(long delay) {
        audioDelay = delay;
        return true;
    }

    public TrackDescription[] getSpuTracks() {
        return spuTracks.isEmpty() ? null : spuTracks.toArray(new TrackDescription[0]);
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    public boolean setSpuTrack(int index) {
        for (TrackDescription t : spuTracks) {
            if (t.id == index) {
                spuTrack = index;
                return true;
            }
        }
        return false;
    }

    public long getSpuDelay() {
        return spuDelay;
    }

    /**
     * Only stored here, and always true; libVLC shifts the subtitles by this delay.
     */
    public boolean setSpuDelay(long delay) {
        spuDelay = delay;
        return true;
    }

    /** Adds an audio or subtitle file as a further track; select makes it the current one. */
    public boolean addSlave(int type, Uri uri, boolean select) {
        return addSlave(type, uri.toString(), select);
    }

    public boolean addSlave(int type, String uri, boolean select) {
        if (media == null) return false;
        media.addSlave(new IMedia.Slave(type, uri));
        List<TrackDescription> list = type == IMedia.Slave.Type.Audio ? audioTracks : spuTracks;
        if (list.isEmpty()) list.add(new TrackDescription(-1, "Disable"));
        int id = list.get(list.size() - 1).id + 1;
        if (id <= 0) id = 1;
        list.add(new TrackDescription(id, Uri.parse(uri).getLastPathSegment()));
        post(new Event(Event.ESAdded, type == IMedia.Slave.Type.Audio ? IMedia.Track.Type.Audio : IMedia.Track.Type.Text, id));
        if (select) {
            if (type == IMedia.Slave.Type.Audio) setAudioTrack(id);
            else setSpuTrack(id);
        }
        return true;
    }

    /**
     * Only a flag here; libVLC selects or deselects the video track.
     */
    public void setVideoTrackEnabled(boolean enabled) {
        videoTrackEnabled = enabled;
    }

    public boolean isVideoTrackEnabled() {
        return videoTrackEnabled;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /**
     * The display manager and both flags are ignored: the layout's SurfaceView is always used and
     * no subtitle surface is made, where libVLC can use a TextureView and add a subtitle surface.
     */
    public void attachViews(VLCVideoLayout surfaceFrame, Object displayManager, boolean subtitles, boolean textureView) {
        vout.setVideoView(surfaceFrame.getSurfaceView());
        vout.attachViews();
    }

    public void detachViews() {
        vout.detachViews();
    }

    /**
     * Scale type, scale and aspect ratio are only stored here, as nothing is drawn; libVLC applies
     * them to the video output.
     */
    public void setVideoScale(ScaleType type) {
        scaleType = type;
    }

    public ScaleType getVideoScale() {
        return scaleType;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Here the listener is dropped and later events are suppressed; libVLC also frees the native
     * player on release.
     */
    public void release() {
        handler.removeCallbacks(tick);
        playing = false;
        vout.detachViews();
        released = true;
        listener = null;
    }

    private final class Vout implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private Object view;
        private boolean attached;

        @Override
        public void addCallback(Callback callback) {
            if (!callbacks.contains(callback)) callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void setVideoView(SurfaceView v) {
            view = v;
        }

        @Override
        public void setVideoView(TextureView v) {
            view = v;
        }

        /**
         * Empty here; libVLC passes the window size on to its video output.
         */
        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void attachViews() {
            if (attached || view == null) return;
            attached = true;
            for (Callback c : new ArrayList<>(callbacks)) c.onSurfacesCreated(this);
        }

        @Override
        public void detachViews() {
            if (!attached) return;
            attached = false;
            for (Callback c : new ArrayList<>(callbacks)) c.onSurfacesDestroyed(this);
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }
    }
}
