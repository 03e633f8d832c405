/*
 * Builds SearchArticleViewModel from a SavedStateHandle. create() wraps a provider, and each get()
 * asks that provider for a handle and passes it to newInstance(), so every call yields a new view
 * model. The private constructor means create() is the only way to get this factory.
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
public final class SearchArticleViewModel_Factory implements Factory<SearchArticleViewModel> {
  /**
   * This provider is read on every get() rather than once, so each view model receives whatever
   * handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SearchArticleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchArticleViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static SearchArticleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchArticleViewModel_Factory(savedStateHandleProvider);
  }

  public static SearchArticleViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SearchArticleViewModel(savedStateHandle);
  }
}
