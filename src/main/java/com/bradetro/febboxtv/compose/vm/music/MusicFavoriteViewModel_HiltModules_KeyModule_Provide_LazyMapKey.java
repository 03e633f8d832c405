/*
 * Holds the class-name string used as the KeyModule key-set key, so the class need not be loaded.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicFavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.music.MusicFavoriteViewModel";

  /**
   * Its field type keeps the class referenced through code shrinking.
   */
  @KeepFieldType
  static MusicFavoriteViewModel keepFieldType;
}
