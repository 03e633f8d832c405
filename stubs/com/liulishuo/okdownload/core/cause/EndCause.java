// Stand-in for okdownload's com.liulishuo.okdownload.core.cause.EndCause, in the form of the fork the code calls
// (okdownload 1.0.7 on Maven Central lacks WAITING): why a task's run ended or was held back.
package com.liulishuo.okdownload.core.cause;

public enum EndCause {
    COMPLETED,
    ERROR,
    CANCELED,
    FILE_BUSY,
    SAME_TASK_BUSY,
    PRE_ALLOCATE_FAILED,
    /** The task waits in the ready queue for a free slot; it starts later on its own. */
    WAITING
}
