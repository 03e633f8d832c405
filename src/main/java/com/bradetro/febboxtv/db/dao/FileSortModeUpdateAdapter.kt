/*
 * Binds a FileSortMode into an UPDATE that rewrites all three columns of the row whose _id equals
 * the entity's id; OR ABORT makes a constraint violation fail the statement.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradetro.febboxtv.model.FileSortMode

@Suppress("ObjectPropertyName", "ClassName")
public class FileSortModeUpdateAdapter : EntityDeleteOrUpdateAdapter<FileSortMode>() {
  @Override
  public override fun createQuery(): String = "UPDATE OR ABORT `FILE_SORT_MODE` SET `_id` = ?,`FID` = ?,`SORT` = ? WHERE `_id` = ?"

  @Override
  public override fun bind(statement: SQLiteStatement, entity: FileSortMode) {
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
    // WHERE clause: match the row by its id
    if (entity.id == null) {
      // A null id binds NULL here, and _id = NULL is never true in SQL, so an entity without an id
      // updates no row.
      statement.bindNull(4)
    } else {
      statement.bindLong(4, entity.id!!.toLong())
    }
  }
}
