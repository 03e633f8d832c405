// Stand-in for libVLC's org.videolan.libvlc.interfaces.IVLCVout (served AAR's native libraries don't load on the
// JVM): the video output of a MediaPlayer; callbacks hear when views are attached and detached.
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;
import android.view.TextureView;

public interface IVLCVout {
    interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    void setVideoView(SurfaceView view);

    void setVideoView(TextureView view);

    void setWindowSize(int width, int height);

    void attachViews();

    void detachViews();

    boolean areViewsAttached();
}
