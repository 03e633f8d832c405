/*
 * Binds one string and picks among sixteen calls that take it first. Ten are path lookups,
 * deletes, counts or observers across six DAOs on a SQLiteConnection. The rest are one
 * AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase call, three DownloadService callbacks
 * and two addParams helpers that take a Map.
 */
package app.db.bridge;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bradetro.febboxtv.DownloadService;
import com.bradetro.febboxtv.DownloadService$onCreate$1;
import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.db.dao.FilePreviewModeDao_Impl;
import com.bradetro.febboxtv.db.dao.FileSortModeDao_Impl;
import com.bradetro.febboxtv.db.dao.MediaInfoDao_Impl;
import com.bradetro.febboxtv.db.dao.SeasonSelectDao_Impl;
import com.bradetro.febboxtv.db.dao.UserInfoJsonDao_Impl;
import com.bradetro.febboxtv.http.Http;
import com.bradetro.febboxtv.http.RequestKt;
import com.bradetro.febboxtv.http.ServerException;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringArgDaoAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    /**
     * Always the first argument. Outside variants 0 to 9 it is not necessarily a database key; for
     * example, it goes to addParams together with a Map.
     */
    public final String path;

    public StringArgDaoAction(String path, int variant) {
        this.variant = variant;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 to 9 cast obj to SQLiteConnection and 10 to SupportSQLiteDatabase. Variant 11
        // needs a Throwable, 12 a ServerException, 13 a Unit, and 14 and the default a Map.
        switch (this.variant) {
            case 0:
                return DownloadFileDao_Impl.findByPath(this.path, (SQLiteConnection) obj);
            case 1:
                return DownloadFileDao_Impl.deleteByPath(this.path, (SQLiteConnection) obj);
            case 2:
                return DownloadFileDao_Impl.countByPath(this.path, (SQLiteConnection) obj);
            case 3:
                return DownloadFileDao_Impl.existsByPath(this.path, (SQLiteConnection) obj);
            case 4:
                return DownloadFileDao_Impl.observeByPath(this.path, (SQLiteConnection) obj);
            case 5:
                return FilePreviewModeDao_Impl.findByPath(this.path, (SQLiteConnection) obj);
            case 6:
                return FileSortModeDao_Impl.findByPath(this.path, (SQLiteConnection) obj);
            case 7:
                return MediaInfoDao_Impl.findByPath(this.path, (SQLiteConnection) obj);
            case 8:
                return SeasonSelectDao_Impl.findByPath(this.path, (SQLiteConnection) obj);
            case 9:
                return UserInfoJsonDao_Impl.findByPath(this.path, (SQLiteConnection) obj);
            case 10:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(this.path, (SupportSQLiteDatabase) obj);
            case 11:
                return DownloadService.onRequestError(this.path, (Throwable) obj);
            case 12:
                return DownloadService.onServerError(this.path, (ServerException) obj);
            case 13:
                return DownloadService$onCreate$1.onComplete(this.path, (Unit) obj);
            // Variant 14 and every unmatched value differ only in whether Http or RequestKt
            // receives the string and the Map.
            case 14:
                return Http.addParams(this.path, (Map) obj);
            default:
                return RequestKt.addParams(this.path, (Map) obj);
        }
    }
}
