/*
 * Dagger members injector that fills three fields of a MusicPlayService from providers. create()
 * wraps the providers, and injectMembers takes one instance from each at call time and assigns it
 * through a static helper. The order is data source, then user data store manager, then
 * repository. The helpers write the service's fields directly, so those fields must stay
 * accessible from this package, and each helper can be called alone to set a single field.
 */
package com.bradetro.febboxtv.service;

import com.bradetro.febboxtv.compose.data.repository.music.MusicRepository;
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource;
import com.bradetro.febboxtv.utils.UserDataStoreManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MusicPlayService_MembersInjector implements MembersInjector<MusicPlayService> {
    /**
     * The fields are declared in a different order from the constructor and create() parameters;
     * callers must pass providers in parameter order: data source, user data store manager,
     * repository.
     */
    private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;
    private final Provider<MusicRepository> musicRepositoryProvider;
    private final Provider<UserDataStoreManager> userDataStoreManagerProvider;

    private MusicPlayService_MembersInjector(Provider<FileCommonDataSource> fileCommonDataSourceProvider, Provider<UserDataStoreManager> userDataStoreManagerProvider, Provider<MusicRepository> musicRepositoryProvider) {
        this.fileCommonDataSourceProvider = fileCommonDataSourceProvider;
        this.userDataStoreManagerProvider = userDataStoreManagerProvider;
        this.musicRepositoryProvider = musicRepositoryProvider;
    }

    public static MembersInjector<MusicPlayService> create(Provider<FileCommonDataSource> fileCommonDataSourceProvider, Provider<UserDataStoreManager> userDataStoreManagerProvider, Provider<MusicRepository> musicRepositoryProvider) {
        return new MusicPlayService_MembersInjector(fileCommonDataSourceProvider, userDataStoreManagerProvider, musicRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MusicPlayService musicPlayService) {
        // get() is called on every injection, so whether the service shares an instance with other
        // consumers depends on each provider's scope, not on this class.
        injectFileCommonDataSource(musicPlayService, this.fileCommonDataSourceProvider.get());
        injectUserDataStoreManager(musicPlayService, this.userDataStoreManagerProvider.get());
        injectMusicRepository(musicPlayService, this.musicRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.bradetro.febboxtv.service.MusicPlayService.fileCommonDataSource")
    public static void injectFileCommonDataSource(MusicPlayService musicPlayService, FileCommonDataSource fileCommonDataSource) {
        // Plain field assignment with no null check, so a provider that yields null leaves the
        // field null.
        musicPlayService.fileCommonDataSource = fileCommonDataSource;
    }

    @InjectedFieldSignature("com.bradetro.febboxtv.service.MusicPlayService.userDataStoreManager")
    public static void injectUserDataStoreManager(MusicPlayService musicPlayService, UserDataStoreManager userDataStoreManager) {
        musicPlayService.userDataStoreManager = userDataStoreManager;
    }

    @InjectedFieldSignature("com.bradetro.febboxtv.service.MusicPlayService.musicRepository")
    public static void injectMusicRepository(MusicPlayService musicPlayService, MusicRepository musicRepository) {
        musicPlayService.musicRepository = musicRepository;
    }
}
