/*
 * Implements SeasonSelectDao on a RoomDatabase by binding and reading SQLite statements directly.
 * The init block stores the database and builds the single insert adapter. insert hands the entity
 * to that adapter inside a write transaction. getByImdbId prepares its own statement in a
 * read-only block, maps at most one row and closes the statement in finally.
 */
package com.bradetro.febboxtv.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.bradetro.febboxtv.model.SeasonSelect

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class SeasonSelectDao_Impl(
  __db: RoomDatabase,
) : SeasonSelectDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSeasonSelect: EntityInsertAdapter<SeasonSelect>
  init {
    this.__db = __db
    this.__insertAdapterOfSeasonSelect = object : EntityInsertAdapter<SeasonSelect>() {
      // OR REPLACE removes any existing row that conflicts on a unique key and inserts this one in
      // its place; placeholders 1 to 3 follow the column list in order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SEASON_SELECT` (`_id`,`IMDB_ID`,`SEASON`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeasonSelect) {
        // A null id is bound as SQL NULL rather than 0.
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpImdbId: String? = entity.imdbId
        if (_tmpImdbId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpImdbId)
        }
        // season is a non-null Int widened to a long, so it needs no NULL branch.
        statement.bindLong(3, entity.season.toLong())
      }
    }
  }

  public override fun insert(seasonSelect: SeasonSelect) {
    // The flags mean not read-only and run inside a transaction.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSeasonSelect.insert(_connection, seasonSelect)
    }
  }

  public override fun getByImdbId(imdbId: String): SeasonSelect? {
    val _sql: String = "select * from SEASON_SELECT where IMDB_ID = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, imdbId)
        // Column positions are resolved once, and the call throws if the result lacks one of these
        // columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfImdbId: Int = getColumnIndexOrThrow(_stmt, "IMDB_ID")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "SEASON")
        val _result: SeasonSelect?
        if (_stmt.step()) {
          _result = SeasonSelect()
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          _result.id = _tmpId
          val _tmpImdbId: String?
          if (_stmt.isNull(_columnIndexOfImdbId)) {
            _tmpImdbId = null
          } else {
            _tmpImdbId = _stmt.getText(_columnIndexOfImdbId)
          }
          _result.imdbId = _tmpImdbId
          // A NULL SEASON reads as 0, and toInt keeps the low 32 bits of the stored long.
          _result.season = _stmt.getLong(_columnIndexOfSeason).toInt()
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
    /**
     * Returns an empty list because the fields map to Long, String and Int, which need no type
     * converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
