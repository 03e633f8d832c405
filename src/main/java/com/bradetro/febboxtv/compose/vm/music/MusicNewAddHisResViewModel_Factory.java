/*
 * Builds MusicNewAddHisResViewModel from a SavedStateHandle. create() stores the handle provider,
 * and each get() pulls a handle from it and passes it to newInstance(), so every ViewModel gets
 * the handle current at that call.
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
public final class MusicNewAddHisResViewModel_Factory implements Factory<MusicNewAddHisResViewModel> {
  /**
   * Kept as a provider rather than a handle, so the handle is fetched on each get() instead of
   * once at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MusicNewAddHisResViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MusicNewAddHisResViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static MusicNewAddHisResViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MusicNewAddHisResViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static route for callers that already hold a handle; it skips the provider entirely.
   */
  public static MusicNewAddHisResViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MusicNewAddHisResViewModel(savedStateHandle);
  }
}
