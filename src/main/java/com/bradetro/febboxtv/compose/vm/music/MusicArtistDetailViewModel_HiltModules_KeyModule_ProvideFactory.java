/*
 * Dagger factory for the MusicArtistDetailViewModel key-set entry: get boxes the value of provide,
 * which forwards to KeyModule.provide and therefore is always true. It keeps no state, so create
 * returns one shared instance.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MusicArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicArtistDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create call; JVM class initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    static final MusicArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
