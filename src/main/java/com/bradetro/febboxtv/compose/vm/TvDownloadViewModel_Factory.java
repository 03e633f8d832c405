/*
 * Creates TvDownloadViewModel from a saved-state handle and a file data source. get resolves both
 * providers at call time and builds the view model through newInstance, while create stores the
 * providers for later calls.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvDownloadViewModel_Factory implements Factory<TvDownloadViewModel> {
  // Resolved again on each get rather than cached, so every view model built gets the handle the
  // provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Also resolved per get; sharing of the data source depends only on how its provider is scoped.
  private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;

  // The constructor is private, so instances are obtained via create.
  private TvDownloadViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileCommonDataSource> fileCommonDataSourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fileCommonDataSourceProvider = fileCommonDataSourceProvider;
  }

  @Override
  public TvDownloadViewModel get() {
    // Unlike the recommend factory, the saved-state handle comes first here, matching this view
    // model's constructor.
    return newInstance(savedStateHandleProvider.get(), fileCommonDataSourceProvider.get());
  }

  public static TvDownloadViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FileCommonDataSource> fileCommonDataSourceProvider) {
    return new TvDownloadViewModel_Factory(savedStateHandleProvider, fileCommonDataSourceProvider);
  }

  // Builds directly from already-resolved dependencies, which lets callers bypass the providers.
  public static TvDownloadViewModel newInstance(SavedStateHandle savedStateHandle,
      FileCommonDataSource fileCommonDataSource) {
    return new TvDownloadViewModel(savedStateHandle, fileCommonDataSource);
  }
}
