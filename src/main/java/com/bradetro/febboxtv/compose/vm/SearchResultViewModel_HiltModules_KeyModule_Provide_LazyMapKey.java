/*
 * Holds SearchResultViewModel's fully qualified name as the string map key for KeyModule's entry,
 * next to a static field of that view model type.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SearchResultViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.SearchResultViewModel";
}
