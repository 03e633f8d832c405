// Stand-in for libVLC's org.videolan.libvlc.LibVLC: the served AAR's native libraries don't load on the JVM, so
// this is a plain stand-in that keeps the context and the options it was made with.
package org.videolan.libvlc;

import android.content.Context;

import org.videolan.libvlc.interfaces.ILibVLC;

import java.util.ArrayList;
import java.util.List;

public class LibVLC implements ILibVLC {
    private final Context context;
    private final List<String> options;
    private boolean released;

    /**
     * The options are only stored here; the libVLC constructor loads the native libraries and
     * starts the engine with them.
     */
    public LibVLC(Context context, List<String> options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    public List<String> getOptions() {
        return options;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        released = true;
    }
}
