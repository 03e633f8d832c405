// Stand-in for okdownload's com.liulishuo.okdownload.DownloadTask (fork API, see core/cause/EndCause):
// one file to download from url into parentPath/filename, with its tags; run by the DownloadDispatcher.
package com.liulishuo.okdownload;

import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTask {
    private final int id;
    private final String url;
    private final File parentFile;
    private final String filename;
    private final int minIntervalMillisCallbackProcess;
    private volatile Object tag;
    private final Map<Integer, Object> keyTags = new ConcurrentHashMap<>();

    DownloadTask(String url, File parentFile, String filename, int minInterval) {
        this.url = url;
        this.parentFile = parentFile;
        this.filename = filename;
        this.minIntervalMillisCallbackProcess = minInterval;
        // Here the id is a hash of the address and target path, whereas okdownload takes task ids
        // from its breakpoint store.
        this.id = (url + "\n" + new File(parentFile, filename == null ? "" : filename).getPath()).hashCode() & 0x7fffffff;
        if (filename != null) OkDownload.with().breakpointStore().register(id, getFile());
    }

    /** The same address and target file give the same id. */
    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public File getParentFile() {
        return parentFile;
    }

    public String getFilename() {
        return filename;
    }

    public File getFile() {
        return filename == null ? null : new File(parentFile, filename);
    }

    public int getMinIntervalMillisCallbackProcess() {
        return minIntervalMillisCallbackProcess;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public synchronized DownloadTask addTag(int key, Object value) {
        keyTags.put(key, value);
        return this;
    }

    public Object getTag(int key) {
        return keyTags.get(key);
    }

    public void removeTag(int key) {
        keyTags.remove(key);
    }

    /** Runs the task when a slot is free; the listener hears of it on the main thread. */
    public void enqueue(DownloadListener4WithSpeed listener) {
        OkDownload.with().downloadDispatcher().enqueue(this, listener);
    }

    /** Stops the task, running or waiting; it ends with EndCause.CANCELED. */
    public void cancel() {
        OkDownload.with().downloadDispatcher().cancel(this);
    }

    public static class Builder {
        private final String url;
        private final File parentFile;
        private String filename;
        private boolean filenameFromResponse;
        private int minInterval = 3000;

        public Builder(String url, String parentPath, String filename) {
            this.url = url;
            this.parentFile = new File(parentPath);
            this.filename = filename;
        }

        public Builder setMinIntervalMillisCallbackProcess(int millis) {
            minInterval = millis;
            return this;
        }

        /** With no file name given, true takes it from the address's last path segment. */
        public Builder setFilenameFromResponse(Boolean fromResponse) {
            filenameFromResponse = Boolean.TRUE.equals(fromResponse);
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public DownloadTask build() {
            String name = filename;
            // Here the name comes from the address's last path segment when the task is built,
            // whereas okdownload resolves it from the response during the download, for example
            // from its Content-Disposition header.
            if ((name == null || name.isEmpty()) && filenameFromResponse) {
                okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
                if (parsed != null && !parsed.pathSegments().isEmpty()) {
                    name = parsed.pathSegments().get(parsed.pathSegments().size() - 1);
                }
            }
            return new DownloadTask(url, parentFile, name, minInterval);
        }
    }
}
