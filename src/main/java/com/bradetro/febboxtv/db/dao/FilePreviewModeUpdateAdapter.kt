/*
 * Rewrites all four columns of the FILE_PREVIEW_MODE row whose _id equals the entity's id. A clash
 * with another row's unique value aborts the statement instead of replacing anything.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.FilePreviewMode

internal class FilePreviewModeUpdateAdapter : EntityDeleteOrUpdateAdapter<FilePreviewMode>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `FILE_PREVIEW_MODE` SET `_id` = ?,`FID` = ?,`MODE` = ?,`MANUAL` = ? WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: FilePreviewMode) {
    val _tmpId: Long? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId)
    }
    val _tmpFid: String? = entity.fid
    if (_tmpFid == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpFid)
    }
    val _tmpMode: String? = entity.mode
    if (_tmpMode == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpMode)
    }
    val _tmp: Int = if (entity.isManual) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    // Index 5 binds the id again for the WHERE clause. A null id matches no row, so the update
    // changes nothing.
    val _tmpId_1: Long? = entity.id
    if (_tmpId_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpId_1)
    }
  }
}
