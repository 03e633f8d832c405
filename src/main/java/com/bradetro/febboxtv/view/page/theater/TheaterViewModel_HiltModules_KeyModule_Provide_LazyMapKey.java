/*
 * Holds TheaterViewModel's class name as the string key for the KeyModule key-set entry.
 * IdentifierNameString lets shrinkers rewrite it on a rename, and KeepFieldType keeps the type
 * reachable.
 */
package com.bradetro.febboxtv.view.page.theater;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TheaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TheaterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradetro.febboxtv.view.page.theater.TheaterViewModel";
}
