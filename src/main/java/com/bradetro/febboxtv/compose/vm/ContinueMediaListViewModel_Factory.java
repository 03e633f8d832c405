/*
 * Builds ContinueMediaListViewModel instances for dependency injection from three providers: a
 * TheaterHomeRepository, a FileCommonDataSource and a SavedStateHandle. create stores the
 * providers, and get draws one value from each and passes them to newInstance, which calls the
 * constructor.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.SavedStateHandle;

import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository;
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContinueMediaListViewModel_Factory implements Factory<ContinueMediaListViewModel> {
  private final Provider<TheaterHomeRepository> theaterHomeRepositoryProvider;

  private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private so instances come only through create; the parameter order matches the constructor
   * order used by newInstance.
   */
  private ContinueMediaListViewModel_Factory(
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider,
      Provider<FileCommonDataSource> fileCommonDataSourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.theaterHomeRepositoryProvider = theaterHomeRepositoryProvider;
    this.fileCommonDataSourceProvider = fileCommonDataSourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContinueMediaListViewModel get() {
    // Providers are queried left to right on every call with no caching, so each get yields a new
    // ViewModel; if a provider throws, no ViewModel is built.
    return newInstance(theaterHomeRepositoryProvider.get(), fileCommonDataSourceProvider.get(), savedStateHandleProvider.get());
  }

  public static ContinueMediaListViewModel_Factory create(
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider,
      Provider<FileCommonDataSource> fileCommonDataSourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContinueMediaListViewModel_Factory(theaterHomeRepositoryProvider, fileCommonDataSourceProvider, savedStateHandleProvider);
  }

  /**
   * Builds the ViewModel straight from ready values; the repository, data source and handle must
   * be given in this order.
   */
  public static ContinueMediaListViewModel newInstance(TheaterHomeRepository theaterHomeRepository,
      FileCommonDataSource fileCommonDataSource, SavedStateHandle savedStateHandle) {
    return new ContinueMediaListViewModel(theaterHomeRepository, fileCommonDataSource, savedStateHandle);
  }
}
