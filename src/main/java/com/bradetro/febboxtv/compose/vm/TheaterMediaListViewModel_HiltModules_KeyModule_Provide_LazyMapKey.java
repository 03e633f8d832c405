/*
 * Holds the fully qualified name that serves as the lazy class key for the view model's key-set
 * entry.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TheaterMediaListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified name used as the lazy class key.
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.TheaterMediaListViewModel";

  /**
   * Referencing the class by type keeps it, and the name above, intact through shrinking.
   */
  @KeepFieldType
  static TheaterMediaListViewModel keepFieldType;
}
