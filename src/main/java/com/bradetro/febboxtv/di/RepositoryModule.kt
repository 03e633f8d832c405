/*
 * Hilt module that binds the home file list, theater home and music repository interfaces to their
 * Default implementations, each scoped as a singleton in the application-wide component. Consumers
 * depend only on the interfaces, so swapping an implementation means changing the parameter type
 * of the matching abstract function here.
 */
package com.bradetro.febboxtv.di

import com.bradetro.febboxtv.compose.data.repository.home.DefaultHomeFileListRepository
import com.bradetro.febboxtv.compose.data.repository.home.HomeFileListRepository
import com.bradetro.febboxtv.compose.data.repository.music.DefaultMusicRepository
import com.bradetro.febboxtv.compose.data.repository.music.MusicRepository
import com.bradetro.febboxtv.compose.data.repository.theater.DefaultTheaterHomeRepository
import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindHomeFileListRepository(
        repository: DefaultHomeFileListRepository
    ): HomeFileListRepository

    @Binds
    @Singleton
    abstract fun bindTheaterHomeRepository(
        repository: DefaultTheaterHomeRepository
    ): TheaterHomeRepository

    @Binds
    @Singleton
    abstract fun bindMusicRepository(
        repository: DefaultMusicRepository
    ): MusicRepository
}
