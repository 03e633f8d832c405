/*
 * Holds TheaterViewModel's class name as the string key for the BindsModule map entry.
 * IdentifierNameString lets shrinkers rewrite the string if the class is renamed, and
 * KeepFieldType keeps the type reachable.
 */
package com.bradetro.febboxtv.view.page.theater;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TheaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TheaterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradetro.febboxtv.view.page.theater.TheaterViewModel";
}
