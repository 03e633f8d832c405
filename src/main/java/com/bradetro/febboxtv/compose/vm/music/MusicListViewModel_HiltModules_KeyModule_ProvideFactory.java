/*
 * Provides the `true` value that enters MusicListViewModel into Hilt's ViewModel key set. The
 * static provide() forwards to KeyModule.provide(), and get() exposes the same value through the
 * Factory interface.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is boxed here to match Factory<Boolean>.
    return provide();
  }

  public static MusicListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so a single INSTANCE, created on first access to this holder,
   * serves every caller.
   */
  public static final class InstanceHolder {
    static final MusicListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
