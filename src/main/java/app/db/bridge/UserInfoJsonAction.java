/*
 * Packages a UserInfoJson and its DAO so that inserting, updating or deleting it waits until a
 * SQLiteConnection is supplied to invoke().
 */
package app.db.bridge;

import androidx.sqlite.SQLiteConnection;

import com.bradetro.febboxtv.db.dao.UserInfoJsonDao_Impl;
import com.bradetro.febboxtv.model.UserInfoJson;

import kotlin.jvm.functions.Function1;

public final class UserInfoJsonAction implements Function1 {
    // picks which call invoke() makes
    public final int variant;
    public final UserInfoJsonDao_Impl dao;
    public final UserInfoJson value;

    public UserInfoJsonAction(UserInfoJsonDao_Impl dao, UserInfoJson value, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cast before the switch, so every branch fails the same way, with ClassCastException, if
        // handed another type.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return UserInfoJsonDao_Impl.insertInfo(this.dao, this.value, _connection);
            case 1:
                return UserInfoJsonDao_Impl.updateInfo(this.dao, this.value, _connection);
            // Variant 2 and any value other than 0 or 1 delete the entity.
            default:
                return UserInfoJsonDao_Impl.deleteInfo(this.dao, this.value, _connection);
        }
    }
}
