/*
 * Wraps KeyModule.provide() for SearchArticleViewModel as a Factory of Boolean, so get() returns a
 * boxed true. The qualifier metadata links this value to the HiltViewModelMap.KeySet map.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same factory is returned on every call; it is created once, when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchArticleViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SearchArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchArticleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
