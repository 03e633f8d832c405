/*
 * Stores, deletes and looks up HlsDownload rows in the hls_download table through Room's blocking
 * helpers. The init block builds two adapters once: one binds all twenty columns into an INSERT OR
 * REPLACE, and the other binds only the id into a DELETE. insertOrReplace and delete run these
 * adapters inside a write transaction. findByDownloadId prepares a read-only query, maps the first
 * row field by field back into an HlsDownload and always closes the statement. Float columns go in
 * as doubles and come back through toFloat.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bradetro.febboxtv.db.model.HlsDownload
import kotlin.reflect.KClass

/**
 * Written by hand in the form of the other Room *_Impl classes, for HlsDownloadDao.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class HlsDownloadDao_Impl(
  private val __db: RoomDatabase,
) : HlsDownloadDao {
  /**
   * Built once in init and reused for every call to insertOrReplace.
   */
  private val __insertAdapterOfHlsDownload: EntityInsertAdapter<HlsDownload>

  private val __deleteAdapterOfHlsDownload: EntityDeleteOrUpdateAdapter<HlsDownload>
  init {
    this.__insertAdapterOfHlsDownload = object : EntityInsertAdapter<HlsDownload>() {
      // OR REPLACE: a row that conflicts on a unique or primary key constraint is removed and the
      // new row is written in its place, rather than the insert failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `hls_download` (`id`,`m3u8Url`,`m3u8LocalPath`,`downloadId`,`videoUrl`,`audioUrl`,`audioEacUrl`,`playbackM3u8LocalPath`,`videoLocalPath`,`audioLocalPath`,`audioEacLocalPath`,`videoSize`,`audioSize`,`audioEacSize`,`videoSpeed`,`audioSpeed`,`audioEacSpeed`,`videoPercent`,`audioPercent`,`audioEacPercent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and must line up with the column list above: id is 1 and
      // audioEacPercent is 20. Moving a column means renumbering every bind after it.
      protected override fun bind(statement: SQLiteStatement, entity: HlsDownload) {
        statement.bindLong(1, entity.id)
        // bindText takes a non-null String, so every text column is written as text, never as
        // NULL.
        statement.bindText(2, entity.m3u8Url)
        statement.bindText(3, entity.m3u8LocalPath)
        statement.bindLong(4, entity.downloadId)
        statement.bindText(5, entity.videoUrl)
        statement.bindText(6, entity.audioUrl)
        statement.bindText(7, entity.audioEacUrl)
        statement.bindText(8, entity.playbackM3u8LocalPath)
        statement.bindText(9, entity.videoLocalPath)
        statement.bindText(10, entity.audioLocalPath)
        statement.bindText(11, entity.audioEacLocalPath)
        statement.bindLong(12, entity.videoSize)
        statement.bindLong(13, entity.audioSize)
        statement.bindLong(14, entity.audioEacSize)
        // Floats are widened to double for storage; float to double is exact, so reading back with
        // toFloat returns the same value.
        statement.bindDouble(15, entity.videoSpeed.toDouble())
        statement.bindDouble(16, entity.audioSpeed.toDouble())
        statement.bindDouble(17, entity.audioEacSpeed.toDouble())
        statement.bindDouble(18, entity.videoPercent.toDouble())
        statement.bindDouble(19, entity.audioPercent.toDouble())
        statement.bindDouble(20, entity.audioEacPercent.toDouble())
      }
    }
    this.__deleteAdapterOfHlsDownload = object : EntityDeleteOrUpdateAdapter<HlsDownload>() {
      // Only id is matched; all other fields of the passed entity are ignored.
      protected override fun createQuery(): String = "DELETE FROM `hls_download` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HlsDownload) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * The arguments mean not read-only and in a transaction, so the insert either commits fully or
   * not at all.
   */
  public override fun insertOrReplace(hlsDownload: HlsDownload): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfHlsDownload.insert(_connection, hlsDownload)
  }

  /**
   * The count of deleted rows from handle is discarded; an id with no row deletes nothing and
   * raises no error.
   */
  public override fun delete(hlsDownload: HlsDownload): Unit = performBlocking(__db, false, true) {
      _connection ->
    __deleteAdapterOfHlsDownload.handle(_connection, hlsDownload)
  }

  public override fun findByDownloadId(downloadId: Long): HlsDownload? {
    // In SQLite, == is the same as =. With no ORDER BY, if several rows share a downloadId, the
    // one returned is whichever comes first.
    val _sql: String = "SELECT * FROM hls_download WHERE downloadId==?"
    // Read-only and outside a transaction, unlike the two writers.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, downloadId)
        // Indexes are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfM3u8Url: Int = getColumnIndexOrThrow(_stmt, "m3u8Url")
        val _columnIndexOfM3u8LocalPath: Int = getColumnIndexOrThrow(_stmt, "m3u8LocalPath")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "videoUrl")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audioUrl")
        val _columnIndexOfAudioEacUrl: Int = getColumnIndexOrThrow(_stmt, "audioEacUrl")
        val _columnIndexOfPlaybackM3u8LocalPath: Int = getColumnIndexOrThrow(_stmt, "playbackM3u8LocalPath")
        val _columnIndexOfVideoLocalPath: Int = getColumnIndexOrThrow(_stmt, "videoLocalPath")
        val _columnIndexOfAudioLocalPath: Int = getColumnIndexOrThrow(_stmt, "audioLocalPath")
        val _columnIndexOfAudioEacLocalPath: Int = getColumnIndexOrThrow(_stmt, "audioEacLocalPath")
        val _columnIndexOfVideoSize: Int = getColumnIndexOrThrow(_stmt, "videoSize")
        val _columnIndexOfAudioSize: Int = getColumnIndexOrThrow(_stmt, "audioSize")
        val _columnIndexOfAudioEacSize: Int = getColumnIndexOrThrow(_stmt, "audioEacSize")
        val _columnIndexOfVideoSpeed: Int = getColumnIndexOrThrow(_stmt, "videoSpeed")
        val _columnIndexOfAudioSpeed: Int = getColumnIndexOrThrow(_stmt, "audioSpeed")
        val _columnIndexOfAudioEacSpeed: Int = getColumnIndexOrThrow(_stmt, "audioEacSpeed")
        val _columnIndexOfVideoPercent: Int = getColumnIndexOrThrow(_stmt, "videoPercent")
        val _columnIndexOfAudioPercent: Int = getColumnIndexOrThrow(_stmt, "audioPercent")
        val _columnIndexOfAudioEacPercent: Int = getColumnIndexOrThrow(_stmt, "audioEacPercent")
        val _result: HlsDownload?
        if (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpM3u8Url: String = _stmt.getText(_columnIndexOfM3u8Url)
          val _tmpM3u8LocalPath: String = _stmt.getText(_columnIndexOfM3u8LocalPath)
          val _tmpDownloadId: Long = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpVideoUrl: String = _stmt.getText(_columnIndexOfVideoUrl)
          val _tmpAudioUrl: String = _stmt.getText(_columnIndexOfAudioUrl)
          val _tmpAudioEacUrl: String = _stmt.getText(_columnIndexOfAudioEacUrl)
          val _tmpPlaybackM3u8LocalPath: String = _stmt.getText(_columnIndexOfPlaybackM3u8LocalPath)
          val _tmpVideoLocalPath: String = _stmt.getText(_columnIndexOfVideoLocalPath)
          val _tmpAudioLocalPath: String = _stmt.getText(_columnIndexOfAudioLocalPath)
          val _tmpAudioEacLocalPath: String = _stmt.getText(_columnIndexOfAudioEacLocalPath)
          val _tmpVideoSize: Long = _stmt.getLong(_columnIndexOfVideoSize)
          val _tmpAudioSize: Long = _stmt.getLong(_columnIndexOfAudioSize)
          val _tmpAudioEacSize: Long = _stmt.getLong(_columnIndexOfAudioEacSize)
          // Stored doubles are narrowed back to Float; for example, 0.5 comes back as exactly
          // 0.5f.
          val _tmpVideoSpeed: Float = _stmt.getDouble(_columnIndexOfVideoSpeed).toFloat()
          val _tmpAudioSpeed: Float = _stmt.getDouble(_columnIndexOfAudioSpeed).toFloat()
          val _tmpAudioEacSpeed: Float = _stmt.getDouble(_columnIndexOfAudioEacSpeed).toFloat()
          val _tmpVideoPercent: Float = _stmt.getDouble(_columnIndexOfVideoPercent).toFloat()
          val _tmpAudioPercent: Float = _stmt.getDouble(_columnIndexOfAudioPercent).toFloat()
          val _tmpAudioEacPercent: Float = _stmt.getDouble(_columnIndexOfAudioEacPercent).toFloat()
          _result = HlsDownload(_tmpId, _tmpM3u8Url, _tmpM3u8LocalPath, _tmpDownloadId, _tmpVideoUrl, _tmpAudioUrl, _tmpAudioEacUrl,
              _tmpPlaybackM3u8LocalPath, _tmpVideoLocalPath, _tmpAudioLocalPath, _tmpAudioEacLocalPath, _tmpVideoSize, _tmpAudioSize, _tmpAudioEacSize,
              _tmpVideoSpeed, _tmpAudioSpeed, _tmpAudioEacSpeed, _tmpVideoPercent, _tmpAudioPercent, _tmpAudioEacPercent)
        } else {
          _result = null
        }
        _result
      } finally {
        // Runs whether mapping succeeds or throws, so the prepared statement is released on every
        // path.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty list: HlsDownload needs no type converters, because every field maps to a plain column
     * type.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
