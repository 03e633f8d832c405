/*
 * Runs FilePreviewModeDao's queries against a RoomDatabase. Each write hands the entity to the
 * insert or update adapter inside a blocking write transaction. getByFid prepares its own SELECT,
 * maps the first row onto a new FilePreviewMode, and closes the statement even when something
 * fails.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.FilePreviewMode

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class FilePreviewModeDao_Impl(
  __db: RoomDatabase,
) : FilePreviewModeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFilePreviewMode: EntityInsertAdapter<FilePreviewMode>

  private val __updateAdapterOfFilePreviewMode: EntityDeleteOrUpdateAdapter<FilePreviewMode>

  init {
    this.__db = __db
    this.__insertAdapterOfFilePreviewMode = FilePreviewModeInsertAdapter()
    this.__updateAdapterOfFilePreviewMode = FilePreviewModeUpdateAdapter()
  }

  public override fun insert(filePreviewMode: FilePreviewMode): Unit {
    // The flags ask performBlocking for a writable connection inside a transaction, so a failed
    // insert is rolled back.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfFilePreviewMode.insert(_connection, filePreviewMode)
    }
  }

  public override fun update(filePreviewMode: FilePreviewMode): Unit {
    performBlocking<Unit>(__db, false, true) { _connection ->
      __updateAdapterOfFilePreviewMode.handle(_connection, filePreviewMode)
    }
  }

  public override fun getByFid(fid: String): FilePreviewMode? {
    val _sql: String = "select * from FILE_PREVIEW_MODE where FID = ? limit 1"
    // A read-only connection with no transaction is enough for this single SELECT.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fid)
        // Columns are located by name, so a table missing any of these four columns throws here
        // instead of reading the wrong field.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _cursorIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _cursorIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "MODE")
        val _cursorIndexOfManual: Int = getColumnIndexOrThrow(_stmt, "MANUAL")
        val _result: FilePreviewMode?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_cursorIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_cursorIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_cursorIndexOfFid)
          }
          val _tmpMode: String?
          if (_stmt.isNull(_cursorIndexOfMode)) {
            _tmpMode = null
          } else {
            _tmpMode = _stmt.getText(_cursorIndexOfMode)
          }
          val _tmpManual: Boolean
          val _tmp: Int
          // MANUAL is read without a null check. SQLite returns 0 for a NULL integer, so a null
          // MANUAL becomes false.
          _tmp = _stmt.getLong(_cursorIndexOfManual).toInt()
          _tmpManual = _tmp != 0
          _result = FilePreviewMode().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.mode = _tmpMode
            this.isManual = _tmpManual
          }
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement whether the mapping succeeds or a column
        // lookup throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
