/*
 * Records the BindsModule map key of FestivalMediaListViewModel as its fully qualified class name.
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
public final class FestivalMediaListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // @IdentifierNameString lets a shrinker rewrite this string if the class gets renamed.
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.FestivalMediaListViewModel";

  @KeepFieldType
  static FestivalMediaListViewModel keepFieldType;
}
