/*
 * Records the fully qualified download view model name that serves as the lazy key for its binding
 * entry.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TvDownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name used as the lazy class key.
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.TvDownloadViewModel";

  /**
   * The typed reference keeps the named class alive through code shrinking.
   */
  @KeepFieldType
  static TvDownloadViewModel keepFieldType;
}
