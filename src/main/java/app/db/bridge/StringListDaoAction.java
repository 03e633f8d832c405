/*
 * Binds a string and a list to a SQLiteConnection call that deletes download files, or finds or
 * deletes media info entries. The string comes before the list in every branch.
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl;
import com.bradetro.febboxtv.db.dao.MediaInfoDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StringListDaoAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final List value;
    public final String webPageUrl;

    /**
     * The parameters come list first, the reverse of the order each DAO call receives them.
     */
    public StringListDaoAction(List value, String webPageUrl, int variant) {
        this.variant = variant;
        this.webPageUrl = webPageUrl;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // A single cast serves all three branches, so each one needs a SQLiteConnection.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return DownloadFileDao_Impl.deleteByIds(this.webPageUrl, this.value, _connection);
            case 1:
                return MediaInfoDao_Impl.findByIds(this.webPageUrl, this.value, _connection);
            // Every variant other than 0 and 1 runs MediaInfoDao_Impl.deleteByIds.
            default:
                return MediaInfoDao_Impl.deleteByIds(this.webPageUrl, this.value, _connection);
        }
    }
}
