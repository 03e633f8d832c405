// Stand-in for okdownload's com.liulishuo.okdownload.core.breakpoint.BlockInfo (fork API, see EndCause):
// one connection's range of a download; this downloader uses one block per task.
package com.liulishuo.okdownload.core.breakpoint;

public class BlockInfo {
    private final long startOffset;
    private final long contentLength;
    private final long currentOffset;

    public BlockInfo(long startOffset, long contentLength, long currentOffset) {
        this.startOffset = startOffset;
        this.contentLength = contentLength;
        this.currentOffset = currentOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }
}
