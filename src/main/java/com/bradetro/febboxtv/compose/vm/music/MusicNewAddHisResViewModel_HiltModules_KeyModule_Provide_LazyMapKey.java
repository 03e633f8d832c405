/*
 * Keeps the class-name key for MusicNewAddHisResViewModel's KeyModule entry, so the key set refers
 * to the class by name without loading it.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicNewAddHisResViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicNewAddHisResViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * The typed field ties the class to this key, so shrinking keeps it.
   */
  @KeepFieldType
  static MusicNewAddHisResViewModel keepFieldType;
}
