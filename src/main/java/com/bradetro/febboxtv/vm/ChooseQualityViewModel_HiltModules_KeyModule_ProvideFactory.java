/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean whose value is always true, which marks
 * the quality view model's key as present. One factory instance is shared by every caller of
 * create.
 */
package com.bradetro.febboxtv.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ChooseQualityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseQualityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseQualityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily on the first create call, through JVM class initialization, which runs only
   * once.
   */
  public static final class InstanceHolder {
    static final ChooseQualityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseQualityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
