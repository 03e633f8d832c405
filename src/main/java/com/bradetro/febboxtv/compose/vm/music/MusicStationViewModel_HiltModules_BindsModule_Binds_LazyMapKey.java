/*
 * Holds the class-name string that serves as the lazy class key for MusicStationViewModel in the
 * BindsModule map entry, so the map can be keyed without loading the class.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MusicStationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; it only keeps a typed reference to the view model class.
   */
  @KeepFieldType
  static MusicStationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.music.MusicStationViewModel";
}
