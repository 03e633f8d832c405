/*
 * Binds one VideoPlayProgress record and its DAO into a function over a SQLite connection. The
 * caller can then run an insert, delete or update later on whatever connection it supplies.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.VideoPlayProgressDao_Impl;
import com.bradetro.febboxtv.model.VideoPlayProgress;

import kotlin.jvm.functions.Function1;

public final class VideoProgressDaoLambda implements Function1 {
    public final int caseIndex;
    public final VideoPlayProgressDao_Impl dao;
    public final VideoPlayProgress progress;

    public VideoProgressDaoLambda(VideoPlayProgressDao_Impl videoPlayProgressDao_Impl, VideoPlayProgress videoPlayProgress, int i) {
        this.caseIndex = i;
        this.dao = videoPlayProgressDao_Impl;
        this.progress = videoPlayProgress;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The cast comes before the switch, so a non-connection argument fails for all three
        // operations.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return VideoPlayProgressDao_Impl.invokeInsert(this.dao, this.progress, sQLiteConnection);
            case 1:
                return VideoPlayProgressDao_Impl.invokeDelete(this.dao, this.progress, sQLiteConnection);
            // Any index other than 0 or 1 runs an update, so an invalid index updates the record
            // instead of raising an error.
            default:
                return VideoPlayProgressDao_Impl.invokeUpdate(this.dao, this.progress, sQLiteConnection);
        }
    }
}
