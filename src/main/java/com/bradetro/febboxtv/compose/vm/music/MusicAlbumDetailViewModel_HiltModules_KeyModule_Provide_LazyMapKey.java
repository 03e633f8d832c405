/*
 * Supplies the class-name string that keys the KeyModule key-set entry without loading the view
 * model class.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicAlbumDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.music.MusicAlbumDetailViewModel";

  /**
   * Its field type keeps the class referenced through code shrinking.
   */
  @KeepFieldType
  static MusicAlbumDetailViewModel keepFieldType;
}
