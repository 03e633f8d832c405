// Stand-in for JeffMony VideoDownloader's com.jeffmony.downloader.listener.DownloadListener (not served by any registry):
// the state reports of the HLS downloader, each a no-op unless overridden. Called on the downloader's worker threads.
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

public abstract class DownloadListener {
    public void onDownloadProgress(VideoTaskItem item) {
    }

    public void onDownloadPause(VideoTaskItem item) {
    }

    public void onDownloadSuccess(VideoTaskItem item) {
    }

    public void onDownloadError(VideoTaskItem item) {
    }
}
