/*
 * Exposes the constant `true` that places MusicNewAddHisResViewModel's class key in Hilt's
 * ViewModel key set. Both the static provide() and the instance get() forward to
 * KeyModule.provide().
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MusicNewAddHisResViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing converts the primitive into the Boolean that the Factory contract returns.
    return provide();
  }

  public static MusicNewAddHisResViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicNewAddHisResViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is made lazily on the first create() call, and class-initialization rules guarantee
   * it is made only once.
   */
  public static final class InstanceHolder {
    static final MusicNewAddHisResViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicNewAddHisResViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
