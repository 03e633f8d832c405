/*
 * Yields the constant `true` that marks MusicRecentViewModel's class key in Hilt's ViewModel key
 * set. The static provide() forwards to KeyModule.provide(), and get() wraps the same call for
 * Dagger.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicRecentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxed into a Boolean because the Factory interface returns an object.
    return provide();
  }

  public static MusicRecentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicRecentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily, once, when create() first loads this holder class.
   */
  public static final class InstanceHolder {
    static final MusicRecentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicRecentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
