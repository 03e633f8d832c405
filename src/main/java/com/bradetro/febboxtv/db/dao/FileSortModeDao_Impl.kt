/*
 * Maps the FILE_SORT_MODE table for FileSortModeDao on top of a RoomDatabase. Inserts and updates
 * go to the two adapter objects built once in init and reused on every call, and they run in a
 * read-write transaction. getByFid prepares its own statement and runs read-only, without a
 * transaction. Every call blocks its thread until it finishes.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bradetro.febboxtv.model.FileSortMode
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FileSortModeDao_Impl(
  private val __db: RoomDatabase,
) : FileSortModeDao {
  private val __insertAdapterOfFileSortMode: EntityInsertAdapter<FileSortMode>
  private val __updateAdapterOfFileSortMode: EntityDeleteOrUpdateAdapter<FileSortMode>
  init {
    this.__insertAdapterOfFileSortMode = FileSortModeInsertAdapter()
    this.__updateAdapterOfFileSortMode = FileSortModeUpdateAdapter()
  }

  @Override
  public override fun insert(fileSortMode: FileSortMode): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFileSortMode.insert(_connection, fileSortMode)
  }

  /**
   * The count of changed rows that handle reports is dropped, so a caller cannot tell whether any
   * row matched.
   */
  @Override
  public override fun update(fileSortMode: FileSortMode): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfFileSortMode.handle(_connection, fileSortMode)
  }

  @Override
  public override fun getByFid(fid: String): FileSortMode? {
    // LIMIT 1 keeps at most one row even when several rows share the FID; with no ORDER BY, which
    // row that is is not fixed.
    val _sql: String = "select * from FILE_SORT_MODE where FID = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, fid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "SORT")
        val _result: FileSortMode?
        if (_stmt.step()) {
          val _item = FileSortMode()
          // A SQL NULL column leaves the field null instead of turning it into 0 or empty text.
          _item.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId)
          _item.fid = if (_stmt.isNull(_columnIndexOfFid)) null else _stmt.getText(_columnIndexOfFid)
          _item.sort = if (_stmt.isNull(_columnIndexOfSort)) null else _stmt.getText(_columnIndexOfSort)
          _result = _item
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
