/*
 * Holds the class-name key for MusicRecentViewModel's KeyModule entry, so the key set can name the
 * class without loading it.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicRecentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicRecentViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * This typed reference keeps the class from being stripped during shrinking.
   */
  @KeepFieldType
  static MusicRecentViewModel keepFieldType;
}
