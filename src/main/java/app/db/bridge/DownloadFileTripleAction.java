/*
 * Captures three strings and, given a SQLiteConnection, updates, deletes or looks up download-file
 * rows through static DownloadFileDao_Impl helpers that take them. No DAO instance is held; the
 * helpers get only the strings and the connection.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DownloadFileTripleAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final String password;
    public final String path;
    public final String token;

    /**
     * The parameters come as password, token, path, the same order each helper receives them, even
     * though the fields declare path before token.
     */
    public DownloadFileTripleAction(String password, String token, String path, int variant) {
        this.variant = variant;
        this.password = password;
        this.token = token;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return DownloadFileDao_Impl.updatePathByToken(this.password, this.token, this.path, _connection);
            case 1:
                return DownloadFileDao_Impl.deleteByTokenAndPath(this.password, this.token, this.path, _connection);
            // Every variant other than 0 and 1 runs the lookup.
            default:
                return DownloadFileDao_Impl.findByTokenAndPath(this.password, this.token, this.path, _connection);
        }
    }
}
