package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class referenced under the name used as its lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class SimilarMusicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string must match the binary name of SimilarMusicsViewModel exactly, since the lazy map
   * key is looked up by this name rather than by class.
   */
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.music.SimilarMusicsViewModel";

  /**
   * Holding a field of the view model type keeps that class referenced, so shrinking cannot remove
   * or rename it away from the key name above.
   */
  @KeepFieldType
  static SimilarMusicsViewModel keepFieldType;
}
