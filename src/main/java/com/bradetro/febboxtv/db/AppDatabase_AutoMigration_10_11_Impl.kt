/*
 * Moves the schema from version 10 to 11 by adding an hls integer column to every download row.
 */
package com.bradetro.febboxtv.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class AppDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `hls` INTEGER NOT NULL DEFAULT 0")
    }
}
