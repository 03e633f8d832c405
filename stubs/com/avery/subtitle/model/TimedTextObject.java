// Stand-in for the subtitle view library's com.avery.subtitle.model.TimedTextObject (not served by any registry):
// the cues of a parsed file, keyed and ordered by their start in milliseconds.
package com.avery.subtitle.model;

import java.util.Map;
import java.util.TreeMap;

public class TimedTextObject {
    public String fileName;
    public Map<Integer, Subtitle> captions = new TreeMap<>();

    /** Adds a cue under its start; a second cue with the same start goes one millisecond later in the key. */
    public void add(Subtitle subtitle) {
        int key = subtitle.start.mseconds;
        while (captions.containsKey(key)) key++;
        captions.put(key, subtitle);
    }
}
