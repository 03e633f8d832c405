/*
 * Stores and reads playback progress rows in the VIDEO_PLAY_PROGRESS table through Room. Three
 * statement adapters are built once in init and turn a VideoPlayProgress into bound parameters:
 * one for insert-or-replace, one for delete by _id and one for update by _id. Each write method
 * runs its adapter on a blocking connection inside a write transaction. The lookup by FID and UID
 * prepares its own statement, maps at most the first matching row into a new VideoPlayProgress,
 * and closes the statement in every case. The column order in each SQL string must match the bind
 * indexes in its adapter.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bradetro.febboxtv.model.VideoPlayProgress
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class VideoPlayProgressDao_Impl(
  __db: RoomDatabase,
) : VideoPlayProgressDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVideoPlayProgress: EntityInsertAdapter<VideoPlayProgress>

  private val __deleteAdapterOfVideoPlayProgress: EntityDeleteOrUpdateAdapter<VideoPlayProgress>

  private val __updateAdapterOfVideoPlayProgress: EntityDeleteOrUpdateAdapter<VideoPlayProgress>

  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that clashes with an existing key replaces that row instead of
    // failing. A null id is bound as NULL.
    this.__insertAdapterOfVideoPlayProgress = object : EntityInsertAdapter<VideoPlayProgress>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `VIDEO_PLAY_PROGRESS` (`_id`,`PROGRESS`,`FID`,`UID`,`LAST_TIME`,`DURATION`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VideoPlayProgress) {
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
        // Progress, lastTime and duration go through bindLong with no null branch, so the entity
        // must hold non-null values for them.
        statement.bindLong(2, entity.progress)
        val fid: String? = entity.fid
        if (fid == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, fid)
        }
        val uid: String? = entity.uid
        if (uid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, uid)
        }
        statement.bindLong(5, entity.lastTime)
        statement.bindLong(6, entity.duration)
      }
    }
    // Rows are matched only on _id. When the id is null, NULL is bound, and `_id = NULL` is never
    // true in SQL, so no row is deleted.
    this.__deleteAdapterOfVideoPlayProgress = object :
        EntityDeleteOrUpdateAdapter<VideoPlayProgress>() {
      protected override fun createQuery(): String =
          "DELETE FROM `VIDEO_PLAY_PROGRESS` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoPlayProgress) {
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
      }
    }
    // The update writes every column, including _id, and selects the row by that same _id. OR
    // ABORT stops this statement on a constraint failure.
    this.__updateAdapterOfVideoPlayProgress = object :
        EntityDeleteOrUpdateAdapter<VideoPlayProgress>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `VIDEO_PLAY_PROGRESS` SET `_id` = ?,`PROGRESS` = ?,`FID` = ?,`UID` = ?,`LAST_TIME` = ?,`DURATION` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VideoPlayProgress) {
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
        statement.bindLong(2, entity.progress)
        val fid: String? = entity.fid
        if (fid == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, fid)
        }
        val uid: String? = entity.uid
        if (uid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, uid)
        }
        statement.bindLong(5, entity.lastTime)
        statement.bindLong(6, entity.duration)
        // Slot 7 is the WHERE key. It reads the same id as slot 1, so the key is rewritten with
        // its own value. A null id matches no row.
        val id1: Long? = entity.id
        if (id1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, id1)
        }
      }
    }
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction. The same applies
   * to delete and update.
   */
  public override fun insert(videoPlayProgress: VideoPlayProgress): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfVideoPlayProgress.insert(_connection, videoPlayProgress)
  }

  public override fun delete(videoPlayProgress: VideoPlayProgress): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfVideoPlayProgress.handle(_connection, videoPlayProgress)
  }

  public override fun update(videoPlayProgress: VideoPlayProgress): Unit = performBlocking(__db,
      false, true) { _connection ->
    __updateAdapterOfVideoPlayProgress.handle(_connection, videoPlayProgress)
  }

  public override fun getByFidUid(fid: String, uid: String): VideoPlayProgress? {
    val _sql: String = "select * from VIDEO_PLAY_PROGRESS where FID = ? and UID = ?"
    // The arguments true, false ask for a read-only connection with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fid)
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        // Because the query is select *, column positions are looked up by name. A missing column
        // throws instead of yielding a wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "PROGRESS")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfLastTime: Int = getColumnIndexOrThrow(_stmt, "LAST_TIME")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "DURATION")
        val _result: VideoPlayProgress?
        if (_stmt.step()) {
          _result = VideoPlayProgress()
          if (_stmt.isNull(_columnIndexOfId)) {
            _result.setId(null)
          } else {
            _result.setId(_stmt.getLong(_columnIndexOfId))
          }
          _result.setProgress(_stmt.getLong(_columnIndexOfProgress))
          if (_stmt.isNull(_columnIndexOfFid)) {
            _result.setFid(null)
          } else {
            _result.setFid(_stmt.getText(_columnIndexOfFid))
          }
          if (_stmt.isNull(_columnIndexOfUid)) {
            _result.setUid(null)
          } else {
            _result.setUid(_stmt.getText(_columnIndexOfUid))
          }
          _result.setLastTime(_stmt.getLong(_columnIndexOfLastTime))
          _result.setDuration(_stmt.getLong(_columnIndexOfDuration))
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every field maps straight to a column type without a
     * TypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
