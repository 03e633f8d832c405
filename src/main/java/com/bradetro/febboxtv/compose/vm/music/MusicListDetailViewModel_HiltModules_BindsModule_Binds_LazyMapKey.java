/*
 * Supplies the class-name string that keys the BindsModule map entry without loading the view
 * model class.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicListDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.music.MusicListDetailViewModel";

  /**
   * Its field type keeps the class referenced through code shrinking.
   */
  @KeepFieldType
  static MusicListDetailViewModel keepFieldType;
}
