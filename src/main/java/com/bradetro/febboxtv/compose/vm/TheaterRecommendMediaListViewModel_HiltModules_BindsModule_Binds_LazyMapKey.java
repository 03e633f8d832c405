/*
 * Records the fully qualified class name that the lazy map key uses for the recommend view model's
 * binding entry.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TheaterRecommendMediaListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name used as the lazy class key.
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.TheaterRecommendMediaListViewModel";

  /**
   * The typed field keeps the referenced class from being stripped, so the recorded name stays
   * valid.
   */
  @KeepFieldType
  static TheaterRecommendMediaListViewModel keepFieldType;
}
