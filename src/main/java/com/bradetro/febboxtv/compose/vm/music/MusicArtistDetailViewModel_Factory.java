/*
 * Builds MusicArtistDetailViewModel objects for Dagger: create stores a SavedStateHandle provider,
 * and every get asks it for a handle and hands that to newInstance, which calls the constructor
 * directly.
 */
package com.bradetro.febboxtv.compose.vm.music;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicArtistDetailViewModel_Factory implements Factory<MusicArtistDetailViewModel> {
  /**
   * Read on each get rather than once in create, so each new view model gets the handle the
   * provider returns at that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MusicArtistDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MusicArtistDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static MusicArtistDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MusicArtistDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static MusicArtistDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MusicArtistDetailViewModel(savedStateHandle);
  }
}
