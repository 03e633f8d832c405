// Stand-in for the HappyPlayer lyrics widget's com.zlm.hp.lyrics.LyricsReader (not served by any registry):
// reads an LRC file into timed lines.
package com.zlm.hp.lyrics;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricsReader {
    private static final Pattern TAG = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final Pattern OFFSET = Pattern.compile("\\[offset:\\s*([+-]?\\d+)\\s*]", Pattern.CASE_INSENSITIVE);

    /** One timed line of the lyrics. */
    public static final class Line {
        public final long startMs;
        public final String text;

        Line(long startMs, String text) {
            this.startMs = startMs;
            this.text = text;
        }
    }

    private final List<Line> lines = new ArrayList<>();

    /**
     * Parses lines such as "[01:02.50]text" (several time tags may lead one line); an "[offset:ms]" tag
     * moves every line earlier by that many milliseconds. Lines are kept in time order.
     */
    public void loadLrc(File file, String charsetName) throws IOException {
        Charset charset = charsetName == null || charsetName.isEmpty() ? Charset.forName("UTF-8") : Charset.forName(charsetName);
        List<String> raw = Files.readAllLines(file.toPath(), charset);
        long offset = 0;
        List<Line> parsed = new ArrayList<>();
        for (String row : raw) {
            if (row.startsWith("\uFEFF")) row = row.substring(1);
            Matcher off = OFFSET.matcher(row);
            if (off.find()) {
                offset = Long.parseLong(off.group(1));
                continue;
            }
            Matcher m = TAG.matcher(row);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (m.find() && m.start() == end) {
                long min = Long.parseLong(m.group(1));
                long sec = Long.parseLong(m.group(2));
                String frac = m.group(3);
                long ms = 0;
                if (frac != null) {
                    ms = Long.parseLong(frac);
                    if (frac.length() == 1) ms *= 100;
                    else if (frac.length() == 2) ms *= 10;
                }
                times.add((min * 60 + sec) * 1000 + ms);
                end = m.end();
            }
            if (times.isEmpty()) continue;
            String text = row.substring(end).trim();
            for (long t : times) parsed.add(new Line(t, text));
        }
        final long shift = offset;
        lines.clear();
        for (Line l : parsed) lines.add(new Line(Math.max(0, l.startMs - shift), l.text));
        Collections.sort(lines, (a, b) -> Long.compare(a.startMs, b.startMs));
    }

    public List<Line> getLines() {
        return lines;
    }

    /** Index of the line sung at positionMs, -1 before the first. */
    public int lineIndexAt(long positionMs) {
        int found = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).startMs <= positionMs) found = i;
            else break;
        }
        return found;
    }
}
