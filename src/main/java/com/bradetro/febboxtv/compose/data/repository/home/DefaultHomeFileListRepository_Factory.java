/*
 * Dagger factory that builds DefaultHomeFileListRepository from a HomeDirectoryFilesDataSource.
 * create stores the provider. Each get asks that provider for a data source and hands it to
 * newInstance, which only calls the constructor.
 */
package com.bradetro.febboxtv.compose.data.repository.home;

import com.bradetro.febboxtv.compose.data.source.home.HomeDirectoryFilesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata on the binding. The get method below still
 * builds a new repository on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultHomeFileListRepository_Factory implements Factory<DefaultHomeFileListRepository> {
  private final Provider<HomeDirectoryFilesDataSource> homeDirectoryFilesDataSourceProvider;

  private DefaultHomeFileListRepository_Factory(
      Provider<HomeDirectoryFilesDataSource> homeDirectoryFilesDataSourceProvider) {
    this.homeDirectoryFilesDataSourceProvider = homeDirectoryFilesDataSourceProvider;
  }

  @Override
  public DefaultHomeFileListRepository get() {
    // The provider is queried on each get call, not when the factory is built, so the data source
    // is resolved only when a repository is requested.
    return newInstance(homeDirectoryFilesDataSourceProvider.get());
  }

  public static DefaultHomeFileListRepository_Factory create(
      Provider<HomeDirectoryFilesDataSource> homeDirectoryFilesDataSourceProvider) {
    return new DefaultHomeFileListRepository_Factory(homeDirectoryFilesDataSourceProvider);
  }

  public static DefaultHomeFileListRepository newInstance(
      HomeDirectoryFilesDataSource homeDirectoryFilesDataSource) {
    return new DefaultHomeFileListRepository(homeDirectoryFilesDataSource);
  }
}
