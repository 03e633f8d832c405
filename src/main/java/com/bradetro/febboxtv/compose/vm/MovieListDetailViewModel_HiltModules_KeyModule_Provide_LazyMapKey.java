/*
 * Records the KeyModule map key of MovieListDetailViewModel as its fully qualified class name, the
 * same string the BindsModule key holds.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
@IdentifierNameString
public final class MovieListDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.MovieListDetailViewModel";

  @KeepFieldType
  static MovieListDetailViewModel keepFieldType;
}
