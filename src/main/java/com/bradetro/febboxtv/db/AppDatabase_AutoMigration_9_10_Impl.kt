/*
 * Moves the schema from version 9 to 10. It widens DOWNLOAD_FILE with nullable text columns and a
 * runtime, then creates the media_info table. Statements run in order on the given connection.
 */
package com.bradetro.febboxtv.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) {
        // The new text columns default to NULL, so existing rows stay valid without being
        // backfilled.
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `SPEED` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `ERROR_MSG` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `IMDB_ID` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `PARENT_IMDB_ID` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `OSS_FID` TEXT DEFAULT NULL")
        // RUNTIME is NOT NULL, so it needs DEFAULT 0 to fill rows that already exist.
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `RUNTIME` INTEGER NOT NULL DEFAULT 0")
        // media_info is keyed by imdbId alone, so a second row with the same imdbId conflicts with
        // the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_info` (`imdbId` TEXT NOT NULL, `type` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `title` TEXT NOT NULL, `parentImdbId` TEXT NOT NULL, `desc` TEXT NOT NULL, `poster` TEXT NOT NULL, `year` TEXT NOT NULL, `cats` TEXT NOT NULL, `releaseDate` TEXT NOT NULL, `contentRating` TEXT NOT NULL, `rating` REAL NOT NULL, `updateTime` INTEGER NOT NULL, `runtime` INTEGER NOT NULL, PRIMARY KEY(`imdbId`))")
    }
}
