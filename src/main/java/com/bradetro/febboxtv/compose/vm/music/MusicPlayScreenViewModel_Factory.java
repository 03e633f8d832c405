/*
 * Builds MusicPlayScreenViewModel from a FileCommonDataSource and a Context. create() records both
 * providers, and every get() resolves each provider afresh before calling the constructor through
 * newInstance(). No instance is cached, so each get() yields a new ViewModel.
 */
package com.bradetro.febboxtv.compose.vm.music;

import android.content.Context;

import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Because the ApplicationContext qualifier is recorded, the Context wired in is the
 * application-wide binding, not an activity's.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MusicPlayScreenViewModel_Factory implements Factory<MusicPlayScreenViewModel> {
  /**
   * Kept as a provider so the data source is fetched on each get() rather than fixed when the
   * factory is built.
   */
  private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;

  private final Provider<Context> contextProvider;

  private MusicPlayScreenViewModel_Factory(
      Provider<FileCommonDataSource> fileCommonDataSourceProvider,
      Provider<Context> contextProvider) {
    this.fileCommonDataSourceProvider = fileCommonDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicPlayScreenViewModel get() {
    // Both providers are queried in constructor argument order, data source first and context
    // second, on every call.
    return newInstance(fileCommonDataSourceProvider.get(), contextProvider.get());
  }

  /**
   * Provider order here must match the constructor parameters; swapping them would not compile,
   * since the two types differ.
   */
  public static MusicPlayScreenViewModel_Factory create(
      Provider<FileCommonDataSource> fileCommonDataSourceProvider,
      Provider<Context> contextProvider) {
    return new MusicPlayScreenViewModel_Factory(fileCommonDataSourceProvider, contextProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; no providers are involved.
   */
  public static MusicPlayScreenViewModel newInstance(
      FileCommonDataSource fileCommonDataSource, Context context) {
    return new MusicPlayScreenViewModel(fileCommonDataSource, context);
  }
}
