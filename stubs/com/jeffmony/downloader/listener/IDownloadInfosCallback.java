// Stand-in for JeffMony VideoDownloader's com.jeffmony.downloader.listener.IDownloadInfosCallback (not served by any registry):
// receives the stored download items.
package com.jeffmony.downloader.listener;

import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

public interface IDownloadInfosCallback {
    void onDownloadInfos(List<VideoTaskItem> items);
}
