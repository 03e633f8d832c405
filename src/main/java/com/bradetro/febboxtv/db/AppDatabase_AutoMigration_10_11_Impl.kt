package com.bradetro.febboxtv.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

class AppDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
    override fun migrate(connection: SQLiteConnection) {
        // NOT NULL needs a default so existing rows stay valid; old downloads read back as hls =
        // 0.
        SQLite.execSQL(connection, "ALTER TABLE `DOWNLOAD_FILE` ADD COLUMN `hls` INTEGER NOT NULL DEFAULT 0")
    }
}
