/*
 * Exposes the KeyModule marker value to Dagger as a Factory<Boolean>, so the key-set entry for
 * MusicStationViewModel can be requested like any other binding.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicStationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory has no fields, so one instance serves every caller.
   */
  public static MusicStationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, which always returns true.
   */
  public static boolean provide() {
    return MusicStationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By JVM class-initialization rules, INSTANCE is created only when create() first touches this
   * holder.
   */
  public static final class InstanceHolder {
    static final MusicStationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicStationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
