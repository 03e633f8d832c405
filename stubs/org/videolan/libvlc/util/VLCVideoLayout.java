// Stand-in for libVLC's org.videolan.libvlc.util.VLCVideoLayout (served AAR's native libraries don't load on the
// JVM): the frame a MediaPlayer's video is attached to; it holds a SurfaceView for the picture.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    private final SurfaceView surfaceView;

    public VLCVideoLayout(Context context) {
        this(context, null);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds its one SurfaceView in code and fills the frame with it, where libVLC's
        // VLCVideoLayout inflates its surfaces from its own layout resource.
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
