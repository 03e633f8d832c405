/*
 * Dagger factory for the MusicAlbumsViewModel key-set entry; get boxes provide, which forwards to
 * KeyModule.provide and so always yields true. Being stateless, it is shared through a single
 * instance from create.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicAlbumsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MusicAlbumsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicAlbumsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first create call, thread-safe by JVM class initialization.
   */
  public static final class InstanceHolder {
    static final MusicAlbumsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicAlbumsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
