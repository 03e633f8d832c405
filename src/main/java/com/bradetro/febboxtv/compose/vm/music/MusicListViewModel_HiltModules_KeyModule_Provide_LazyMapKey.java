/*
 * Holds the class-name key for MusicListViewModel's KeyModule map entry, so the key set can name
 * the class without loading it.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicListViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * This field reference stops shrinking from removing the class the key names.
   */
  @KeepFieldType
  static MusicListViewModel keepFieldType;
}
