/*
 * Implements UserInfoJsonDao on a RoomDatabase by binding and reading SQLite statements directly.
 * The init block stores the database and builds three adapters that share one column order (_id,
 * INFO_JSON, MAIN_ACCOUNT, UID): a REPLACE insert, a delete keyed by _id, and an ABORT update
 * keyed by _id. Each write calls performBlocking in writable mode inside a transaction and either
 * hands the entity to an adapter or runs a fixed statement. The three reads run read-only without
 * a transaction, map each row into a new UserInfoJson with the same column handling, and close
 * their statement in finally.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.UserInfoJson

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class UserInfoJsonDao_Impl(
  __db: RoomDatabase,
) : UserInfoJsonDao {
  /**
   * Every method borrows a connection from this database through performBlocking; the field is set
   * once in init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfUserInfoJson: EntityInsertAdapter<UserInfoJson>

  /**
   * The delete and update adapters both find the row by the entity's _id, so they reach a stored
   * row only when id is set.
   */
  private val __deleteAdapterOfUserInfoJson: EntityDeleteOrUpdateAdapter<UserInfoJson>

  private val __updateAdapterOfUserInfoJson: EntityDeleteOrUpdateAdapter<UserInfoJson>
  init {
    this.__db = __db
    this.__insertAdapterOfUserInfoJson = object : EntityInsertAdapter<UserInfoJson>() {
      // INSERT OR REPLACE removes any row that conflicts on a unique key, such as an existing _id,
      // and inserts this one in its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `USER_INFO_JSON` (`_id`,`INFO_JSON`,`MAIN_ACCOUNT`,`UID`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserInfoJson) {
        // Placeholders are 1-based and follow the column list; a null id is bound as SQL NULL.
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpInfoJson: String? = entity.infoJson
        if (_tmpInfoJson == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpInfoJson)
        }
        // The Boolean is stored as an integer: true binds 1 and false binds 0.
        val _tmp: Int = if (entity.isMainAccount) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUid)
        }
      }
    }
    this.__deleteAdapterOfUserInfoJson = object : EntityDeleteOrUpdateAdapter<UserInfoJson>() {
      // When id is null the clause becomes _id = NULL, which is never true, so no row is deleted.
      protected override fun createQuery(): String = "DELETE FROM `USER_INFO_JSON` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserInfoJson) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
      }
    }
    this.__updateAdapterOfUserInfoJson = object : EntityDeleteOrUpdateAdapter<UserInfoJson>() {
      // Parameters 1 to 4 set the new values and parameter 5 selects the row. Both come from
      // entity.id, so the key never changes. On a constraint conflict, OR ABORT makes the
      // statement fail and undo its own changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `USER_INFO_JSON` SET `_id` = ?,`INFO_JSON` = ?,`MAIN_ACCOUNT` = ?,`UID` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserInfoJson) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpInfoJson: String? = entity.infoJson
        if (_tmpInfoJson == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpInfoJson)
        }
        val _tmp: Int = if (entity.isMainAccount) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUid)
        }
        // This binds the WHERE key. For id 5 the statement runs as SET _id = 5 ... WHERE _id = 5.
        val _tmpId_1: Long? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpId_1)
        }
      }
    }
  }

  public override fun insert(userInfoJson: UserInfoJson) {
    // The flags mean not read-only and run inside a transaction, the same as delete, update and
    // deleteAll.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserInfoJson.insert(_connection, userInfoJson)
    }
  }

  public override fun delete(userInfoJson: UserInfoJson) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfUserInfoJson.handle(_connection, userInfoJson)
    }
  }

  public override fun update(userInfoJson: UserInfoJson) {
    // The method returns nothing, so callers cannot tell whether any row matched the id.
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfUserInfoJson.handle(_connection, userInfoJson)
    }
  }

  public override fun deleteAll() {
    val _sql: String = "delete FROM USER_INFO_JSON"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the DELETE, which produces no result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<UserInfoJson> {
    val _sql: String = "select * from USER_INFO_JSON"
    // The flags mean read-only and without a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once before the loop, and the call throws if the result
        // lacks one of these columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfInfoJson: Int = getColumnIndexOrThrow(_stmt, "INFO_JSON")
        val _columnIndexOfIsMainAccount: Int = getColumnIndexOrThrow(_stmt, "MAIN_ACCOUNT")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _result: MutableList<UserInfoJson> = mutableListOf()
        // Each step advances to the next row until none remain. An empty table yields an empty
        // list, never null.
        while (_stmt.step()) {
          val _item: UserInfoJson
          _item = UserInfoJson()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpInfoJson: String?
          if (_stmt.isNull(_columnIndexOfInfoJson)) {
            _tmpInfoJson = null
          } else {
            _tmpInfoJson = _stmt.getText(_columnIndexOfInfoJson)
          }
          _item.infoJson = _tmpInfoJson
          val _tmp: Int
          // MAIN_ACCOUNT has no null check. Any non-zero value, such as 1 or 2, becomes true; 0
          // becomes false, and a NULL reads as 0.
          _tmp = _stmt.getLong(_columnIndexOfIsMainAccount).toInt()
          _item.isMainAccount = _tmp != 0
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          _item.uid = _tmpUid
          _result.add(_item)
        }
        // The list keeps the order in which SQLite returns the rows.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByUidAll(uid: String): List<UserInfoJson> {
    // SQLite matches column names without regard to case, so uid here refers to the UID column.
    val _sql: String = "select * from USER_INFO_JSON where uid = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The uid is passed as a bound text parameter rather than spliced into the SQL; a uid with
        // no rows gives an empty list.
        _stmt.bindText(_argIndex, uid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfInfoJson: Int = getColumnIndexOrThrow(_stmt, "INFO_JSON")
        val _columnIndexOfIsMainAccount: Int = getColumnIndexOrThrow(_stmt, "MAIN_ACCOUNT")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _result: MutableList<UserInfoJson> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserInfoJson
          _item = UserInfoJson()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpInfoJson: String?
          if (_stmt.isNull(_columnIndexOfInfoJson)) {
            _tmpInfoJson = null
          } else {
            _tmpInfoJson = _stmt.getText(_columnIndexOfInfoJson)
          }
          _item.infoJson = _tmpInfoJson
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsMainAccount).toInt()
          _item.isMainAccount = _tmp != 0
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          _item.uid = _tmpUid
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMainAccount(): List<UserInfoJson> {
    // This selects rows whose MAIN_ACCOUNT equals '1'. The adapters write 1 there for a main
    // account, and nothing limits the result to one row.
    val _sql: String = "select * from USER_INFO_JSON where MAIN_ACCOUNT = '1'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfInfoJson: Int = getColumnIndexOrThrow(_stmt, "INFO_JSON")
        val _columnIndexOfIsMainAccount: Int = getColumnIndexOrThrow(_stmt, "MAIN_ACCOUNT")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _result: MutableList<UserInfoJson> = mutableListOf()
        // Each row is mapped the same way as in getAll.
        while (_stmt.step()) {
          val _item: UserInfoJson
          _item = UserInfoJson()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpInfoJson: String?
          if (_stmt.isNull(_columnIndexOfInfoJson)) {
            _tmpInfoJson = null
          } else {
            _tmpInfoJson = _stmt.getText(_columnIndexOfInfoJson)
          }
          _item.infoJson = _tmpInfoJson
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsMainAccount).toInt()
          _item.isMainAccount = _tmp != 0
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          _item.uid = _tmpUid
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every mapped field is a Long, String or Boolean handled
     * directly, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
