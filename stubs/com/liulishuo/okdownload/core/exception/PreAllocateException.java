// Stand-in for okdownload's com.liulishuo.okdownload.core.exception.PreAllocateException (fork API, see EndCause):
// the disk has less free space than the download needs.
package com.liulishuo.okdownload.core.exception;

import java.io.IOException;

public class PreAllocateException extends IOException {
    private final long requireSpace;
    private final long freeSpace;

    public PreAllocateException(long requireSpace, long freeSpace) {
        super("Free space " + freeSpace + " is less than the " + requireSpace + " bytes needed");
        this.requireSpace = requireSpace;
        this.freeSpace = freeSpace;
    }

    public long getRequireSpace() {
        return requireSpace;
    }

    public long getFreeSpace() {
        return freeSpace;
    }
}
