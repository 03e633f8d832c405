// Stand-in for libVLC's org.videolan.libvlc.interfaces.ILibVLC: the served AAR's native libraries don't load on the
// JVM, so the VLC engine is a plain stand-in (see MediaPlayer).
package org.videolan.libvlc.interfaces;

import android.content.Context;

public interface ILibVLC {
    Context getAppContext();

    void release();
}
