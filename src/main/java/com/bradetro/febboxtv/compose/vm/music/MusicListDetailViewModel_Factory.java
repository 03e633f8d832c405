/*
 * Builds MusicListDetailViewModel objects for Dagger: create wraps a SavedStateHandle provider,
 * and each get call draws a handle from it and passes it through newInstance to the constructor.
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
public final class MusicListDetailViewModel_Factory implements Factory<MusicListDetailViewModel> {
  /**
   * Queried on every get rather than once at creation, so each view model receives the handle the
   * provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MusicListDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MusicListDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static MusicListDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MusicListDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static MusicListDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MusicListDetailViewModel(savedStateHandle);
  }
}
