/*
 * Builds DownloadViewModel instances for dependency injection from a single FileCommonDataSource
 * provider: create stores the provider, and get fetches a data source and passes it to
 * newInstance, which calls the constructor.
 */
package com.bradetro.febboxtv.compose.vm;

import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;

  private DownloadViewModel_Factory(
      Provider<FileCommonDataSource> fileCommonDataSourceProvider) {
    this.fileCommonDataSourceProvider = fileCommonDataSourceProvider;
  }

  @Override
  public DownloadViewModel get() {
    // The provider is asked on every call and nothing is cached here, so each get yields a new
    // ViewModel, whether or not the data source itself is shared.
    return newInstance(fileCommonDataSourceProvider.get());
  }

  public static DownloadViewModel_Factory create(
      Provider<FileCommonDataSource> fileCommonDataSourceProvider) {
    return new DownloadViewModel_Factory(fileCommonDataSourceProvider);
  }

  public static DownloadViewModel newInstance(FileCommonDataSource fileCommonDataSource) {
    return new DownloadViewModel(fileCommonDataSource);
  }
}
