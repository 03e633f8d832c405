/*
 * Deletes one DOWNLOAD_FILE row matched by the entity's _id, which bind supplies as the only
 * placeholder.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.DownloadFile

internal class DownloadFileDeleteAdapter : EntityDeleteOrUpdateAdapter<DownloadFile>() {
  protected override fun createQuery(): String = "DELETE FROM `DOWNLOAD_FILE` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DownloadFile) {
    val _tmpId: Long? = entity.id
    // A null id binds NULL, and `_id = NULL` is never true in SQL, so nothing is deleted.
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
  }
}
