/*
 * Builds MusicViewModel for dependency injection. create wraps a repository provider in a factory,
 * and each get builds a new view model through newInstance. Callers holding a repository can also
 * use newInstance directly.
 */
package com.bradetro.febboxtv.compose.vm.music;

import com.bradetro.febboxtv.compose.data.repository.music.MusicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Creates MusicViewModel from a MusicRepository provider, read on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicViewModel_Factory implements Factory<MusicViewModel> {
  private final Provider<MusicRepository> musicRepositoryProvider;

  private MusicViewModel_Factory(Provider<MusicRepository> musicRepositoryProvider) {
    this.musicRepositoryProvider = musicRepositoryProvider;
  }

  @Override
  public MusicViewModel get() {
    // Nothing is cached here; whether the repository is shared depends on the provider's binding.
    return newInstance(musicRepositoryProvider.get());
  }

  public static MusicViewModel_Factory create(Provider<MusicRepository> musicRepositoryProvider) {
    return new MusicViewModel_Factory(musicRepositoryProvider);
  }

  public static MusicViewModel newInstance(MusicRepository musicRepository) {
    return new MusicViewModel(musicRepository);
  }
}
