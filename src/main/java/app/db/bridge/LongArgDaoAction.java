/*
 * Binds one long to a chosen one-argument call: two DAO lookups by file size, two calls on
 * AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase, a DownloadService progress callback,
 * or a VideoPlayVideoModel request setup. The argument to invoke() has a different type per
 * variant, so each variant must be paired with the matching argument.
 */
package app.db.bridge;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bradetro.febboxtv.DownloadService;
import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.db.dao.HlsDownloadDao_Impl;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.view.activity.VideoPlayVideoModel;

import kotlin.jvm.functions.Function1;

public final class LongArgDaoAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    /**
     * Passed unchanged as the first argument of whichever call the variant picks, in the DAO
     * lookups and the other branches alike.
     */
    public final long fileSize;

    public LongArgDaoAction(long fileSize, int variant) {
        this.variant = variant;
        this.fileSize = fileSize;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts sit inside each case: 0 and 1 need a SQLiteConnection, 2 and 3 a
        // SupportSQLiteDatabase, 4 a String, and any other value a RetrofitCoroutineDSL; a
        // mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                return DownloadFileDao_Impl.findByFileSize(this.fileSize, (SQLiteConnection) obj);
            case 1:
                return HlsDownloadDao_Impl.findByFileSize(this.fileSize, (SQLiteConnection) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(this.fileSize, (SupportSQLiteDatabase) obj);
            case 3:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(this.fileSize, (SupportSQLiteDatabase) obj);
            case 4:
                return DownloadService.onProgress(this.fileSize, (String) obj);
            default:
                return VideoPlayVideoModel.configureRequest(this.fileSize, (RetrofitCoroutineDSL) obj);
        }
    }
}
