/*
 * Pairs a FileSortMode with its DAO, deferring either an insert or an update until invoke()
 * receives a SQLiteConnection.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.FileSortModeDao_Impl;
import com.bradetro.febboxtv.model.FileSortMode;

import kotlin.jvm.functions.Function1;

public final class FileSortModeAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final FileSortModeDao_Impl dao;
    public final FileSortMode value;

    public FileSortModeAction(FileSortModeDao_Impl dao, FileSortMode value, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cast once for both branches; a non-connection argument throws ClassCastException before
        // any DAO call.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return FileSortModeDao_Impl.insertMode(this.dao, this.value, _connection);
            // Any variant except 0 runs the update.
            default:
                return FileSortModeDao_Impl.updateMode(this.dao, this.value, _connection);
        }
    }
}
