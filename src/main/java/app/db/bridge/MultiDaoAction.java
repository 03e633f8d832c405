/*
 * Binds two strings, url and taskId, into one of seven calls. Five DownloadFileDao_Impl operations
 * and a VideoPlayProgressDao_Impl lookup run on a SQLiteConnection. A DownloadService result
 * handler receives a String instead.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.DownloadService;
import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.db.dao.VideoPlayProgressDao_Impl;

import kotlin.jvm.functions.Function1;

public final class MultiDaoAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final String taskId;
    public final String url;

    /**
     * Both strings reach every branch in the same order, url then taskId.
     */
    public MultiDaoAction(String url, String taskId, int variant) {
        this.variant = variant;
        this.url = url;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts happen per case, so the default branch takes a String while variants 0 to 5
        // require a SQLiteConnection.
        switch (this.variant) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                return DownloadFileDao_Impl.findByUrlAndTaskId(this.url, this.taskId, _connection);
            case 1:
                return DownloadFileDao_Impl.updateByUrlAndTaskId(this.url, this.taskId, (SQLiteConnection) obj);
            case 2:
                return DownloadFileDao_Impl.deleteByUrlAndTaskId(this.url, this.taskId, (SQLiteConnection) obj);
            case 3:
                return DownloadFileDao_Impl.existsByUrlAndTaskId(this.url, this.taskId, (SQLiteConnection) obj);
            case 4:
                return DownloadFileDao_Impl.countByUrlAndTaskId(this.url, this.taskId, (SQLiteConnection) obj);
            case 5:
                return VideoPlayProgressDao_Impl.findProgress(this.url, this.taskId, (SQLiteConnection) obj);
            // Any variant outside 0 to 5 ends here.
            default:
                return DownloadService.handleTaskResult(this.url, this.taskId, (String) obj);
        }
    }
}
