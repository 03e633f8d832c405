// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.MediaInfo (ijkplayer-java is not served by any registry):
// what an engine tells of itself.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoder;
    /**
     * This stub has fewer fields than ijkplayer's MediaInfo, which also holds the decoder
     * implementations and meta.
     */
    public String mAudioDecoder;
}
