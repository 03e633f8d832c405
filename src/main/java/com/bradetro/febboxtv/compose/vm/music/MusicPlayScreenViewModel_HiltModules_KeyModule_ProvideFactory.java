/*
 * Returns the `true` flag that records MusicPlayScreenViewModel's class key in Hilt's ViewModel
 * key set. The static provide() forwards to KeyModule.provide(), and get() exposes that result to
 * Dagger as a Factory.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicPlayScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to fit the Boolean return of Factory.
    return provide();
  }

  public static MusicPlayScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicPlayScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A stateless singleton: INSTANCE is created once, on the first create() call that loads this
   * holder.
   */
  public static final class InstanceHolder {
    static final MusicPlayScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicPlayScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
