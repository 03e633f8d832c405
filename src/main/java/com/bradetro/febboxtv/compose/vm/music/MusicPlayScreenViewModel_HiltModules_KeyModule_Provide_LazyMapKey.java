/*
 * Keeps the class-name key for MusicPlayScreenViewModel's KeyModule entry, so the key set can list
 * the class without loading it.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicPlayScreenViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * The field's type keeps the named class from being removed by shrinking.
   */
  @KeepFieldType
  static MusicPlayScreenViewModel keepFieldType;
}
