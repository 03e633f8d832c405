/*
 * Builds FestivalMediaListViewModel instances for dependency injection from a SavedStateHandle
 * provider: create stores the provider, and get fetches a handle and passes it to newInstance,
 * which calls the constructor.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FestivalMediaListViewModel_Factory implements Factory<FestivalMediaListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private FestivalMediaListViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FestivalMediaListViewModel get() {
    // Nothing is cached, so each call builds a new ViewModel from the handle the provider returns
    // at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static FestivalMediaListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FestivalMediaListViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Lets callers build the ViewModel from a ready handle without a provider.
   */
  public static FestivalMediaListViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FestivalMediaListViewModel(savedStateHandle);
  }
}
