/*
 * Passes each list of download records that the downloader library reports straight to
 * DownloadFileService.consumeFileList, without filtering or copying it.
 */
package com.bradetro.febboxtv.service;

import com.jeffmony.downloader.listener.IDownloadInfosCallback;

import java.util.List;

public final class DownloadInfosForwarder implements IDownloadInfosCallback {
    @Override // com.jeffmony.downloader.listener.IDownloadInfosCallback
    public final void onDownloadInfos(List list) {
        DownloadFileService.consumeFileList(list);
    }
}
