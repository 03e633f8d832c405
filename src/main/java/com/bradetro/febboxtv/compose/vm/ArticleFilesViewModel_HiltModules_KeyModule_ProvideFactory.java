/*
 * Supplies the key-set entry for ArticleFilesViewModel as a Dagger factory; get boxes the value
 * from KeyModule.provide, which returns true.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ArticleFilesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArticleFilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticleFilesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating INSTANCE until the holder is first used, as create does, with class
   * initialization making that thread-safe.
   */
  public static final class InstanceHolder {
    static final ArticleFilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleFilesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
