/*
 * Holds the class-name key for MusicPlayScreenViewModel's BindsModule map entry, so the map can
 * refer to the class by name without loading it.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * This reference keeps the class through code shrinking so the named key remains resolvable.
   */
  @KeepFieldType
  static MusicPlayScreenViewModel keepFieldType;
}
