/*
 * Builds MovieListScreenViewModel for Dagger from a single SavedStateHandle. create keeps the
 * provider, and each get pulls a handle from it and passes it to newInstance, which calls the
 * constructor.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MovieListScreenViewModel_Factory implements Factory<MovieListScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MovieListScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MovieListScreenViewModel get() {
    // The provider is asked on every call and nothing is cached, so each get returns a new view
    // model.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MovieListScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MovieListScreenViewModel_Factory(savedStateHandleProvider);
  }

  // Usable directly when a handle is already at hand, with no provider.
  public static MovieListScreenViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MovieListScreenViewModel(savedStateHandle);
  }
}
