/*
 * Builds ChooseMovieDownloadFileViewModel instances for dependency injection from two providers, a
 * SavedStateHandle and a FileCommonDataSource. create stores both providers; get asks each for a
 * value and hands them to newInstance, which calls the constructor in the same argument order.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.SavedStateHandle;

import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseMovieDownloadFileViewModel_Factory implements Factory<ChooseMovieDownloadFileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;

  private ChooseMovieDownloadFileViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileCommonDataSource> fileCommonDataSourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fileCommonDataSourceProvider = fileCommonDataSourceProvider;
  }

  @Override
  public ChooseMovieDownloadFileViewModel get() {
    // Both providers are queried on every call and nothing is cached, so each get builds a new
    // ViewModel.
    return newInstance(savedStateHandleProvider.get(), fileCommonDataSourceProvider.get());
  }

  public static ChooseMovieDownloadFileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileCommonDataSource> fileCommonDataSourceProvider) {
    return new ChooseMovieDownloadFileViewModel_Factory(savedStateHandleProvider, fileCommonDataSourceProvider);
  }

  /**
   * Static entry point that constructs the ViewModel directly from ready values without going
   * through providers.
   */
  public static ChooseMovieDownloadFileViewModel newInstance(SavedStateHandle savedStateHandle,
      FileCommonDataSource fileCommonDataSource) {
    return new ChooseMovieDownloadFileViewModel(savedStateHandle, fileCommonDataSource);
  }
}
