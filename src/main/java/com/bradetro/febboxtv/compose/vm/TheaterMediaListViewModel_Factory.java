/*
 * Builds TheaterMediaListViewModel from a TheaterHomeRepository and a SavedStateHandle, each taken
 * from its own provider. create() stores both providers. get() resolves them, repository first and
 * then handle, and passes both to newInstance() in the order the view model's constructor expects.
 * Because the constructor is private, create() is the only way to get this factory.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.SavedStateHandle;

import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TheaterMediaListViewModel_Factory implements Factory<TheaterMediaListViewModel> {
  private final Provider<TheaterHomeRepository> theaterHomeRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private TheaterMediaListViewModel_Factory(
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.theaterHomeRepositoryProvider = theaterHomeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TheaterMediaListViewModel get() {
    // Each call resolves both providers again and creates a new view model; nothing here caches
    // the result. The arguments are evaluated left to right, so the repository is obtained before
    // the handle.
    return newInstance(theaterHomeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static TheaterMediaListViewModel_Factory create(
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TheaterMediaListViewModel_Factory(theaterHomeRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly, without going
   * through the providers.
   */
  public static TheaterMediaListViewModel newInstance(
      TheaterHomeRepository theaterHomeRepository, SavedStateHandle savedStateHandle) {
    return new TheaterMediaListViewModel(theaterHomeRepository, savedStateHandle);
  }
}
