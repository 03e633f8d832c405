/*
 * Wraps a list of audio track models under the audio_list key, null until set.
 */
package com.bradetro.febboxtv.model;

import java.util.List;

public class AudioTrackResponse {

    private List<AudioTrackModel> audio_list;

    public List<AudioTrackModel> getAudio_list() {
        return audio_list;
    }

    public void setAudio_list(List<AudioTrackModel> audio_list) {
        this.audio_list = audio_list;
    }
}
