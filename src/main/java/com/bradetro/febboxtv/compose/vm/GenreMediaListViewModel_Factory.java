/*
 * Builds GenreMediaListViewModel for Dagger from a HomeFileListRepository and a SavedStateHandle.
 * create stores the two providers once; each get then pulls a value from both and hands them to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready values, skipping the providers.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.SavedStateHandle;

import com.bradetro.febboxtv.compose.data.repository.home.HomeFileListRepository;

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
public final class GenreMediaListViewModel_Factory implements Factory<GenreMediaListViewModel> {
  private final Provider<HomeFileListRepository> homeFileListRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GenreMediaListViewModel_Factory(
      Provider<HomeFileListRepository> homeFileListRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.homeFileListRepositoryProvider = homeFileListRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GenreMediaListViewModel get() {
    // Both providers are asked on every call, repository first, and nothing is cached here, so
    // each call yields a new view model.
    return newInstance(homeFileListRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static GenreMediaListViewModel_Factory create(
      Provider<HomeFileListRepository> homeFileListRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GenreMediaListViewModel_Factory(homeFileListRepositoryProvider, savedStateHandleProvider);
  }

  // Parameter order follows the view model constructor: repository, then handle.
  public static GenreMediaListViewModel newInstance(HomeFileListRepository homeFileListRepository,
      SavedStateHandle savedStateHandle) {
    return new GenreMediaListViewModel(homeFileListRepository, savedStateHandle);
  }
}
