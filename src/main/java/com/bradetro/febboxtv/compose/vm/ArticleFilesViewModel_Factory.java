/*
 * Builds ArticleFilesViewModel instances for dependency injection: create wraps a SavedStateHandle
 * provider in a factory, and each get call pulls a handle from that provider and passes it to
 * newInstance, which calls the constructor.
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
public final class ArticleFilesViewModel_Factory implements Factory<ArticleFilesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ArticleFilesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArticleFilesViewModel get() {
    // Nothing is cached, so each call yields a new ViewModel built with whatever handle the
    // provider returns at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ArticleFilesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArticleFilesViewModel_Factory(savedStateHandleProvider);
  }

  public static ArticleFilesViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ArticleFilesViewModel(savedStateHandle);
  }
}
