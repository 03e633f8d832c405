/*
 * Builds ChooseQualityViewModel for Dagger from two providers: a SavedStateHandle, and a Context
 * qualified as the application context, as the qualifier metadata records. Unlike the no-argument
 * factories, create returns a new factory on each call, and get pulls fresh values from both
 * providers every time it builds a view model.
 */
package com.bradetro.febboxtv.vm;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ChooseQualityViewModel_Factory implements Factory<ChooseQualityViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private ChooseQualityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChooseQualityViewModel get() {
    // Providers are read in constructor argument order, and each call yields a new view model
    // rather than a cached one.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get());
  }

  public static ChooseQualityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider) {
    return new ChooseQualityViewModel_Factory(savedStateHandleProvider, contextProvider);
  }

  public static ChooseQualityViewModel newInstance(SavedStateHandle savedStateHandle,
      Context context) {
    return new ChooseQualityViewModel(savedStateHandle, context);
  }
}
