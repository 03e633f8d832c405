/*
 * Builds MovieListDetailViewModel for Dagger from a SavedStateHandle and a TheaterHomeRepository.
 * create stores both providers once; each get pulls a current value from each and passes them to
 * newInstance, which calls the view model constructor. newInstance also works on its own with
 * values already in hand.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MovieListDetailViewModel_Factory implements Factory<MovieListDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TheaterHomeRepository> theaterHomeRepositoryProvider;

  private MovieListDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.theaterHomeRepositoryProvider = theaterHomeRepositoryProvider;
  }

  @Override
  public MovieListDetailViewModel get() {
    // Handle first, then repository; both providers are asked on every call and nothing is cached,
    // so each call builds a new view model.
    return newInstance(savedStateHandleProvider.get(), theaterHomeRepositoryProvider.get());
  }

  public static MovieListDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider) {
    return new MovieListDetailViewModel_Factory(savedStateHandleProvider, theaterHomeRepositoryProvider);
  }

  // Argument order matches the view model constructor.
  public static MovieListDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      TheaterHomeRepository theaterHomeRepository) {
    return new MovieListDetailViewModel(savedStateHandle, theaterHomeRepository);
  }
}
