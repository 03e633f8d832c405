package com.bradetro.febboxtv.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the class name used as the lazy map key of the binds method.
@DaggerGenerated
@IdentifierNameString
public final class ChooseDownloadLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field keeps the referenced class so the key name still resolves after shrinking.
   */
  @KeepFieldType
  static ChooseDownloadLocationViewModel keepFieldType;

  /**
   * Must match the fully qualified class name exactly, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.bradetro.febboxtv.vm.ChooseDownloadLocationViewModel";
}
