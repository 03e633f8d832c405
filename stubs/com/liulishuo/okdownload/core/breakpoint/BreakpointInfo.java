// Stand-in for okdownload's com.liulishuo.okdownload.core.breakpoint.BreakpointInfo (fork API, see EndCause):
// how much of a download is stored and how long it is.
package com.liulishuo.okdownload.core.breakpoint;

public class BreakpointInfo {
    private final int id;
    /**
     * Both totals are fixed at construction here, whereas okdownload's BreakpointInfo sums them
     * over the block infos it holds.
     */
    private final long totalOffset;
    private final long totalLength;

    public BreakpointInfo(int id, long totalOffset, long totalLength) {
        this.id = id;
        this.totalOffset = totalOffset;
        this.totalLength = totalLength;
    }

    public int getId() {
        return id;
    }

    public long getTotalOffset() {
        return totalOffset;
    }

    public long getTotalLength() {
        return totalLength;
    }
}
