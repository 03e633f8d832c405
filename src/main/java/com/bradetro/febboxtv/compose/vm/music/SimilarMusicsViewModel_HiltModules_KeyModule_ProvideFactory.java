/*
 * Hands Dagger a Factory for the key-set marker of SimilarMusicsViewModel: get() and provide()
 * both forward to KeyModule.provide(), and create() returns one shared instance.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SimilarMusicsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SimilarMusicsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SimilarMusicsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE the first time create() touches this class, so the
   * factory is created once and lazily without explicit locking.
   */
  public static final class InstanceHolder {
    static final SimilarMusicsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimilarMusicsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
