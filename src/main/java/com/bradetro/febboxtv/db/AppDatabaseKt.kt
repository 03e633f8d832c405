/*
 * Exposes one process-wide database, built lazily on first access.
 */
@file:JvmName("AppDatabaseKt")

package com.bradetro.febboxtv.db

import com.bradetro.febboxtv.MyApplication

val appDb: AppDatabase by lazy { AppDatabase.createDatabase(MyApplication.context) }
