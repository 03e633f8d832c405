/*
 * Moves the schema from version 11 to 12. Download rows gain a percent column, and a new
 * hls_download table is created to hold per-stream download state.
 */
package com.bradetro.febboxtv.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
    override fun migrate(connection: SQLiteConnection) {
        // The DEFAULT 0 fills the NOT NULL column for rows that already exist, since SQLite cannot
        // add a NOT NULL column without a default.
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `percent` REAL NOT NULL DEFAULT 0")
        // IF NOT EXISTS keeps this from failing when the table is already present. The video,
        // audio and audioEac streams each get their own url, local path, size, speed and percent
        // columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hls_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m3u8Url` TEXT NOT NULL, `m3u8LocalPath` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `audioEacUrl` TEXT NOT NULL, `playbackM3u8LocalPath` TEXT NOT NULL, `videoLocalPath` TEXT NOT NULL, `audioLocalPath` TEXT NOT NULL, `audioEacLocalPath` TEXT NOT NULL, `videoSize` INTEGER NOT NULL, `audioSize` INTEGER NOT NULL, `audioEacSize` INTEGER NOT NULL, `videoSpeed` REAL NOT NULL, `audioSpeed` REAL NOT NULL, `audioEacSpeed` REAL NOT NULL, `videoPercent` REAL NOT NULL, `audioPercent` REAL NOT NULL, `audioEacPercent` REAL NOT NULL)")
    }
}
