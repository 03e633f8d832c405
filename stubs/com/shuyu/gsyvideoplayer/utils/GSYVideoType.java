// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.GSYVideoType (GSYVideoPlayer is not served by any registry):
// the global video settings: how the picture fills the view, the render view kind, hardware decoding.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Fits the picture inside the view, keeping its aspect ratio. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Fills the view, keeping the aspect ratio and cutting what spills over. */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Stretches the picture to the view. */
    public static final int SCREEN_MATCH_FULL = -4;

    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;

    private static int showType = SCREEN_TYPE_DEFAULT;
    private static int renderType = TEXTURE;
    private static boolean mediaCodec;

    public static void enableMediaCodec() {
        mediaCodec = true;
    }

    public static void disableMediaCodec() {
        mediaCodec = false;
    }

    public static boolean isMediaCodec() {
        return mediaCodec;
    }

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }

    public static int getRenderType() {
        return renderType;
    }
}
