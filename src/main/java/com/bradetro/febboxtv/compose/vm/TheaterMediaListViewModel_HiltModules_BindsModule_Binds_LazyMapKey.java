/*
 * Records the fully qualified view model name used as the lazy map key for the binding entry, so
 * the class is matched by name.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TheaterMediaListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified name used as the lazy class key.
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.TheaterMediaListViewModel";

  /**
   * This typed reference keeps the named class through code shrinking, so the string still
   * resolves.
   */
  @KeepFieldType
  static TheaterMediaListViewModel keepFieldType;
}
