/*
 * Holds the values for one download record and, when applied to a SQLiteConnection, passes them
 * all to DownloadFileDao_Impl.updateRecord. It has no variant, so invoke() always makes this one
 * call.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DownloadRecordAction implements Function1 {
    public final long downloadTimeMs;
    public final int totalBytes;
    public final String url;
    public final String version;
    public final String webPageUrl;

    /**
     * The constructor takes url, version, time, page URL, bytes, but updateRecord takes time,
     * bytes, url, version, page URL; invoke() does that reordering.
     */
    public DownloadRecordAction(String url, String version, long downloadTimeMs, String webPageUrl, int totalBytes) {
        this.downloadTimeMs = downloadTimeMs;
        this.totalBytes = totalBytes;
        this.url = url;
        this.version = version;
        this.webPageUrl = webPageUrl;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        String url = this.url;
        String version = this.version;
        return DownloadFileDao_Impl.updateRecord(this.downloadTimeMs, this.totalBytes, url, version, this.webPageUrl, _connection);
    }
}
