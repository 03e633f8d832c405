/*
 * Stores the fully qualified name of the recommend view model, which the key-set entry uses as its
 * lazy class key.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TheaterRecommendMediaListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified name used as the lazy class key.
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.TheaterRecommendMediaListViewModel";

  /**
   * Referencing the type keeps the class, and therefore the name above, intact during code
   * shrinking.
   */
  @KeepFieldType
  static TheaterRecommendMediaListViewModel keepFieldType;
}
