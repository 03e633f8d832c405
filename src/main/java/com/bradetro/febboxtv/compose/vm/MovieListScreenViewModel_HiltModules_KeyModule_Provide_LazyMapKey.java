/*
 * Holds MovieListScreenViewModel's fully qualified class name as the string form of its lazy map
 * key, next to a static field declared with that view model type.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MovieListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MovieListScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.MovieListScreenViewModel";
}
