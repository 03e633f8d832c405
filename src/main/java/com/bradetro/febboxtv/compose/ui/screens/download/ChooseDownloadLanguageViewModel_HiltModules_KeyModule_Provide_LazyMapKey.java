/*
 * Holds the string key for the lazy class-keyed KeyModule entry of
 * ChooseDownloadLanguageViewModel, with a typed field that keeps the class reference for code
 * shrinking.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChooseDownloadLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChooseDownloadLanguageViewModel keepFieldType;

  /**
   * Must match the same fully qualified name used by the binds-module key, so both map entries
   * refer to one class.
   */
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.ui.screens.download.ChooseDownloadLanguageViewModel";
}
