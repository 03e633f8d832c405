// Stand-in for libVLC's org.videolan.libvlc.Media: the served AAR's native libraries don't load on the JVM, so
// this plain stand-in parses no stream: it keeps the address, the options (":start-time=" is read by MediaPlayer)
// and the slaves, and lists the tracks added to it (audio slaves become audio tracks).
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

public class Media implements IMedia {
    private final ILibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private final List<Slave> slaves = new ArrayList<>();
    private final List<Track> tracks = new ArrayList<>();
    private boolean released;

    public Media(ILibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    /** A path of the file system, or an address. */
    public Media(ILibVLC libVLC, String path) {
        this(libVLC, path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void addOption(String option) {
        options.add(option);
    }

    public List<String> getOptions() {
        return options;
    }

    /**
     * Tracks come only from audio slaves here; libVLC lists the tracks it finds when it parses the
     * stream.
     */
    @Override
    public void addSlave(Slave slave) {
        slaves.add(slave);
        if (slave.type == Slave.Type.Audio) {
            int id = tracks.size() + 1;
            tracks.add(new AudioTrack("", "", id, 0, null, Uri.parse(slave.uri).getLastPathSegment(), 2, 0));
        }
    }

    public List<Slave> getSlaves() {
        return slaves;
    }

    @Override
    public int getTrackCount() {
        return tracks.size();
    }

    @Override
    public Track getTrack(int index) {
        return index >= 0 && index < tracks.size() ? tracks.get(index) : null;
    }

    @Override
    public ILibVLC getLibVLC() {
        return libVLC;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        released = true;
    }
}
