// Stand-in for libVLC's org.videolan.libvlc.interfaces.IMedia (served AAR's native libraries don't load on the
// JVM): a media and the tracks known of it.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

public interface IMedia {
    abstract class Track {
        public static class Type {
            public static final int Unknown = -1;
            public static final int Audio = 0;
            public static final int Video = 1;
            public static final int Text = 2;
        }

        public final int type;
        public final String codec;
        public final String originalCodec;
        public final int id;
        public final int bitrate;
        public final String language;
        public final String description;

        protected Track(int type, String codec, String originalCodec, int id, int bitrate, String language, String description) {
            this.type = type;
            this.codec = codec;
            this.originalCodec = originalCodec;
            this.id = id;
            this.bitrate = bitrate;
            this.language = language;
            this.description = description;
        }
    }

    class AudioTrack extends Track {
        public final int channels;
        public final int rate;

        public AudioTrack(String codec, String originalCodec, int id, int bitrate, String language, String description,
                          int channels, int rate) {
            super(Track.Type.Audio, codec, originalCodec, id, bitrate, language, description);
            this.channels = channels;
            this.rate = rate;
        }
    }

    class VideoTrack extends Track {
        public final int width;
        public final int height;

        public VideoTrack(String codec, String originalCodec, int id, int bitrate, String language, String description,
                          int width, int height) {
            super(Track.Type.Video, codec, originalCodec, id, bitrate, language, description);
            this.width = width;
            this.height = height;
        }
    }

    class SubtitleTrack extends Track {
        public SubtitleTrack(String codec, String originalCodec, int id, int bitrate, String language, String description) {
            super(Track.Type.Text, codec, originalCodec, id, bitrate, language, description);
        }
    }

    class Slave {
        public static class Type {
            public static final int Subtitle = 0;
            public static final int Audio = 1;
        }

        public final int type;
        public final String uri;

        /**
         * Takes no priority, unlike libVLC's Slave, whose constructor takes a type, a priority and
         * a uri.
         */
        public Slave(int type, String uri) {
            this.type = type;
            this.uri = uri;
        }
    }

    Uri getUri();

    void addOption(String option);

    void addSlave(Slave slave);

    int getTrackCount();

    Track getTrack(int index);

    ILibVLC getLibVLC();

    void release();
}
