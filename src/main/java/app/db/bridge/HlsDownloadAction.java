/*
 * Pairs an HlsDownload with its DAO so that invoke(), handed a SQLiteConnection, can either insert
 * it or update it through static HlsDownloadDao_Impl helpers.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.HlsDownloadDao_Impl;
import com.bradetro.febboxtv.db.model.HlsDownload;

import kotlin.jvm.functions.Function1;

public final class HlsDownloadAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final HlsDownloadDao_Impl dao;
    public final HlsDownload value;

    public HlsDownloadAction(HlsDownloadDao_Impl dao, HlsDownload value, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting before the switch means both paths need a SQLiteConnection.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return HlsDownloadDao_Impl.insertDownload(this.dao, this.value, _connection);
            // Reached by every variant except 0.
            default:
                return HlsDownloadDao_Impl.updateDownload(this.dao, this.value, _connection);
        }
    }
}
