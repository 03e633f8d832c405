/*
 * Carries the class-name key for MusicListViewModel's BindsModule map entry, so the map is keyed
 * by name rather than by a loaded class.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicListViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * Keeps the class through code shrinking so the key string stays valid.
   */
  @KeepFieldType
  static MusicListViewModel keepFieldType;
}
