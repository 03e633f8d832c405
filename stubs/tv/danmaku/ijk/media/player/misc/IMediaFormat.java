// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IMediaFormat (ijkplayer-java is not served by any
// registry): the properties of a track by key.
package tv.danmaku.ijk.media.player.misc;

public interface IMediaFormat {
    int getInteger(String name);

    String getString(String name);
}
