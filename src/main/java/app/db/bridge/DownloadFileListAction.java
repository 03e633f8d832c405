/*
 * Binds a DAO and a list of download files into a function over a SQLiteConnection. The function
 * either inserts or deletes the whole list through static DownloadFileDao_Impl helpers.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DownloadFileListAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final List value;
    public final DownloadFileDao_Impl dao;

    public DownloadFileListAction(DownloadFileDao_Impl dao, List value, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return DownloadFileDao_Impl.insertFiles(this.dao, this.value, _connection);
            // Only variant 0 inserts; any other value, 1 or 7 alike, deletes the list.
            default:
                return DownloadFileDao_Impl.deleteFiles(this.dao, this.value, _connection);
        }
    }
}
