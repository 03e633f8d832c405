// Stand-in for the subtitle view library's com.avery.subtitle.model.Subtitle (not served by any registry):
// one cue, its text (lines joined with <br />) and its start and end.
package com.avery.subtitle.model;

public class Subtitle {
    public String content;
    public Time start;
    public Time end;

    public Subtitle() {
    }
}
