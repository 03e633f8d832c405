/*
 * Writes a FilePreviewMode as a FILE_PREVIEW_MODE row, replacing any conflicting row. bind fills
 * the four placeholders in the order createQuery lists the columns and binds NULL for an absent
 * id, fid or mode.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.FilePreviewMode

internal class FilePreviewModeInsertAdapter : EntityInsertAdapter<FilePreviewMode>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FILE_PREVIEW_MODE` (`_id`,`FID`,`MODE`,`MANUAL`) VALUES (?,?,?,?)"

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
    // isManual is stored as 1 or 0, and getByFid turns it back into a Boolean by comparing it with
    // 0.
    val _tmp: Int = if (entity.isManual) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
