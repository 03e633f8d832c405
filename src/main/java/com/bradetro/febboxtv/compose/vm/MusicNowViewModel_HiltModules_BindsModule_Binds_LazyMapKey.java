/*
 * Holds MusicNowViewModel's fully qualified name as the string map key for BindsModule's binding,
 * next to a field of that type.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MusicNowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MusicNowViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.MusicNowViewModel";
}
