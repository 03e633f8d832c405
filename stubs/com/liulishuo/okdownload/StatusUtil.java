// Stand-in for okdownload's com.liulishuo.okdownload.StatusUtil (fork API, see core/cause/EndCause):
// the stored breakpoint of an unfinished download.
package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointStore;

import java.io.File;

public class StatusUtil {
    /** Null when nothing of that download is stored or it is complete. */
    public static BreakpointInfo getCurrentInfo(String url, String parentPath, String filename) {
        DownloadTask task = new DownloadTask.Builder(url, parentPath, filename).build();
        return BreakpointStore.read(task.getId(), new File(parentPath, filename));
    }
}
