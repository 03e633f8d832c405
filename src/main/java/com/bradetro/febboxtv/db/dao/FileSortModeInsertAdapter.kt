/*
 * Binds a FileSortMode into an INSERT OR REPLACE on FILE_SORT_MODE, so a row whose key conflicts
 * with an existing one replaces it instead of failing.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bradetro.febboxtv.model.FileSortMode

@Suppress("ObjectPropertyName", "ClassName")
public class FileSortModeInsertAdapter : EntityInsertAdapter<FileSortMode>() {
  @Override
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `FILE_SORT_MODE` (`_id`,`FID`,`SORT`) VALUES (?,?,?)"

  @Override
  public override fun bind(statement: SQLiteStatement, entity: FileSortMode) {
    // A null field is bound as SQL NULL; placeholders 1 to 3 follow the column list _id, FID,
    // SORT.
    if (entity.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.id!!.toLong())
    }
    if (entity.fid == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.fid!!)
    }
    if (entity.sort == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.sort!!)
    }
  }
}
