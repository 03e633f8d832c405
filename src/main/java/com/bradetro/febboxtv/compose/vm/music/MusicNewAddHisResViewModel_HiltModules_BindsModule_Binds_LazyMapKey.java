/*
 * Stores the class-name key for MusicNewAddHisResViewModel's BindsModule map entry, so the map can
 * key on a name instead of a loaded class.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicNewAddHisResViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicNewAddHisResViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * Referencing the type here keeps the class through shrinking, matching the key string.
   */
  @KeepFieldType
  static MusicNewAddHisResViewModel keepFieldType;
}
