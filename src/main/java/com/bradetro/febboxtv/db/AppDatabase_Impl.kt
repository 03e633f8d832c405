/*
 * Connects the app's SQLite schema to Room. It creates eight tables, checks an opened database
 * against the expected shape of each table, and provides one DAO per table group, each built the
 * first time it is used. When Room opens the database it calls the delegate returned by
 * createOpenDelegate: a new file runs createAllTables, and an older file runs the automatic
 * migrations from createAutoMigrations before onValidateSchema compares the tables. The same eight
 * table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table that is added, renamed or removed must
 * be changed in all five places at once.
 */
package com.bradetro.febboxtv.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.bradetro.febboxtv.db.dao.DownloadFileDao
import com.bradetro.febboxtv.db.dao.DownloadFileDao_Impl
import com.bradetro.febboxtv.db.dao.FilePreviewModeDao
import com.bradetro.febboxtv.db.dao.FilePreviewModeDao_Impl
import com.bradetro.febboxtv.db.dao.FileSortModeDao
import com.bradetro.febboxtv.db.dao.FileSortModeDao_Impl
import com.bradetro.febboxtv.db.dao.HlsDownloadDao
import com.bradetro.febboxtv.db.dao.HlsDownloadDao_Impl
import com.bradetro.febboxtv.db.dao.MediaInfoDao
import com.bradetro.febboxtv.db.dao.MediaInfoDao_Impl
import com.bradetro.febboxtv.db.dao.SeasonSelectDao
import com.bradetro.febboxtv.db.dao.SeasonSelectDao_Impl
import com.bradetro.febboxtv.db.dao.UserInfoJsonDao
import com.bradetro.febboxtv.db.dao.UserInfoJsonDao_Impl
import com.bradetro.febboxtv.db.dao.VideoPlayProgressDao
import com.bradetro.febboxtv.db.dao.VideoPlayProgressDao_Impl
import kotlin.reflect.KClass

/**
 * Room's database builder finds this subclass of AppDatabase by its AppDatabase_Impl name. The
 * suppression silences warnings for unchecked casts, deprecated or removed API use, and redundant
 * type projections.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is created on the first read of its public property, not when the database is built.
   * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
   * instance. Each instance receives this database.
   */
  private val _seasonSelectDao: Lazy<SeasonSelectDao> = lazy {
    SeasonSelectDao_Impl(this)
  }

  private val _userInfoJsonDao: Lazy<UserInfoJsonDao> = lazy {
    UserInfoJsonDao_Impl(this)
  }

  private val _fileSortModeDao: Lazy<FileSortModeDao> = lazy {
    FileSortModeDao_Impl(this)
  }

  private val _filePreviewModeDao: Lazy<FilePreviewModeDao> = lazy {
    FilePreviewModeDao_Impl(this)
  }

  private val _videoPlayProgressDao: Lazy<VideoPlayProgressDao> = lazy {
    VideoPlayProgressDao_Impl(this)
  }

  private val _downloadFileDao: Lazy<DownloadFileDao> = lazy {
    DownloadFileDao_Impl(this)
  }

  private val _mediaInfoDao: Lazy<MediaInfoDao> = lazy {
    MediaInfoDao_Impl(this)
  }

  /**
   * Follows the same lazy pattern as the other DAOs. It serves the hls_download table, which has
   * no foreign key to any other table.
   */
  private val _hlsDownloadDao: Lazy<HlsDownloadDao> = lazy {
    HlsDownloadDao_Impl(this)
  }

  /**
   * Room asks for this delegate when it opens the database and uses it to create, migrate or
   * validate the schema on the given connection.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 12 is the schema version. The first hash string is the identity hash, and it is the same
    // string written into room_master_table during createAllTables, so the two must change
    // together. The second string is the legacy form that Room also accepts as a match. Example: a
    // file stored at version 9 runs the 9→10, 10→11 and 11→12 automatic migrations in sequence to
    // reach 12.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(12,
        "41f9371cca166736697d6f3ec6ff8327", "419409ec6e84ee28b5fa944f76b499ce") {
      // Every statement uses IF NOT EXISTS, so running this method on a database that already has
      // some of these tables skips those tables instead of failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // `_id` is an AUTOINCREMENT rowid alias, so inserting null lets SQLite assign the next id.
        // STATUS, SIZE, DOWNLOAD_SIZE and TASK_ID are NOT NULL with no default, so every insert
        // must supply them. RUNTIME, hls and percent default to 0, so an insert that omits them
        // stores 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DOWNLOAD_FILE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FID` TEXT, `URL` TEXT, `PARENT_ID` TEXT, `LOCAL_PATH` TEXT, `FILE_NAME` TEXT, `STATUS` INTEGER NOT NULL, `SIZE` INTEGER NOT NULL, `DOWNLOAD_SIZE` INTEGER NOT NULL, `TASK_ID` INTEGER NOT NULL, `THUMB` TEXT, `SPEED` TEXT, `ERROR_MSG` TEXT, `SHARE_FID` TEXT, `FROM_UID` TEXT, `USER_ID` TEXT, `QUALITY` TEXT, `IMDB_ID` TEXT, `PARENT_IMDB_ID` TEXT, `OSS_FID` TEXT, `RUNTIME` INTEGER NOT NULL DEFAULT 0, `hls` INTEGER NOT NULL DEFAULT 0, `percent` REAL NOT NULL DEFAULT 0)")
        // MANUAL is the only column here that must be supplied on insert. FID and MODE accept
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FILE_PREVIEW_MODE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FID` TEXT, `MODE` TEXT, `MANUAL` INTEGER NOT NULL)")
        // This table has no unique constraint on FID, so the schema allows several rows for the
        // same FID.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FILE_SORT_MODE` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `FID` TEXT, `SORT` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SEASON_SELECT` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `IMDB_ID` TEXT, `SEASON` INTEGER NOT NULL)")
        // The unique index rejects a second row with the same non-null IMDB_ID. SQLite treats NULL
        // values as distinct in unique indexes, so many rows with a null IMDB_ID can coexist.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_SEASON_SELECT_IMDB_ID` ON `SEASON_SELECT` (`IMDB_ID`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `USER_INFO_JSON` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `INFO_JSON` TEXT, `MAIN_ACCOUNT` INTEGER NOT NULL, `UID` TEXT)")
        // No constraint covers the FID/UID pair, so the schema itself does not stop duplicate
        // progress rows for one file and user.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VIDEO_PLAY_PROGRESS` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PROGRESS` INTEGER NOT NULL, `FID` TEXT, `UID` TEXT, `LAST_TIME` INTEGER NOT NULL, `DURATION` INTEGER NOT NULL)")
        // The primary key is the caller-supplied imdbId text, not an auto-assigned number. Every
        // column is NOT NULL with no default, so an insert must supply all fifteen values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_info` (`imdbId` TEXT NOT NULL, `type` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `title` TEXT NOT NULL, `parentImdbId` TEXT NOT NULL, `desc` TEXT NOT NULL, `poster` TEXT NOT NULL, `year` TEXT NOT NULL, `cats` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `contentRating` TEXT NOT NULL, `rating` REAL NOT NULL, `updateTime` INTEGER NOT NULL, `runtime` INTEGER NOT NULL, PRIMARY KEY(`imdbId`))")
        // `id` is declared NOT NULL and every other column is NOT NULL with no default. downloadId
        // is a plain integer with no foreign key, so the schema enforces no link to any other
        // table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hls_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m3u8Url` TEXT NOT NULL, `m3u8LocalPath` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `audioEacUrl` TEXT NOT NULL, `playbackM3u8LocalPath` TEXT NOT NULL, `videoLocalPath` TEXT NOT NULL, `audioLocalPath` TEXT NOT NULL, `audioEacLocalPath` TEXT NOT NULL, `videoSize` INTEGER NOT NULL, `audioSize` INTEGER NOT NULL, `audioEacSize` INTEGER NOT NULL, `videoSpeed` REAL NOT NULL, `audioSpeed` REAL NOT NULL, `audioEacSpeed` REAL NOT NULL, `videoPercent` REAL NOT NULL, `audioPercent` REAL NOT NULL, `audioEacPercent` REAL NOT NULL)")
        // Room's bookkeeping table stores the schema hash. On later opens Room compares that
        // stored hash with the delegate's identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row in room_master_table,
        // however many times this method runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41f9371cca166736697d6f3ec6ff8327')")
      }

      // Removes the eight data tables but leaves room_master_table in place. No table declares a
      // foreign key, so the drop order does not matter.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DOWNLOAD_FILE`")
        connection.execSQL("DROP TABLE IF EXISTS `FILE_PREVIEW_MODE`")
        connection.execSQL("DROP TABLE IF EXISTS `FILE_SORT_MODE`")
        connection.execSQL("DROP TABLE IF EXISTS `SEASON_SELECT`")
        connection.execSQL("DROP TABLE IF EXISTS `USER_INFO_JSON`")
        connection.execSQL("DROP TABLE IF EXISTS `VIDEO_PLAY_PROGRESS`")
        connection.execSQL("DROP TABLE IF EXISTS `media_info`")
        connection.execSQL("DROP TABLE IF EXISTS `hls_download`")
      }

      // Does nothing extra after creation, so a new database starts with every table empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on this connection so the invalidation tracker can report writes
        // to the tables it watches.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's full-text sync triggers before migrations alter tables. This schema
        // declares no full-text tables, as the empty shadow-table map in createInvalidationTracker
        // shows.
        dropFtsSyncTriggers(connection)
      }

      // No work runs after migrations. onValidateSchema is responsible for checking their result.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in the same order createAllTables creates them. For each table it builds
      // the expected TableInfo, reads the actual one from the connection and compares them. It
      // returns a failure for the first table that differs, so tables after that one are not
      // checked. If all eight match, it returns a success.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDOWNLOADFILE: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are, in order: name, declared type, whether NOT NULL applies,
        // primary-key position (1 for the first key column, 0 for a non-key column), default value
        // as SQL text, and origin. `_id` is marked nullable because its CREATE statement omits NOT
        // NULL.
        _columnsDOWNLOADFILE.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("FID", TableInfo.Column("FID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("URL", TableInfo.Column("URL", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("PARENT_ID", TableInfo.Column("PARENT_ID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("LOCAL_PATH", TableInfo.Column("LOCAL_PATH", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("FILE_NAME", TableInfo.Column("FILE_NAME", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // true here matches the NOT NULL on STATUS in the CREATE statement. If the flag and the
        // declaration disagree, validation fails.
        _columnsDOWNLOADFILE.put("STATUS", TableInfo.Column("STATUS", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("SIZE", TableInfo.Column("SIZE", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("DOWNLOAD_SIZE", TableInfo.Column("DOWNLOAD_SIZE", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("TASK_ID", TableInfo.Column("TASK_ID", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("THUMB", TableInfo.Column("THUMB", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("SPEED", TableInfo.Column("SPEED", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("ERROR_MSG", TableInfo.Column("ERROR_MSG", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("SHARE_FID", TableInfo.Column("SHARE_FID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("FROM_UID", TableInfo.Column("FROM_UID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("USER_ID", TableInfo.Column("USER_ID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("QUALITY", TableInfo.Column("QUALITY", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("IMDB_ID", TableInfo.Column("IMDB_ID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("PARENT_IMDB_ID", TableInfo.Column("PARENT_IMDB_ID", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("OSS_FID", TableInfo.Column("OSS_FID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the SQL text "0", matching DEFAULT 0 in the CREATE statement. A
        // migration that adds this column with a different default literal, or with no default,
        // fails the comparison.
        _columnsDOWNLOADFILE.put("RUNTIME", TableInfo.Column("RUNTIME", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("hls", TableInfo.Column("hls", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDOWNLOADFILE.put("percent", TableInfo.Column("percent", "REAL", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected on DOWNLOAD_FILE.
        val _foreignKeysDOWNLOADFILE: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // No index is expected on DOWNLOAD_FILE. An index created on this table outside the schema
        // would appear when the table is read and would count as a difference.
        val _indicesDOWNLOADFILE: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDOWNLOADFILE: TableInfo = TableInfo("DOWNLOAD_FILE", _columnsDOWNLOADFILE,
            _foreignKeysDOWNLOADFILE, _indicesDOWNLOADFILE)
        // Reads the table's columns, foreign keys and indices as they exist in the opened
        // database.
        val _existingDOWNLOADFILE: TableInfo = read(connection, "DOWNLOAD_FILE")
        // Any difference in column names, types, nullability, key positions, defaults or indices
        // makes this check fail.
        if (!_infoDOWNLOADFILE.equals(_existingDOWNLOADFILE)) {
          // trimMargin strips everything up to and including each leading "|", so the message
          // lists the table and entity, then the expected and found descriptions on their own
          // lines. Example: if `percent` were missing from the stored table, the Found part would
          // lack it, and no later table would be checked.
          return ValidationResult(false, """
              |DOWNLOAD_FILE(com.bradetro.febboxtv.model.DownloadFile).
              | Expected:
              |${_infoDOWNLOADFILE}
              | Found:
              |${_existingDOWNLOADFILE}
              """.trimMargin())
        }
        // FILE_PREVIEW_MODE follows the same pattern, with MANUAL as its only NOT NULL column.
        val _columnsFILEPREVIEWMODE: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFILEPREVIEWMODE.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFILEPREVIEWMODE.put("FID", TableInfo.Column("FID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFILEPREVIEWMODE.put("MODE", TableInfo.Column("MODE", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFILEPREVIEWMODE.put("MANUAL", TableInfo.Column("MANUAL", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFILEPREVIEWMODE: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFILEPREVIEWMODE: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFILEPREVIEWMODE: TableInfo = TableInfo("FILE_PREVIEW_MODE",
            _columnsFILEPREVIEWMODE, _foreignKeysFILEPREVIEWMODE, _indicesFILEPREVIEWMODE)
        val _existingFILEPREVIEWMODE: TableInfo = read(connection, "FILE_PREVIEW_MODE")
        if (!_infoFILEPREVIEWMODE.equals(_existingFILEPREVIEWMODE)) {
          return ValidationResult(false, """
              |FILE_PREVIEW_MODE(com.bradetro.febboxtv.model.FilePreviewMode).
              | Expected:
              |${_infoFILEPREVIEWMODE}
              | Found:
              |${_existingFILEPREVIEWMODE}
              """.trimMargin())
        }
        // FILE_SORT_MODE is checked the same way. Both of its non-key columns may be null.
        val _columnsFILESORTMODE: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFILESORTMODE.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFILESORTMODE.put("FID", TableInfo.Column("FID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFILESORTMODE.put("SORT", TableInfo.Column("SORT", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFILESORTMODE: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFILESORTMODE: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFILESORTMODE: TableInfo = TableInfo("FILE_SORT_MODE", _columnsFILESORTMODE,
            _foreignKeysFILESORTMODE, _indicesFILESORTMODE)
        val _existingFILESORTMODE: TableInfo = read(connection, "FILE_SORT_MODE")
        if (!_infoFILESORTMODE.equals(_existingFILESORTMODE)) {
          return ValidationResult(false, """
              |FILE_SORT_MODE(com.bradetro.febboxtv.model.FileSortMode).
              | Expected:
              |${_infoFILESORTMODE}
              | Found:
              |${_existingFILESORTMODE}
              """.trimMargin())
        }
        // SEASON_SELECT is the only table whose expected shape includes an index.
        val _columnsSEASONSELECT: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSEASONSELECT.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSEASONSELECT.put("IMDB_ID", TableInfo.Column("IMDB_ID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSEASONSELECT.put("SEASON", TableInfo.Column("SEASON", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSEASONSELECT: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSEASONSELECT: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects a unique ascending index named exactly as in the CREATE UNIQUE INDEX statement.
        // A different name, a missing unique flag or a different column order fails validation.
        _indicesSEASONSELECT.add(TableInfo.Index("IDX_SEASON_SELECT_IMDB_ID", true,
            listOf("IMDB_ID"), listOf("ASC")))
        val _infoSEASONSELECT: TableInfo = TableInfo("SEASON_SELECT", _columnsSEASONSELECT,
            _foreignKeysSEASONSELECT, _indicesSEASONSELECT)
        val _existingSEASONSELECT: TableInfo = read(connection, "SEASON_SELECT")
        if (!_infoSEASONSELECT.equals(_existingSEASONSELECT)) {
          return ValidationResult(false, """
              |SEASON_SELECT(com.bradetro.febboxtv.model.SeasonSelect).
              | Expected:
              |${_infoSEASONSELECT}
              | Found:
              |${_existingSEASONSELECT}
              """.trimMargin())
        }
        // USER_INFO_JSON is checked the same way. MAIN_ACCOUNT is its only NOT NULL column.
        val _columnsUSERINFOJSON: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUSERINFOJSON.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERINFOJSON.put("INFO_JSON", TableInfo.Column("INFO_JSON", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERINFOJSON.put("MAIN_ACCOUNT", TableInfo.Column("MAIN_ACCOUNT", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERINFOJSON.put("UID", TableInfo.Column("UID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUSERINFOJSON: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUSERINFOJSON: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUSERINFOJSON: TableInfo = TableInfo("USER_INFO_JSON", _columnsUSERINFOJSON,
            _foreignKeysUSERINFOJSON, _indicesUSERINFOJSON)
        val _existingUSERINFOJSON: TableInfo = read(connection, "USER_INFO_JSON")
        if (!_infoUSERINFOJSON.equals(_existingUSERINFOJSON)) {
          return ValidationResult(false, """
              |USER_INFO_JSON(com.bradetro.febboxtv.model.UserInfoJson).
              | Expected:
              |${_infoUSERINFOJSON}
              | Found:
              |${_existingUSERINFOJSON}
              """.trimMargin())
        }
        // VIDEO_PLAY_PROGRESS has three NOT NULL integer columns (PROGRESS, LAST_TIME, DURATION)
        // and nullable FID and UID.
        val _columnsVIDEOPLAYPROGRESS: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVIDEOPLAYPROGRESS.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVIDEOPLAYPROGRESS.put("PROGRESS", TableInfo.Column("PROGRESS", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVIDEOPLAYPROGRESS.put("FID", TableInfo.Column("FID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVIDEOPLAYPROGRESS.put("UID", TableInfo.Column("UID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVIDEOPLAYPROGRESS.put("LAST_TIME", TableInfo.Column("LAST_TIME", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVIDEOPLAYPROGRESS.put("DURATION", TableInfo.Column("DURATION", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVIDEOPLAYPROGRESS: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVIDEOPLAYPROGRESS: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVIDEOPLAYPROGRESS: TableInfo = TableInfo("VIDEO_PLAY_PROGRESS",
            _columnsVIDEOPLAYPROGRESS, _foreignKeysVIDEOPLAYPROGRESS, _indicesVIDEOPLAYPROGRESS)
        val _existingVIDEOPLAYPROGRESS: TableInfo = read(connection, "VIDEO_PLAY_PROGRESS")
        if (!_infoVIDEOPLAYPROGRESS.equals(_existingVIDEOPLAYPROGRESS)) {
          return ValidationResult(false, """
              |VIDEO_PLAY_PROGRESS(com.bradetro.febboxtv.model.VideoPlayProgress).
              | Expected:
              |${_infoVIDEOPLAYPROGRESS}
              | Found:
              |${_existingVIDEOPLAYPROGRESS}
              """.trimMargin())
        }
        // From here on, the tables declare their columns NOT NULL, so every notNull flag for
        // media_info is true.
        val _columnsMediaInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The text key is marked NOT NULL with primary-key position 1, unlike the nullable `_id`
        // keys of the earlier tables, because its CREATE statement declares NOT NULL.
        _columnsMediaInfo.put("imdbId", TableInfo.Column("imdbId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("season", TableInfo.Column("season", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("episode", TableInfo.Column("episode", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("parentImdbId", TableInfo.Column("parentImdbId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("poster", TableInfo.Column("poster", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("year", TableInfo.Column("year", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("cats", TableInfo.Column("cats", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("contentRating", TableInfo.Column("contentRating", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("rating", TableInfo.Column("rating", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaInfo.put("runtime", TableInfo.Column("runtime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaInfo: TableInfo = TableInfo("media_info", _columnsMediaInfo,
            _foreignKeysMediaInfo, _indicesMediaInfo)
        val _existingMediaInfo: TableInfo = read(connection, "media_info")
        if (!_infoMediaInfo.equals(_existingMediaInfo)) {
          return ValidationResult(false, """
              |media_info(com.bradetro.febboxtv.model.MediaInfo).
              | Expected:
              |${_infoMediaInfo}
              | Found:
              |${_existingMediaInfo}
              """.trimMargin())
        }
        // hls_download is the last table checked. None of its columns has a default.
        val _columnsHlsDownload: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // notNull is true for `id`, in contrast to the earlier `_id` columns, because this CREATE
        // statement spells out NOT NULL after AUTOINCREMENT.
        _columnsHlsDownload.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("m3u8Url", TableInfo.Column("m3u8Url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("m3u8LocalPath", TableInfo.Column("m3u8LocalPath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("downloadId", TableInfo.Column("downloadId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioUrl", TableInfo.Column("audioUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioEacUrl", TableInfo.Column("audioEacUrl", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("playbackM3u8LocalPath",
            TableInfo.Column("playbackM3u8LocalPath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("videoLocalPath", TableInfo.Column("videoLocalPath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioLocalPath", TableInfo.Column("audioLocalPath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioEacLocalPath",
            TableInfo.Column("audioEacLocalPath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("videoSize", TableInfo.Column("videoSize", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioSize", TableInfo.Column("audioSize", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioEacSize", TableInfo.Column("audioEacSize", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("videoSpeed", TableInfo.Column("videoSpeed", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioSpeed", TableInfo.Column("audioSpeed", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioEacSpeed", TableInfo.Column("audioEacSpeed", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("videoPercent", TableInfo.Column("videoPercent", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioPercent", TableInfo.Column("audioPercent", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHlsDownload.put("audioEacPercent", TableInfo.Column("audioEacPercent", "REAL", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHlsDownload: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHlsDownload: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHlsDownload: TableInfo = TableInfo("hls_download", _columnsHlsDownload,
            _foreignKeysHlsDownload, _indicesHlsDownload)
        val _existingHlsDownload: TableInfo = read(connection, "hls_download")
        if (!_infoHlsDownload.equals(_existingHlsDownload)) {
          return ValidationResult(false, """
              |hls_download(com.bradetro.febboxtv.db.model.HlsDownload).
              | Expected:
              |${_infoHlsDownload}
              | Found:
              |${_existingHlsDownload}
              """.trimMargin())
        }
        // Reached only when all eight tables match their expected shapes.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that records writes to the listed tables so observers of those tables can
   * be notified. A table left off this list would not trigger notifications.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table has full-text shadow tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because the schema defines no views.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DOWNLOAD_FILE",
        "FILE_PREVIEW_MODE", "FILE_SORT_MODE", "SEASON_SELECT", "USER_INFO_JSON",
        "VIDEO_PLAY_PROGRESS", "media_info", "hls_download")
  }

  /**
   * Deletes the rows of all eight tables while keeping the tables. false indicates that no table
   * uses foreign keys, consistent with the empty foreign-key sets in validation.
   */
  public override fun clearAllTables() {
    super.performClear(false, "DOWNLOAD_FILE", "FILE_PREVIEW_MODE", "FILE_SORT_MODE",
        "SEASON_SELECT", "USER_INFO_JSON", "VIDEO_PLAY_PROGRESS", "media_info", "hls_download")
  }

  /**
   * Room uses this map to check that every type converter each DAO depends on has been supplied to
   * the database.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SeasonSelectDao::class, SeasonSelectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserInfoJsonDao::class, UserInfoJsonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FileSortModeDao::class, FileSortModeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FilePreviewModeDao::class, FilePreviewModeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoPlayProgressDao::class,
        VideoPlayProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadFileDao::class, DownloadFileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MediaInfoDao::class, MediaInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HlsDownloadDao::class, HlsDownloadDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No automatic migration needs a spec class, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs map is not read here, since no migration takes a spec.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The steps must form an unbroken chain ending at version 12. Among the automatic migrations
    // listed here, none starts below version 9.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(AppDatabase_AutoMigration_9_10_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_10_11_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_11_12_Impl())
    return _autoMigrations
  }

  /**
   * Each getter returns the lazily built DAO from the matching private field, creating it on the
   * first read.
   */
  public override val seasonSelectDao: SeasonSelectDao get() = _seasonSelectDao.value

  public override val userInfoJsonDao: UserInfoJsonDao get() = _userInfoJsonDao.value

  public override val fileSortModeDao: FileSortModeDao get() = _fileSortModeDao.value

  public override val filePreviewModeDao: FilePreviewModeDao get() = _filePreviewModeDao.value

  public override val videoPlayProgressDao: VideoPlayProgressDao get() = _videoPlayProgressDao.value

  public override val downloadFileDao: DownloadFileDao get() = _downloadFileDao.value

  public override val mediaInfoDao: MediaInfoDao get() = _mediaInfoDao.value

  public override val hlsDownloadDao: HlsDownloadDao get() = _hlsDownloadDao.value
}
