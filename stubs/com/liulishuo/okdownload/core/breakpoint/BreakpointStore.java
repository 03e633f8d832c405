// Stand-in for okdownload's com.liulishuo.okdownload.core.breakpoint.BreakpointStore (fork API, see EndCause):
// the breakpoints of unfinished downloads. Each is a small file beside the download ("." + name + ".breakpoint")
// holding the total length; the bytes stored so far are the download file's own length.
package com.liulishuo.okdownload.core.breakpoint;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This stub is a class that keeps each breakpoint in a file beside the download, whereas
 * okdownload's BreakpointStore is an interface with in-memory and database implementations.
 */
public class BreakpointStore {
    private final Map<Integer, File> targets = new ConcurrentHashMap<>();

    public static File breakpointFileOf(File target) {
        return new File(target.getParentFile(), "." + target.getName() + ".breakpoint");
    }

    /** Remembers which file a task id stands for. */
    public void register(int id, File target) {
        targets.put(id, target);
    }

    public BreakpointInfo get(int id) {
        File target = targets.get(id);
        return target == null ? null : read(id, target);
    }

    public static BreakpointInfo read(int id, File target) {
        File bp = breakpointFileOf(target);
        if (!bp.isFile()) return null;
        try {
            long total = Long.parseLong(new String(Files.readAllBytes(bp.toPath()), StandardCharsets.UTF_8).trim());
            return new BreakpointInfo(id, target.isFile() ? target.length() : 0, total);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    public void store(int id, File target, long totalLength) throws IOException {
        register(id, target);
        Files.write(breakpointFileOf(target).toPath(), Long.toString(totalLength).getBytes(StandardCharsets.UTF_8));
    }

    /** Forgets the breakpoint, so the next run of the task starts from the beginning. */
    public void remove(int id) {
        File target = targets.get(id);
        if (target != null) breakpointFileOf(target).delete();
    }
}
