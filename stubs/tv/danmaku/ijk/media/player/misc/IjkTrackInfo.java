// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IjkTrackInfo (ijkplayer-java is not served by any
// registry): a track of the ijk engine with its format.
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo implements ITrackInfo {
    private final int trackType;
    private final IjkMediaFormat format;

    public IjkTrackInfo(int trackType, IjkMediaFormat format) {
        this.trackType = trackType;
        this.format = format;
    }

    @Override
    public IMediaFormat getFormat() {
        return format;
    }

    @Override
    public String getLanguage() {
        String lang = format == null ? null : format.getString("language");
        return lang == null || lang.isEmpty() ? "und" : lang;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    @Override
    public String getInfoInline() {
        // This gives the numeric type and the language, for example "2, und", whereas ijkplayer
        // writes the type name and codec details.
        return trackType + ", " + getLanguage();
    }
}
