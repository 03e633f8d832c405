/*
 * Builds MusicAlbumDetailViewModel objects for Dagger: create wraps a SavedStateHandle provider,
 * and each get call pulls a handle from it and passes it through newInstance to the constructor.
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
public final class MusicAlbumDetailViewModel_Factory implements Factory<MusicAlbumDetailViewModel> {
  /**
   * Queried on every get, not once at creation, so each view model receives the handle the
   * provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MusicAlbumDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MusicAlbumDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static MusicAlbumDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MusicAlbumDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static MusicAlbumDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MusicAlbumDetailViewModel(savedStateHandle);
  }
}
