/*
 * Stores the class-name key for MusicRecentViewModel's BindsModule map entry, letting the map key
 * on a name rather than a loaded class.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicRecentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private static final String PREFIX = "com.bradetro.febboxtv.compose.vm.music.MusicRecentViewModel";

  public static String lazyClassKeyName = PREFIX;

  /**
   * Keeps the class through shrinking so the key name still resolves.
   */
  @KeepFieldType
  static MusicRecentViewModel keepFieldType;
}
