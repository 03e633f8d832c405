/*
 * Dagger factory for the KeyModule key-set entry: get boxes the result of provide, which forwards
 * to KeyModule.provide and so is always true. With no state, create hands out one shared instance.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicAlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MusicAlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicAlbumDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create call; JVM class initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    static final MusicAlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicAlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
