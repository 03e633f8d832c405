/*
 * Holds DownloadViewModel's full class name as the string key for its key-set lazy map entry, so
 * the string must name that class exactly.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.DownloadViewModel";

  @KeepFieldType
  static DownloadViewModel keepFieldType;
}
