/*
 * Provides the download view model's key-set flag by delegating to KeyModule.provide. One shared
 * factory instance, created lazily, serves every request since the factory holds no state.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the constant result of provide, which is always true.
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the same instance on each call instead of allocating a new factory.
  public static TvDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TvDownloadViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built only when create first loads this holder, using the JVM's thread-safe lazy
  // class initialization.
  public static final class InstanceHolder {
    static final TvDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvDownloadViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
