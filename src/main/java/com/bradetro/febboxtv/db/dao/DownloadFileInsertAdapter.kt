/*
 * Writes a DownloadFile as one DOWNLOAD_FILE row, replacing any row it clashes with. createQuery
 * names 23 columns in a fixed order, and bind fills placeholders 1 to 23 from the entity's
 * properties in that same order. The column list and the bind indexes must therefore be changed
 * together.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.DownloadFile

internal class DownloadFileInsertAdapter : EntityInsertAdapter<DownloadFile>() {
  /**
   * INSERT OR REPLACE deletes any existing row that breaks a uniqueness constraint, such as a
   * matching _id, and then inserts this one. Saving the same record twice therefore overwrites it
   * instead of failing.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DOWNLOAD_FILE` (`_id`,`FID`,`URL`,`PARENT_ID`,`LOCAL_PATH`,`FILE_NAME`,`STATUS`,`SIZE`,`DOWNLOAD_SIZE`,`TASK_ID`,`THUMB`,`SPEED`,`ERROR_MSG`,`SHARE_FID`,`FROM_UID`,`USER_ID`,`QUALITY`,`IMDB_ID`,`PARENT_IMDB_ID`,`OSS_FID`,`RUNTIME`,`hls`,`percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DownloadFile) {
    // Nullable properties bind NULL when absent. The same null-or-value pattern repeats for every
    // nullable field below.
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
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUrl)
    }
    val _tmpParentId: String? = entity.parentId
    if (_tmpParentId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpParentId)
    }
    val _tmpLocalPath: String? = entity.localPath
    if (_tmpLocalPath == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpLocalPath)
    }
    val _tmpFileName: String? = entity.fileName
    if (_tmpFileName == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpFileName)
    }
    // status, size, downloadSize and taskId are non-null primitives, so they are bound directly.
    // status is widened from Int to Long because SQLiteStatement binds integers only as Long.
    val _tmpStatus: Int = entity.status
    statement.bindLong(7, _tmpStatus.toLong())
    val _tmpSize: Long = entity.size
    statement.bindLong(8, _tmpSize)
    val _tmpDownloadSize: Long = entity.downloadSize
    statement.bindLong(9, _tmpDownloadSize)
    val _tmpTaskId: Long = entity.taskId
    statement.bindLong(10, _tmpTaskId)
    val _tmpThumb: String? = entity.thumb
    if (_tmpThumb == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpThumb)
    }
    val _tmpSpeed: String? = entity.speed
    if (_tmpSpeed == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpSpeed)
    }
    val _tmpErrorMsg: String? = entity.errorMsg
    if (_tmpErrorMsg == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpErrorMsg)
    }
    val _tmpShareFid: String? = entity.shareFid
    if (_tmpShareFid == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpShareFid)
    }
    val _tmpFromUid: String? = entity.fromUid
    if (_tmpFromUid == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpFromUid)
    }
    val _tmpUserId: String? = entity.userId
    if (_tmpUserId == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpUserId)
    }
    val _tmpQuality: String? = entity.quality
    if (_tmpQuality == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpQuality)
    }
    val _tmpImdbId: String? = entity.imdbId
    if (_tmpImdbId == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpImdbId)
    }
    val _tmpParentImdbId: String? = entity.parentImdbId
    if (_tmpParentImdbId == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpParentImdbId)
    }
    // The property oss_fid maps to the OSS_FID column at index 20.
    val _tmpOss_fid: String? = entity.oss_fid
    if (_tmpOss_fid == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpOss_fid)
    }
    val _tmpRuntime: Long = entity.runtime
    statement.bindLong(21, _tmpRuntime)
    // SQLite has no boolean type, so isHls is stored as 1 or 0 in the hls column. A reader must
    // compare the value against 0 to get the Boolean back.
    val _tmp: Int = if (entity.isHls) 1 else 0
    statement.bindLong(22, _tmp.toLong())
    // percent is the only floating-point column, and it is bound with bindDouble at the last
    // index, 23.
    val _tmpPercent: Double = entity.percent
    statement.bindDouble(23, _tmpPercent)
  }
}
