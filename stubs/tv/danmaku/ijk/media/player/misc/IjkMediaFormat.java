// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IjkMediaFormat (ijkplayer-java is not served by any
// registry): track properties held in a map ("bitrate", "channel_layout", "codec_name", "language", ...).
package tv.danmaku.ijk.media.player.misc;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaFormat implements IMediaFormat {
    private final Map<String, String> values = new HashMap<>();

    /**
     * Values come only from set, not from the engine's stream metadata as they do in ijkplayer.
     */
    public IjkMediaFormat set(String name, String value) {
        values.put(name, value);
        return this;
    }

    /** 0 when the key is missing or not a number. */
    @Override
    public int getInteger(String name) {
        String v = values.get(name);
        if (v == null) return 0;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getString(String name) {
        return values.get(name);
    }
}
