/*
 * Hilt module in the singleton component that maps two data-source interfaces to their default
 * implementations, so every injection of either interface receives one shared instance for the
 * application's lifetime.
 */
package com.bradetro.febboxtv.di

import com.bradetro.febboxtv.compose.data.source.file.DefaultFileCommonDataSource
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.data.source.home.DefaultHomeDirectoryFilesDataSource
import com.bradetro.febboxtv.compose.data.source.home.HomeDirectoryFilesDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceModule {
    @Binds
    @Singleton
    abstract fun bindFileCommonDataSource(
        dataSource: DefaultFileCommonDataSource
    ): FileCommonDataSource

    @Binds
    @Singleton
    abstract fun bindHomeDirectoryFilesDataSource(
        dataSource: DefaultHomeDirectoryFilesDataSource
    ): HomeDirectoryFilesDataSource
}
