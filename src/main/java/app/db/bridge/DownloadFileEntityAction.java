/*
 * Wraps one DownloadFile and its DAO as a one-argument function. When it is given a
 * SQLiteConnection, it inserts, updates or deletes that entity through static DownloadFileDao_Impl
 * helpers. The three fields are set once in the constructor and read on each invoke() call.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.model.DownloadFile;

import kotlin.jvm.functions.Function1;

public final class DownloadFileEntityAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final DownloadFile value;
    public final DownloadFileDao_Impl dao;

    public DownloadFileEntityAction(DownloadFileDao_Impl dao, DownloadFile value, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every branch, delete included, needs a
        // SQLiteConnection; any other type throws ClassCastException.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return DownloadFileDao_Impl.insertFile(this.dao, this.value, _connection);
            case 1:
                return DownloadFileDao_Impl.updateFile(this.dao, this.value, _connection);
            // Any variant other than 0 or 1, negative values included, reaches this delete.
            default:
                return DownloadFileDao_Impl.deleteFile(this.dao, this.value, _connection);
        }
    }
}
