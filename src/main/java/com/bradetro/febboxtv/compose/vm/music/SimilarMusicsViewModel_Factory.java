/*
 * Builds SimilarMusicsViewModel for Dagger from a SavedStateHandle. create stores the handle
 * provider. Each get then asks that provider for a handle and passes it to newInstance, which
 * calls the constructor.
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
public final class SimilarMusicsViewModel_Factory implements Factory<SimilarMusicsViewModel> {
  /**
   * This provider is queried once per get, so each view model receives whatever handle the
   * provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SimilarMusicsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SimilarMusicsViewModel get() {
    // A new view model is built on every call; this factory caches nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Unlike the no-argument factories, this one holds a provider, so each call makes a new factory
   * instead of sharing one.
   */
  public static SimilarMusicsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SimilarMusicsViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Callers that already hold a handle can use this without a factory instance.
   */
  public static SimilarMusicsViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SimilarMusicsViewModel(savedStateHandle);
  }
}
