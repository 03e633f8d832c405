// Part of the engine stand-ins (ijk's IjkMediaPlayer, libVLC's MediaPlayer), whose native decoders don't load on the
// JVM: the length of the media they are given, read as a player reads it before playing: an HLS playlist's segment
// durations (a master playlist's first variant), a WAV's header (its data size at the fmt byte rate), a still picture
// (PNG, JPEG) one frame, 40 ms, else an MP4's movie header (mvhd). 0 when it can't be read.
package enginestandin;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class MediaLength {
    private MediaLength() {
    }

    /** The length in ms of the media at a URL (http, https, file) or a path. */
    public static long of(String source) {
        try {
            URI uri = URI.create(source.contains("://") ? source.replace(" ", "%20") : new File(source).toURI().toString());
            try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(new File(uri)) : uri.toURL().openStream()) {
                DataInputStream data = new DataInputStream(in);
                byte[] head = new byte[7];
                data.readFully(head);
                if (new String(head, StandardCharsets.ISO_8859_1).equals("#EXTM3U")) {
                    return playlist(uri, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                if (new String(head, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")) return wav(data);
                if (new String(head, 1, 3, StandardCharsets.ISO_8859_1).equals("PNG") || (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) return 40;
                return mp4(data, head);
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static long playlist(URI uri, String text) {
        double seconds = 0;
        boolean variant = false;
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0]);
            else if (line.startsWith("#EXT-X-STREAM-INF")) variant = true;
            else if (variant && !line.isEmpty() && !line.startsWith("#")) return of(uri.resolve(line).toString());
        }
        return (long) (seconds * 1000);
    }

    /** Walks the RIFF chunks to fmt's byte rate and data's size; the first 7 bytes are read already. */
    private static long wav(DataInputStream in) throws IOException {
        in.skipNBytes(5);
        long byteRate = 0;
        byte[] t = new byte[4];
        while (true) {
            in.readFully(t);
            long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
            String type = new String(t, StandardCharsets.ISO_8859_1);
            if (type.equals("data")) return byteRate == 0 ? 0 : size * 1000 / byteRate;
            if (type.equals("fmt ")) {
                in.skipNBytes(8);
                byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                size -= 12;
            }
            in.skipNBytes(size + (size & 1));
        }
    }

    /** Walks the boxes down to moov/mvhd; head holds the first 7 bytes already read. */
    private static long mp4(DataInputStream in, byte[] head) throws IOException {
        long size = ((head[0] & 0xffL) << 24) | ((head[1] & 0xff) << 16) | ((head[2] & 0xff) << 8) | (head[3] & 0xff);
        String type = new String(head, 4, 3, StandardCharsets.ISO_8859_1) + (char) in.readUnsignedByte();
        while (true) {
            if (type.equals("mvhd")) {
                int version = in.readInt() >>> 24;
                in.skipNBytes(version == 1 ? 16 : 8);
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            if (!type.equals("moov")) in.skipNBytes(size - 8);
            try {
                size = in.readInt() & 0xffffffffL;
            } catch (EOFException e) {
                return 0;
            }
            byte[] t = new byte[4];
            in.readFully(t);
            type = new String(t, StandardCharsets.ISO_8859_1);
        }
    }
}
