/*
 * Builds HomeMediaListViewModel for Dagger from a SavedStateHandle and a
 * HomeDirectoryFilesDataSource. create keeps the two providers; each get pulls one value from each
 * provider and passes them to newInstance, which runs the view model constructor. Callers holding
 * ready values can use newInstance directly and bypass the providers.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.SavedStateHandle;

import com.bradetro.febboxtv.compose.data.source.home.HomeDirectoryFilesDataSource;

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
public final class HomeMediaListViewModel_Factory implements Factory<HomeMediaListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HomeDirectoryFilesDataSource> homeDirectoryFilesDataSourceProvider;

  private HomeMediaListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HomeDirectoryFilesDataSource> homeDirectoryFilesDataSourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.homeDirectoryFilesDataSourceProvider = homeDirectoryFilesDataSourceProvider;
  }

  @Override
  public HomeMediaListViewModel get() {
    // Handle first, then data source, as the constructor expects; both providers are queried on
    // each call and no view model is cached, so every get returns a new instance.
    return newInstance(savedStateHandleProvider.get(), homeDirectoryFilesDataSourceProvider.get());
  }

  public static HomeMediaListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HomeDirectoryFilesDataSource> homeDirectoryFilesDataSourceProvider) {
    return new HomeMediaListViewModel_Factory(savedStateHandleProvider, homeDirectoryFilesDataSourceProvider);
  }

  // Static entry that needs no factory instance and no providers.
  public static HomeMediaListViewModel newInstance(SavedStateHandle savedStateHandle,
      HomeDirectoryFilesDataSource homeDirectoryFilesDataSource) {
    return new HomeMediaListViewModel(savedStateHandle, homeDirectoryFilesDataSource);
  }
}
