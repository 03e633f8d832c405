/*
 * Part of the stand-in API server (see StubServer): HLS playlists over the fragmented MP4
 * renditions of a video, for the player's quality switching. Each rendition is one init section
 * (EXT-X-MAP, the bytes before the first moof box) and one segment (the moof/mdat boxes after it).
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

final class Hls {

    static final String MIME = "application/vnd.apple.mpegurl";

    /** The master playlist of every rendition, or of the one quality given. */
    static String master(Drive drive, Drive.Entry e, String quality) {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-INDEPENDENT-SEGMENTS\n");
        for (Map.Entry<String, Path> r : drive.renditions(e).entrySet()) {
            if (quality != null && !quality.equals(r.getKey())) continue;
            long bandwidth = size(r.getValue()) * 8 / Math.max(1, e.runtime);
            m.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(bandwidth).append(",NAME=\"").append(r.getKey()).append("\"\n")
                    .append(drive.hlsUrl(e, r.getKey().toLowerCase(Locale.ROOT) + ".m3u8")).append('\n');
        }
        return m.toString();
    }

    static String media(Path rendition, int runtime, String url) {
        long[] parts = boxes(rendition);
        return "#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:" + Math.max(1, runtime) + "\n"
                + "#EXT-X-MAP:URI=\"" + url + "\",BYTERANGE=\"" + parts[0] + "@0\"\n"
                + "#EXTINF:" + runtime + ".0,\n#EXT-X-BYTERANGE:" + (parts[1] - parts[0]) + "@" + parts[0] + "\n" + url + "\n#EXT-X-ENDLIST\n";
    }

    /** The offset of the first moof box and the end of the last mdat box. */
    private static long[] boxes(Path file) {
        ByteBuffer b;
        try {
            b = ByteBuffer.wrap(Files.readAllBytes(file));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        long first = -1, end = 0;
        for (int i = 0; i + 8 <= b.limit(); ) {
            int size = b.getInt(i);
            String type = new String(new byte[] {b.get(i + 4), b.get(i + 5), b.get(i + 6), b.get(i + 7)}, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (type.equals("moof") && first < 0) first = i;
            if (type.equals("mdat")) end = i + (long) size;
            if (size < 8) break;
            i += size;
        }
        return new long[] {first, end};
    }

    /** The height a rendition's name gives, e.g. 54 for 54p.mp4. */
    static int height(Path p) {
        String n = p.getFileName().toString().replaceAll("\\D", "");
        return n.isEmpty() ? 0 : Integer.parseInt(n);
    }

    private static long size(Path p) {
        try {
            return Files.size(p);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
