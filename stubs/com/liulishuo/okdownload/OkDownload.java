// Stand-in for okdownload's com.liulishuo.okdownload.OkDownload (fork API, see core/cause/EndCause):
// the shared dispatcher and breakpoint store.
package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.breakpoint.BreakpointStore;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

public class OkDownload {
    private static volatile OkDownload singleton;

    private final DownloadDispatcher downloadDispatcher = new DownloadDispatcher();
    private final BreakpointStore breakpointStore = new BreakpointStore();

    /**
     * Needs no context here, unlike okdownload, which builds from the context its provider stored.
     */
    public static OkDownload with() {
        if (singleton == null) {
            synchronized (OkDownload.class) {
                if (singleton == null) singleton = new OkDownload();
            }
        }
        return singleton;
    }

    public DownloadDispatcher downloadDispatcher() {
        return downloadDispatcher;
    }

    public BreakpointStore breakpointStore() {
        return breakpointStore;
    }
}
