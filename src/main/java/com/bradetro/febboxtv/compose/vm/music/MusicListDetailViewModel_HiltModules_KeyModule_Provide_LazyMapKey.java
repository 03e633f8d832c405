/*
 * Holds the class-name key for MusicListDetailViewModel's KeyModule map entry, so the map can be
 * keyed by name without loading the class.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicListDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicListDetailViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * The typed field keeps the class through code shrinking, so the name string still resolves.
   */
  @KeepFieldType
  static MusicListDetailViewModel keepFieldType;
}
