/*
 * Wraps one WidevineOfflineLicenseFetchTask as a Runnable that runs one of two fetch steps on it,
 * chosen by the mode given at construction.
 */
package com.bradetro.febboxtv.utils.download;

public final class LicenseFetchRunnable implements Runnable {
    public final int mode;
    public final DownloadTracker.WidevineOfflineLicenseFetchTask task;

    public LicenseFetchRunnable(DownloadTracker.WidevineOfflineLicenseFetchTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        // Mode 0 runs startFetch, and any other value runs finishFetch.
        switch (this.mode) {
            case 0:
                DownloadTracker.WidevineOfflineLicenseFetchTask.startFetch(this.task);
                return;
            default:
                DownloadTracker.WidevineOfflineLicenseFetchTask.finishFetch(this.task);
                return;
        }
    }
}
