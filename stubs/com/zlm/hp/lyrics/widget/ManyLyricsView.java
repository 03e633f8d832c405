// Stand-in for the HappyPlayer lyrics widget's com.zlm.hp.lyrics.widget.ManyLyricsView (not served by any registry):
// draws the lyrics lines with the current line highlighted and centred, following the play position.
package com.zlm.hp.lyrics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.zlm.hp.lyrics.LyricsReader;

import java.util.List;

public class ManyLyricsView extends View {
    private static final long TICK_MS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LyricsReader reader;
    private float spaceLineHeight = 30f;
    private int indicatorFontSize;
    private int extraLrcFontSize;
    private long basePosition;
    private long baseClock;
    private boolean playing;
    private int currentLine = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            refreshLine();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public ManyLyricsView(Context context) {
        this(context, null);
    }

    public ManyLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        hlPaint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        hlPaint.setColor(Color.WHITE);
        paint.setTextSize(40);
        hlPaint.setTextSize(40);
    }

    /**
     * Stored only: this stub draws no indicator, so the size has no effect, unlike the library
     * view, which draws its indicator at this size.
     */
    public void setIndicatorFontSize(int size) {
        indicatorFontSize = size;
    }

    public void setFontSize(int size) {
        paint.setTextSize(size);
        hlPaint.setTextSize(size);
        invalidate();
    }

    /** Space between lines in px; the flag asks for a redraw. */
    public void setSpaceLineHeight(float height, boolean invalidate) {
        spaceLineHeight = height;
        if (invalidate) invalidate();
    }

    /** Colours of the current line; the first is used. */
    public void setPaintHLColor(int[] colors) {
        if (colors != null && colors.length > 0) hlPaint.setColor(colors[0]);
        invalidate();
    }

    /** Colours of the other lines; the first is used. */
    public void setPaintColor(int[] colors) {
        if (colors != null && colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    public void setExtraLrcFontSize(int size) {
        extraLrcFontSize = size;
    }

    public void setLyricsReader(LyricsReader reader) {
        this.reader = reader;
        currentLine = -1;
        refreshLine();
        invalidate();
    }

    /** Shows the line at positionMs and keeps following the time from there. */
    public void play(int positionMs) {
        basePosition = positionMs;
        baseClock = SystemClock.uptimeMillis();
        playing = true;
        refreshLine();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (playing) basePosition = position();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void release() {
        pause();
        reader = null;
        currentLine = -1;
        basePosition = 0;
        invalidate();
    }

    private long position() {
        return playing ? basePosition + SystemClock.uptimeMillis() - baseClock : basePosition;
    }

    private void refreshLine() {
        int line = reader == null ? -1 : reader.lineIndexAt(position());
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (reader == null) return;
        List<LyricsReader.Line> lines = reader.getLines();
        if (lines.isEmpty()) return;
        float lineHeight = paint.getTextSize() + spaceLineHeight;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int focus = Math.max(currentLine, 0);
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - focus) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            canvas.drawText(lines.get(i).text, centerX, y, i == currentLine ? hlPaint : paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
