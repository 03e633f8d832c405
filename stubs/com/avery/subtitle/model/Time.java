// Stand-in for the subtitle view library's com.avery.subtitle.model.Time (not served by any registry):
// a point in time of a cue, in milliseconds.
package com.avery.subtitle.model;

public class Time {
    public int mseconds;

    public Time(int mseconds) {
        this.mseconds = mseconds;
    }

    /** Reads value in the given format; "hh:mm:ss,ms" is the SRT form (a dot is taken for the comma too). */
    public Time(String format, String value) {
        if (!"hh:mm:ss,ms".equalsIgnoreCase(format)) {
            throw new IllegalArgumentException("unknown time format: " + format);
        }
        String v = value.trim().replace('.', ',');
        int comma = v.indexOf(',');
        String hms = comma < 0 ? v : v.substring(0, comma);
        String ms = comma < 0 ? "0" : v.substring(comma + 1).trim();
        String[] parts = hms.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("bad time: " + value);
        }
        int h = Integer.parseInt(parts[0].trim());
        int m = Integer.parseInt(parts[1].trim());
        int s = Integer.parseInt(parts[2].trim());
        // "5" after the comma is 500 ms, "05" is 50 ms, "005" is 5 ms
        while (ms.length() < 3) ms = ms + "0";
        int millis = Integer.parseInt(ms.substring(0, 3));
        mseconds = ((h * 60 + m) * 60 + s) * 1000 + millis;
    }

    @Override
    public String toString() {
        int ms = mseconds % 1000;
        int s = mseconds / 1000;
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d,%03d", s / 3600, s / 60 % 60, s % 60, ms);
    }
}
