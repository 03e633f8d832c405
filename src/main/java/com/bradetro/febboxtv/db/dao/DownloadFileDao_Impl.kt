package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.DownloadFile

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public class DownloadFileDao_Impl(
  __db: RoomDatabase,
) : DownloadFileDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDownloadFile: EntityInsertAdapter<DownloadFile>

  private val __deleteAdapterOfDownloadFile: EntityDeleteOrUpdateAdapter<DownloadFile>

  private val __updateAdapterOfDownloadFile: EntityDeleteOrUpdateAdapter<DownloadFile>
  init {
    this.__db = __db
    this.__insertAdapterOfDownloadFile = object : EntityInsertAdapter<DownloadFile>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `DOWNLOAD_FILE` (`_id`,`FID`,`URL`,`PARENT_ID`,`LOCAL_PATH`,`FILE_NAME`,`STATUS`,`SIZE`,`DOWNLOAD_SIZE`,`TASK_ID`,`THUMB`,`SPEED`,`ERROR_MSG`,`SHARE_FID`,`FROM_UID`,`USER_ID`,`QUALITY`,`IMDB_ID`,`PARENT_IMDB_ID`,`OSS_FID`,`RUNTIME`,`hls`,`percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadFile) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
        if (entity.fid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.fid!!)
        }
        if (entity.url == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.url!!)
        }
        if (entity.parentId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parentId!!)
        }
        if (entity.localPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.localPath!!)
        }
        if (entity.fileName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.fileName!!)
        }
        statement.bindLong(7, entity.status.toLong())
        statement.bindLong(8, entity.size)
        statement.bindLong(9, entity.downloadSize)
        statement.bindLong(10, entity.taskId.toLong())
        if (entity.thumb == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.thumb!!)
        }
        if (entity.speed == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.speed!!)
        }
        if (entity.errorMsg == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.errorMsg!!)
        }
        if (entity.shareFid == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.shareFid!!)
        }
        if (entity.fromUid == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.fromUid!!)
        }
        if (entity.userId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.userId!!)
        }
        if (entity.quality == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.quality!!)
        }
        if (entity.imdbId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.imdbId!!)
        }
        if (entity.parentImdbId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, entity.parentImdbId!!)
        }
        if (entity.oss_fid == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.oss_fid!!)
        }
        statement.bindLong(21, entity.runtime)
        val _tmp: Int = if (entity.hls) 1 else 0
        statement.bindLong(22, _tmp.toLong())
        statement.bindDouble(23, entity.percent.toDouble())
      }
    }
    this.__deleteAdapterOfDownloadFile = object : EntityDeleteOrUpdateAdapter<DownloadFile>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DOWNLOAD_FILE` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadFile) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
      }
    }
    this.__updateAdapterOfDownloadFile = object : EntityDeleteOrUpdateAdapter<DownloadFile>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DOWNLOAD_FILE` SET `_id` = ?,`FID` = ?,`URL` = ?,`PARENT_ID` = ?,`LOCAL_PATH` = ?,`FILE_NAME` = ?,`STATUS` = ?,`SIZE` = ?,`DOWNLOAD_SIZE` = ?,`TASK_ID` = ?,`THUMB` = ?,`SPEED` = ?,`ERROR_MSG` = ?,`SHARE_FID` = ?,`FROM_UID` = ?,`USER_ID` = ?,`QUALITY` = ?,`IMDB_ID` = ?,`PARENT_IMDB_ID` = ?,`OSS_FID` = ?,`RUNTIME` = ?,`hls` = ?,`percent` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadFile) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
        if (entity.fid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.fid!!)
        }
        if (entity.url == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.url!!)
        }
        if (entity.parentId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parentId!!)
        }
        if (entity.localPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.localPath!!)
        }
        if (entity.fileName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.fileName!!)
        }
        statement.bindLong(7, entity.status.toLong())
        statement.bindLong(8, entity.size)
        statement.bindLong(9, entity.downloadSize)
        statement.bindLong(10, entity.taskId.toLong())
        if (entity.thumb == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.thumb!!)
        }
        if (entity.speed == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.speed!!)
        }
        if (entity.errorMsg == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.errorMsg!!)
        }
        if (entity.shareFid == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.shareFid!!)
        }
        if (entity.fromUid == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.fromUid!!)
        }
        if (entity.userId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.userId!!)
        }
        if (entity.quality == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.quality!!)
        }
        if (entity.imdbId == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.imdbId!!)
        }
        if (entity.parentImdbId == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, entity.parentImdbId!!)
        }
        if (entity.oss_fid == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.oss_fid!!)
        }
        statement.bindLong(21, entity.runtime)
        val _tmp: Int = if (entity.hls) 1 else 0
        statement.bindLong(22, _tmp.toLong())
        statement.bindDouble(23, entity.percent.toDouble())
        if (entity.id == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, entity.id!!)
        }
      }
    }
  }

  public override fun insert(downloadFile: DownloadFile): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfDownloadFile.insert(_connection, downloadFile)
  }

  public override fun update(downloadFile: DownloadFile): Unit = performBlocking(__db, false, true)
      {
      _connection ->
    __updateAdapterOfDownloadFile.handle(_connection, downloadFile)
  }

  public override fun delete(downloadFile: DownloadFile): Unit = performBlocking(__db, false, true)
      {
      _connection ->
    __deleteAdapterOfDownloadFile.handle(_connection, downloadFile)
  }

  public override fun updateList(downloadFiles: List<DownloadFile>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfDownloadFile.handleMultiple(_connection, downloadFiles)
  }

  public override fun deleteList(downloadFiles: List<DownloadFile>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfDownloadFile.handleMultiple(_connection, downloadFiles)
  }

  public override fun getCanDownloadCount(uid: String): Int {
    val _sql: String = "select count(*) from DOWNLOAD_FILE where USER_ID = ? and STATUS != 1 and STATUS != 2"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadingCount(uid: String): Int {
    val _sql: String = "select count(*) from DOWNLOAD_FILE where USER_ID = ? and (STATUS = 4 or STATUS = 6 or STATUS = 8)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDownloadingCountFlow(uid: String): Flow<Long> {
    val _sql: String = "select count(*) from DOWNLOAD_FILE where USER_ID = ? and (STATUS = 4 or STATUS = 6 or STATUS = 8)"
    return createFlow(__db, false, arrayOf("DOWNLOAD_FILE")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        val _result: Long
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getById(id: Long): DownloadFile? {
    val _sql: String = "select * from download_file where _id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getListByStatus(uid: String, status: Int): List<DownloadFile> {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and STATUS = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, status.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getListByUidNotStatus(uid: String, status: Int): List<DownloadFile> {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and STATUS != ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, status.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getListByUid(uid: String): List<DownloadFile> {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getListByUidFlow(uid: String): Flow<List<DownloadFile>> {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ?"
    return createFlow(__db, false, arrayOf("DOWNLOAD_FILE")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByUidFid(uid: String, fid: String): List<DownloadFile> {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and FID = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, fid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getItemByFid(uid: String, fid: String): DownloadFile? {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and FID = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, fid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getItemByFidFlow(uid: String, fid: String): Flow<DownloadFile?> {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and FID = ?"
    return createFlow(__db, false, arrayOf("DOWNLOAD_FILE")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, fid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getItemByFidAndStatus(
    uid: String,
    fid: String,
    status: Int,
  ): DownloadFile? {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and STATUS == ? and FID = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, fid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getListByParentImdbIdFlow(uid: String, imdbId: String): Flow<List<DownloadFile>>
      {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and PARENT_IMDB_ID = ?"
    return createFlow(__db, false, arrayOf("DOWNLOAD_FILE")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, imdbId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByFidImdbFlow(uid: String, imdbId: String): Flow<DownloadFile?> {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and IMDB_ID = ?"
    return createFlow(__db, false, arrayOf("DOWNLOAD_FILE")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, imdbId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getListByFidsFlow(fids: List<String>): Flow<List<DownloadFile>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * from DOWNLOAD_FILE where FID in (")
    val _inputSize: Int = fids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("DOWNLOAD_FILE")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in fids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item_1 = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getListPaged(
    uid: String,
    pageSize: Int,
    offset: Int,
  ): List<DownloadFile> {
    val _sql: String = "SELECT * FROM DOWNLOAD_FILE where USER_ID = ? ORDER BY _id LIMIT ? OFFSET ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindLong(_argIndex, pageSize.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun findHlsFiles(): List<DownloadFile> {
    val _sql: String = "SELECT * FROM download_file WHERE hls = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: MutableList<DownloadFile> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadFile
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _item = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByUidFileNamePath(
    uid: String,
    fileName: String,
    loadFile: String,
  ): DownloadFile? {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and FILE_NAME = ? and LOCAL_PATH = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, fileName)
        _argIndex = 3
        _stmt.bindText(_argIndex, loadFile)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByUidLocalPathFileName(
    uid: String,
    localPath: String,
    fileName: String,
  ): DownloadFile? {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and LOCAL_PATH = ? and FILE_NAME = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, localPath)
        _argIndex = 3
        _stmt.bindText(_argIndex, fileName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByUidLocalPathFileNameStatus(
    uid: String,
    localPath: String,
    fileName: String,
    status: Int,
  ): DownloadFile? {
    val _sql: String = "select * from DOWNLOAD_FILE where USER_ID = ? and LOCAL_PATH = ? and FILE_NAME = ? and status != ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, localPath)
        _argIndex = 3
        _stmt.bindText(_argIndex, fileName)
        _argIndex = 4
        _stmt.bindLong(_argIndex, status.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByFidLocalPathUid(
    uid: String,
    fid: String,
    localPath: String,
  ): DownloadFile? {
    val _sql: String = "select * from DOWNLOAD_FILE where FID = ? and LOCAL_PATH = ? and USER_ID = ? limit 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, fid)
        _argIndex = 2
        _stmt.bindText(_argIndex, localPath)
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfFid: Int = getColumnIndexOrThrow(_stmt, "FID")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "URL")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "PARENT_ID")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "LOCAL_PATH")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "FILE_NAME")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "STATUS")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "SIZE")
        val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "DOWNLOAD_SIZE")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "TASK_ID")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "THUMB")
        val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "SPEED")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "ERROR_MSG")
        val _columnIndexOfShareFid: Int = getColumnIndexOrThrow(_stmt, "SHARE_FID")
        val _columnIndexOfFromUid: Int = getColumnIndexOrThrow(_stmt, "FROM_UID")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "USER_ID")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "QUALITY")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "PARENT_IMDB_ID")
        val _columnIndexOfOssFid: Int = getColumnIndexOrThrow(_stmt, "OSS_FID")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "RUNTIME")
        val _columnIndexOfHls: Int = getColumnIndexOrThrow(_stmt, "hls")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _result: DownloadFile?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFid: String?
          if (_stmt.isNull(_columnIndexOfFid)) {
            _tmpFid = null
          } else {
            _tmpFid = _stmt.getText(_columnIndexOfFid)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          _result = DownloadFile().apply {
            this.id = _tmpId
            this.fid = _tmpFid
            this.url = _tmpUrl
            this.parentId = _tmpParentId
            this.localPath = _tmpLocalPath
            this.fileName = _tmpFileName
            this.status = _stmt.getLong(_columnIndexOfStatus).toInt()
            this.size = _stmt.getLong(_columnIndexOfSize)
            this.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
            this.taskId = _stmt.getLong(_columnIndexOfTaskId).toInt()
            this.thumb = if (_stmt.isNull(_columnIndexOfThumb)) null else _stmt.getText(_columnIndexOfThumb)
            this.speed = if (_stmt.isNull(_columnIndexOfSpeed)) null else _stmt.getText(_columnIndexOfSpeed)
            this.errorMsg = if (_stmt.isNull(_columnIndexOfErrorMsg)) null else _stmt.getText(_columnIndexOfErrorMsg)
            this.shareFid = if (_stmt.isNull(_columnIndexOfShareFid)) null else _stmt.getText(_columnIndexOfShareFid)
            this.fromUid = if (_stmt.isNull(_columnIndexOfFromUid)) null else _stmt.getText(_columnIndexOfFromUid)
            this.userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId)
            this.quality = if (_stmt.isNull(_columnIndexOfQuality)) null else _stmt.getText(_columnIndexOfQuality)
            this.imdbId = if (_stmt.isNull(_columnIndexOfImdbId)) null else _stmt.getText(_columnIndexOfImdbId)
            this.parentImdbId = if (_stmt.isNull(_columnIndexOfParentImdbId)) null else _stmt.getText(_columnIndexOfParentImdbId)
            this.oss_fid = if (_stmt.isNull(_columnIndexOfOssFid)) null else _stmt.getText(_columnIndexOfOssFid)
            this.runtime = _stmt.getLong(_columnIndexOfRuntime)
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfHls).toInt()
            this.hls = _tmp != 0
            this.percent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateDownloadSizeByFid(
    uid: String,
    fid: String,
    downloadSize: Long,
    speed: String,
    status: Int,
  ) {
    val _sql: String = "update DOWNLOAD_FILE set DOWNLOAD_SIZE = ?,STATUS = ?,speed = ? where FID = ? and USER_ID = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, downloadSize)
        _argIndex = 2
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, speed)
        _argIndex = 4
        _stmt.bindText(_argIndex, fid)
        _argIndex = 5
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
