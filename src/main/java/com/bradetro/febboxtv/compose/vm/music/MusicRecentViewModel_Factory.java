/*
 * Constructs MusicRecentViewModel around a SavedStateHandle. create() keeps the handle provider,
 * and each get() asks it for a handle and hands that to newInstance(), producing a new ViewModel
 * per call.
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
public final class MusicRecentViewModel_Factory implements Factory<MusicRecentViewModel> {
  /**
   * Stored as a provider, so each get() receives the handle supplied at that time rather than one
   * captured when the factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MusicRecentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MusicRecentViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static MusicRecentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MusicRecentViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Direct static constructor path for callers that already have a handle.
   */
  public static MusicRecentViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MusicRecentViewModel(savedStateHandle);
  }
}
