// Stand-in for okdownload's com.liulishuo.okdownload.SpeedCalculator (fork API, see core/cause/EndCause):
// bytes per second over the time since the previous reading, as text.
package com.liulishuo.okdownload;

import android.os.SystemClock;

import java.util.Locale;

public class SpeedCalculator {
    private long total;
    private long windowStart = SystemClock.elapsedRealtime();
    private long windowBytes;
    private long bytesPerSecond;

    public synchronized void downloading(long bytes) {
        total += bytes;
        windowBytes += bytes;
        long now = SystemClock.elapsedRealtime();
        if (now - windowStart >= 1000) {
            bytesPerSecond = windowBytes * 1000 / (now - windowStart);
            windowStart = now;
            windowBytes = 0;
        }
    }

    public synchronized long getBytesPerSecond() {
        return bytesPerSecond;
    }

    public synchronized long getTotal() {
        return total;
    }

    /** The speed as "512 B/s", "1.5 KB/s", "2.0 MB/s". */
    public String speed() {
        long bps = getBytesPerSecond();
        if (bps < 1024) return bps + " B/s";
        if (bps < 1024 * 1024) return String.format(Locale.ROOT, "%.1f KB/s", bps / 1024f);
        return String.format(Locale.ROOT, "%.1f MB/s", bps / (1024f * 1024f));
    }
}
