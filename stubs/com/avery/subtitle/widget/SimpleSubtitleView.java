// Stand-in for the subtitle view library's com.avery.subtitle.widget.SimpleSubtitleView (not served by any registry):
// a TextView that shows the cue for the player's position, polled from an OnMediaStatusListener.
package com.avery.subtitle.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.avery.subtitle.OnMediaStatusListener;
import com.avery.subtitle.format.FormatSRT;
import com.avery.subtitle.model.Subtitle;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleSubtitleView extends TextView {
    private static final long TICK_MS = 100;
    private static OkHttpClient client;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Subtitle> subtitles = new ArrayList<>();
    private OnMediaStatusListener listener;
    private int delayMs;
    private int currPos = -1;
    private boolean running;
    private int loadGeneration;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            update();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public SimpleSubtitleView(Context context) {
        this(context, null);
    }

    public SimpleSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void bindOnMediaStatusListener(OnMediaStatusListener listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
        currPos = -1;
        setText("");
    }

    public void destroy() {
        stop();
        loadGeneration++;
        subtitles.clear();
        listener = null;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Subtitle> list) {
        loadGeneration++;
        replace(list);
    }

    private void replace(List<Subtitle> list) {
        subtitles.clear();
        if (list != null) subtitles.addAll(list);
        currPos = -1;
        setText("");
        update();
    }

    /** Loads an SRT file from a local path or an http(s) address in the background, then shows its cues. */
    public void setSubtitlePath(final String path) {
        final int generation = ++loadGeneration;
        subtitles.clear();
        currPos = -1;
        setText("");
        if (path == null || path.isEmpty()) return;
        new Thread(() -> {
            List<Subtitle> parsed = new ArrayList<>();
            try {
                parsed.addAll(load(path).captions.values());
            } catch (Exception ignored) {
                // an unreadable file shows no subtitles
            }
            handler.post(() -> {
                if (generation == loadGeneration) replace(parsed);
            });
        }, "subtitle-load").start();
    }

    private static com.avery.subtitle.model.TimedTextObject load(String path) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            synchronized (SimpleSubtitleView.class) {
                if (client == null) client = new OkHttpClient();
            }
            try (Response response = client.newCall(new Request.Builder().url(path).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                return new FormatSRT().parseFile(name, response.body().byteStream());
            }
        }
        String local = path.startsWith("file://") ? path.substring(7) : path;
        try (InputStream in = new FileInputStream(new File(local))) {
            return new FormatSRT().parseFile(name, in);
        }
    }

    /** Text size in sp. */
    public void changeSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** A positive delay shows each cue that much later. */
    public void setDelay(int ms) {
        delayMs = ms;
        update();
    }

    /** Index of the cue shown last, -1 before any. */
    public int getCurrSubtitlePos() {
        return currPos;
    }

    /**
     * Makes the given cue the current one: returns the delay that lines its start up with the player's
     * position, and applies it.
     */
    public int setCurrSubtitle(Subtitle subtitle) {
        long position = listener != null ? listener.getCurrentPosition() : 0;
        int delay = (int) (position - subtitle.start.mseconds);
        int index = subtitles.indexOf(subtitle);
        if (index >= 0) currPos = index;
        setDelay(delay);
        return delay;
    }

    private void update() {
        if (listener == null || !listener.isPrepared()) return;
        long t = listener.getCurrentPosition() - delayMs;
        int found = -1;
        for (int i = 0; i < subtitles.size(); i++) {
            Subtitle s = subtitles.get(i);
            if (s.start == null || s.end == null) continue;
            if (t >= s.start.mseconds && t <= s.end.mseconds) {
                found = i;
                break;
            }
        }
        if (found >= 0) {
            currPos = found;
            String content = subtitles.get(found).content;
            setText(content == null ? "" : Html.fromHtml(content));
        } else {
            setText("");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
