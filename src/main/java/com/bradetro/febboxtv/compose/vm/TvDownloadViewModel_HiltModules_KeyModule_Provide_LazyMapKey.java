/*
 * Holds the fully qualified download view model name that the key-set entry uses as its lazy class
 * key.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TvDownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified name used as the lazy class key.
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.TvDownloadViewModel";

  /**
   * Referencing the type keeps the class, and this name, intact during shrinking.
   */
  @KeepFieldType
  static TvDownloadViewModel keepFieldType;
}
