// Stand-in for the subtitle view library's com.avery.subtitle.format.FormatSRT (not served by any registry):
// a SubRip (.srt) parser.
package com.avery.subtitle.format;

import com.avery.subtitle.model.Subtitle;
import com.avery.subtitle.model.Time;
import com.avery.subtitle.model.TimedTextObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FormatSRT {

    /**
     * Reads the blocks of the stream: an optional number line, a "start --> end" line, then text lines up
     * to a blank line. Blocks without a valid time line are skipped. The stream is closed.
     */
    public TimedTextObject parseFile(String fileName, InputStream is) throws IOException {
        TimedTextObject tto = new TimedTextObject();
        tto.fileName = fileName;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            List<String> block = new ArrayList<>();
            String line;
            boolean first = true;
            while ((line = reader.readLine()) != null) {
                if (first) {
                    if (line.startsWith("\uFEFF")) line = line.substring(1);
                    first = false;
                }
                if (line.trim().isEmpty()) {
                    addBlock(tto, block);
                    block.clear();
                } else {
                    block.add(line);
                }
            }
            addBlock(tto, block);
        }
        return tto;
    }

    private static void addBlock(TimedTextObject tto, List<String> block) {
        int timeLine = -1;
        for (int i = 0; i < block.size() && i < 2; i++) {
            if (block.get(i).contains("-->")) {
                timeLine = i;
                break;
            }
        }
        if (timeLine < 0) return;
        String[] range = block.get(timeLine).split("-->");
        if (range.length != 2) return;
        Subtitle subtitle = new Subtitle();
        try {
            subtitle.start = new Time("hh:mm:ss,ms", range[0].trim());
            // position settings may follow the end time: "00:00:02,000 X1:..."
            subtitle.end = new Time("hh:mm:ss,ms", range[1].trim().split("\\s+")[0]);
        } catch (RuntimeException e) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = timeLine + 1; i < block.size(); i++) {
            if (text.length() > 0) text.append("<br />");
            text.append(block.get(i));
        }
        subtitle.content = text.toString();
        tto.add(subtitle);
    }
}
