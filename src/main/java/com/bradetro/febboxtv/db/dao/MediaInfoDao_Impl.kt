/*
 * Carries out the MediaInfoDao queries on media_info over a RoomDatabase. insert hands the entity
 * to a MediaInfoInsertAdapter built once in init. The two bulk deletes build their IN list at call
 * time, with one placeholder per key, then bind it and run it in a read-write transaction.
 * getMediaInfoByImdbId runs read-only and blocks until done, while getAllFlow returns a Flow that
 * queries only when collected and runs again on each change to media_info. Both readers map
 * columns by name into the same fifteen-argument MediaInfo constructor, so the two mappings must
 * be kept in step.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.bradetro.febboxtv.model.MediaInfo
import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MediaInfoDao_Impl(
  private val __db: RoomDatabase,
) : MediaInfoDao {
  /**
   * Created once and reused; its insert prepares, binds and runs the adapter's statement on the
   * connection it receives.
   */
  private val __insertAdapterOfMediaInfo: EntityInsertAdapter<MediaInfo>
  init {
    this.__insertAdapterOfMediaInfo = MediaInfoInsertAdapter()
  }

  /**
   * Runs in a read-write transaction and blocks the calling thread until the row is written.
   */
  @Override
  public override fun insert(mediaInfo: MediaInfo): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMediaInfo.insert(_connection, mediaInfo)
  }

  @Override
  public override fun deleteList(imdbList: List<String>) {
    // The SQL depends on the list size, so it is rebuilt on every call instead of being a
    // constant.
    val _stringBuilder: java.lang.StringBuilder = StringBuilder()
    _stringBuilder.append("delete from media_info where imdbId in (")
    val _inputSize: Int = imdbList.size
    // For three keys this appends ?,?,? and gives ... in (?,?,?); an empty list appends nothing
    // and leaves empty parentheses.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are 1-based, one per list item
        var _argIndex: Int = 1
        // Each key is bound as text at the next index, so list order decides which placeholder it
        // fills; a duplicate key just binds the same value twice.
        for (_item: String in imdbList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step() runs the DELETE; it returns no rows, so its result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  @Override
  public override fun deleteListByParentImdbId(imdbList: List<String>) {
    val _stringBuilder: java.lang.StringBuilder = StringBuilder()
    // Same shape as deleteList, but it matches parentImdbId, so passing a parent's id removes the
    // rows that point to it, not the parent row itself.
    _stringBuilder.append("delete from media_info where parentImdbId in (")
    val _inputSize: Int = imdbList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in imdbList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  @JvmName(name = "_privateGetAllFlow")
  private fun _privateGetAllFlow(): Flow<List<MediaInfo>> {
    val _sql: String = "SELECT * FROM media_info"
    // createFlow runs the block when the Flow is collected and again each time media_info is
    // invalidated, emitting a fresh list; false means no transaction wraps the read.
    return createFlow(__db, false, arrayOf("media_info")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by column name once per run, before any row is stepped, and the
        // lookup throws if the table lacks a column.
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "imdbId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "parentImdbId")
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
        val _columnIndexOfPoster: Int = getColumnIndexOrThrow(_stmt, "poster")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfCats: Int = getColumnIndexOrThrow(_stmt, "cats")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfContentRating: Int = getColumnIndexOrThrow(_stmt, "contentRating")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "runtime")
        // A table with no rows yields an empty list, not null.
        val _result: MutableList<MediaInfo> = ArrayList()
        while (_stmt.step()) {
          val _tmpImdbId: String = _stmt.getText(_columnIndexOfImdbId)
          // INTEGER columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits of larger values.
          val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpSeason: Int = _stmt.getLong(_columnIndexOfSeason).toInt()
          val _tmpEpisode: Int = _stmt.getLong(_columnIndexOfEpisode).toInt()
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpParentImdbId: String = _stmt.getText(_columnIndexOfParentImdbId)
          val _tmpDesc: String = _stmt.getText(_columnIndexOfDesc)
          val _tmpPoster: String = _stmt.getText(_columnIndexOfPoster)
          val _tmpYear: String = _stmt.getText(_columnIndexOfYear)
          val _tmpCats: String = _stmt.getText(_columnIndexOfCats)
          val _tmpReleaseDate: String = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpContentRating: String = _stmt.getText(_columnIndexOfContentRating)
          // REAL comes back as Double and is narrowed to Float, so any stored precision beyond
          // Float is lost.
          val _tmpRating: Float = _stmt.getDouble(_columnIndexOfRating).toFloat()
          val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpRuntime: Int = _stmt.getLong(_columnIndexOfRuntime).toInt()
          // Arguments go by position, so their order must match the MediaInfo constructor
          // parameters.
          _result.add(MediaInfo(_tmpImdbId, _tmpType, _tmpSeason, _tmpEpisode, _tmpTitle, _tmpParentImdbId, _tmpDesc,
              _tmpPoster, _tmpYear, _tmpCats, _tmpReleaseDate, _tmpContentRating, _tmpRating, _tmpUpdateTime, _tmpRuntime))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only forwards to the private builder; each call returns a new Flow.
   */
  @Override
  public override fun getAllFlow(): Flow<List<MediaInfo>> = _privateGetAllFlow()

  @Override
  public override fun getMediaInfoByImdbId(imdbId: String): MediaInfo? {
    // There is no LIMIT; if several rows share the imdbId, only the first row stepped is returned.
    val _sql: String = "select * from media_info where imdbId = ?"
    // Read-only and outside a transaction, blocking the caller until the row is read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, imdbId)
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "imdbId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfParentImdbId: Int = getColumnIndexOrThrow(_stmt, "parentImdbId")
        val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
        val _columnIndexOfPoster: Int = getColumnIndexOrThrow(_stmt, "poster")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfCats: Int = getColumnIndexOrThrow(_stmt, "cats")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfContentRating: Int = getColumnIndexOrThrow(_stmt, "contentRating")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfRuntime: Int = getColumnIndexOrThrow(_stmt, "runtime")
        val _result: MediaInfo?
        if (_stmt.step()) {
          val _tmpImdbId: String = _stmt.getText(_columnIndexOfImdbId)
          val _tmpType: Int = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpSeason: Int = _stmt.getLong(_columnIndexOfSeason).toInt()
          val _tmpEpisode: Int = _stmt.getLong(_columnIndexOfEpisode).toInt()
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpParentImdbId: String = _stmt.getText(_columnIndexOfParentImdbId)
          val _tmpDesc: String = _stmt.getText(_columnIndexOfDesc)
          val _tmpPoster: String = _stmt.getText(_columnIndexOfPoster)
          val _tmpYear: String = _stmt.getText(_columnIndexOfYear)
          val _tmpCats: String = _stmt.getText(_columnIndexOfCats)
          val _tmpReleaseDate: String = _stmt.getText(_columnIndexOfReleaseDate)
          val _tmpContentRating: String = _stmt.getText(_columnIndexOfContentRating)
          val _tmpRating: Float = _stmt.getDouble(_columnIndexOfRating).toFloat()
          val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpRuntime: Int = _stmt.getLong(_columnIndexOfRuntime).toInt()
          _result = MediaInfo(_tmpImdbId, _tmpType, _tmpSeason, _tmpEpisode, _tmpTitle, _tmpParentImdbId, _tmpDesc,
              _tmpPoster, _tmpYear, _tmpCats, _tmpReleaseDate, _tmpContentRating, _tmpRating, _tmpUpdateTime, _tmpRuntime)
        } else {
          // No row for the imdbId gives null.
          _result = null
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a read throws, for example on a missing
        // column.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no type converter classes are declared for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
