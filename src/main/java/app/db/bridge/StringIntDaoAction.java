/*
 * Captures a token string and a status int. Given a SQLiteConnection, it either updates the status
 * by token or finds rows matching both, through DownloadFileDao_Impl.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;

import kotlin.jvm.functions.Function1;

public final class StringIntDaoAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final int status;
    public final String token;

    /**
     * The int is passed unchanged as the second argument of both calls.
     */
    public StringIntDaoAction(String token, int status, int variant) {
        this.variant = variant;
        this.token = token;
        this.status = status;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return DownloadFileDao_Impl.updateStatusByToken(this.token, this.status, _connection);
            // Any variant other than 0 performs the lookup.
            default:
                return DownloadFileDao_Impl.findByTokenAndStatus(this.token, this.status, _connection);
        }
    }
}
