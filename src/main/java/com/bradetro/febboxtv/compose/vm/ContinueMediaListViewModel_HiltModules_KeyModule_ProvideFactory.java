/*
 * Dagger factory for the key-set entry of ContinueMediaListViewModel; get boxes the true returned
 * by KeyModule.provide.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContinueMediaListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * No state is kept, so every call returns the one shared instance.
   */
  public static ContinueMediaListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContinueMediaListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until it is first used, as create does, with class
   * initialization keeping that thread-safe.
   */
  public static final class InstanceHolder {
    static final ContinueMediaListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContinueMediaListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
