// Stand-in for libVLC's org.videolan.libvlc.interfaces.AbstractVLCEvent (served AAR's native libraries don't load on
// the JVM): an event of the engine, its type and arguments.
package org.videolan.libvlc.interfaces;

public abstract class AbstractVLCEvent {
    public final int type;
    protected final long arg1;
    protected final float argf1;

    protected AbstractVLCEvent(int type) {
        this(type, 0, 0f);
    }

    protected AbstractVLCEvent(int type, long arg1, float argf1) {
        this.type = type;
        this.arg1 = arg1;
        this.argf1 = argf1;
    }

    public interface Listener<T extends AbstractVLCEvent> {
        void onEvent(T event);
    }
}
