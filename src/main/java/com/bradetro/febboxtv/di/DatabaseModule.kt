/*
 * Hands Hilt the MediaInfoDao held by the global appDb; as the method is unscoped, every injection
 * calls it again.
 */
package com.bradetro.febboxtv.di

import com.bradetro.febboxtv.db.appDb
import com.bradetro.febboxtv.db.dao.MediaInfoDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    fun provideMediaInfoDao(): MediaInfoDao = appDb.mediaInfoDao
}
